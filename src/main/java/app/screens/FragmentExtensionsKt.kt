/*
 * Runs the block with the fragment as receiver only when it is a MainTabsFragment; otherwise it
 * does nothing.
 */
package app.screens

import androidx.fragment.app.Fragment
import ru.obterel.android.view.activity.MainTabsFragment

inline fun Fragment.withMainTabs(action: MainTabsFragment.() -> Unit) {
    if (this is MainTabsFragment) {
        this.action()
    }
}
