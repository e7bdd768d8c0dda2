/*
 * Base fragment that inflates the subclass's layout resource and, once the view exists, sends each
 * viewState value from viewModel to render. Subclasses supply layout, viewModel and render.
 */
package ru.quasavia.sdk.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.quasavia.sdk.viewmodel.BaseViewModel
import ru.quasavia.sdk.viewmodel.BaseViewState

abstract class BaseVMFragment<VS, VM>: Fragment()
        where VS: BaseViewState,
              VM: BaseViewModel<VS> {

    abstract val layout: Int
    abstract val viewModel: VM

    abstract fun render(viewState: VS)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
    = inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops render after the view is destroyed and gives a
        // recreated view a fresh observer.
        viewModel.viewState.observe(viewLifecycleOwner, {
            render(it)
        })
    }
}
