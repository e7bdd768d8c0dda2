package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls listener with the view and each insets it receives; the insets go on to the children
 * unchanged.
 */
fun View.addWindowInsetsListener(listener: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        listener(view, insets)
        insets
    }
}
