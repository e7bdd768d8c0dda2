/*
 * Lets a fragment declare a view binding property delegated to FragmentViewBindingDelegate, which
 * gets the fragment, binding factory and optional callback.
 */
package app.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.obterel.android.view.base.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    onDestroyView: (T) -> Unit = {}
): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory, onDestroyView)
