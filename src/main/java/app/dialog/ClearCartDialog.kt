/*
 * A yes/no confirmation bottom sheet that reports the user's choice to its caller through the
 * fragment result API under REQUEST_KEY, with a Boolean stored under IS_CONFIRM_RESULT_KEY.
 * Confirming posts true; the cancel button and the title's close action both post false. Each path
 * posts its result first and then dismisses.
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

class ClearCartDialog : BaseBottomSheet() {
    private val binding by viewBinding({ConfirmDialogBinding3.bind(it)})

    override fun getLayoutResId(): Int = R.layout.dialog_clear_cart

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogSubmit.setOnClickListener { onConfirmClick() }
        binding.dialogCancel.setOnClickListener { onCancelClick() }
        binding.title.setOnCloseClickListener { onSkipClick() }
    }

    private fun onConfirmClick() {
        setFragmentResult(REQUEST_KEY, bundleOf(IS_CONFIRM_RESULT_KEY to true))
        dismiss()
    }

    private fun onCancelClick() {
        setFragmentResult(REQUEST_KEY, bundleOf(IS_CONFIRM_RESULT_KEY to false))
        dismiss()
    }

    /**
     * Gives the same result as cancel, so the listener treats closing through the title as a
     * refusal.
     */
    private fun onSkipClick() {
        setFragmentResult(REQUEST_KEY, bundleOf(IS_CONFIRM_RESULT_KEY to false))
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "ru.goulash.pushkasushi.request_key"
        const val IS_CONFIRM_RESULT_KEY = "result_key"

        fun newInstance(): ClearCartDialog {
            return ClearCartDialog()
        }
    }
}
