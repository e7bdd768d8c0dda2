package app.base

import android.view.View
import androidx.fragment.app.Fragment
import m1.a_2
import ru.obterel.android.view.base.FragmentViewBindingDelegate

/**
 * onDestroyView receives the binding for cleanup; it does nothing by default.
 */
fun <T : a_2> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    onDestroyView: (T) -> Unit = {}
): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory, onDestroyView)
