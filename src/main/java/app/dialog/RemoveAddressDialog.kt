/*
 * Bottom sheet asking the user to confirm removing an address. Confirm and cancel post a Boolean
 * under RESULT_KEY to REQUEST_KEY listeners and then dismiss. The close control in the title
 * dismisses without posting anything, so in that case a listener gets no result at all.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheet
import app.base.viewBinding
import ru.goulash.pushkasushi.R
import app.ui.binding.ConfirmDialogBinding3

class RemoveAddressDialog : BaseBottomSheet() {

    private val binding by viewBinding(ConfirmDialogBinding3::bind)

    private fun setUpViews() = binding.run {
        dialogSubmit.setOnClickListener(::onConfirmClick)
        dialogCancel.setOnClickListener(::onCancelClick)
        title.setOnCloseClickListener(::onCloseClick)
    }

    private fun onConfirmClick(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
        dismiss()
    }

    private fun onCancelClick(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
        dismiss()
    }

    /**
     * A listener that must react to every way of closing cannot rely on this path, because it sets
     * no fragment result.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getLayoutResId() = R.layout.dialog_remove_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    companion object {
        /**
         * Listeners register with this key on the parent fragment manager, which is where the
         * setFragmentResult extension posts the result.
         */
        const val REQUEST_KEY =
            "ru.goulash.pushkasushi.remove_address.request_key"
        const val RESULT_KEY =
            "ru.goulash.pushkasushi.remove_address.result_key"

        fun newInstance() = RemoveAddressDialog()
    }

}
