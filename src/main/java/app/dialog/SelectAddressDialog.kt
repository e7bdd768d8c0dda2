/*
 * Sliding bottom sheet that asks the user to confirm an address choice. Confirm posts true and
 * cancel posts false under RESULT_KEY to REQUEST_KEY listeners, and each then calls close().
 * Sliding the sheet away also posts false through onBeforeSlideDismiss, so a slide counts as a
 * cancel.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.SlidingBottomSheet
import app.base.viewBinding
import ru.goulash.pushkasushi.R
import app.ui.binding.ConfirmDialogBinding

class SelectAddressDialog : SlidingBottomSheet() {

    private val binding by viewBinding(ConfirmDialogBinding::bind)

    private fun onConfirmClick(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
        close()
    }

    private fun onCancelClick(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
        close()
    }

    override fun getLayoutResId() = R.layout.dialog_select_address

    override fun onBeforeSlideDismiss() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            confirmButton.setOnClickListener(::onConfirmClick)
            dismissButton.setOnClickListener(::onCancelClick)
        }
    }

    companion object {
        const val REQUEST_KEY = "ru.goulash.pushkasushi.SelectAddressDialog.request_key"
        /**
         * A plain key is enough here, because it only lives inside the bundle that is sent under
         * the unique REQUEST_KEY.
         */
        const val RESULT_KEY = "result_key"

        fun newInstance() = SelectAddressDialog()
    }

}
