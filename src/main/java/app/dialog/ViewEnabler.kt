/*
 * Enables or disables a view and every descendant, depth-first, through the private recursive
 * helper.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun setEnabledRecursive(view: View, enabled: Boolean) {
    applyEnabledRecursive(view, enabled)
}

private fun applyEnabledRecursive(view: View, enabled: Boolean) {
    view.isEnabled = enabled

    if (view is ViewGroup) {
        for (child in view.children) {
            applyEnabledRecursive(child, enabled)
        }
    }
}
