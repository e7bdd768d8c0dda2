/*
 * Bottom sheet offering to repeat an order; it fills the ScanView contract. The repeat button goes
 * through showScanner, which posts the int 1 to the parent fragment manager and then dismisses.
 * Cancel and the toolbar close button only dismiss.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.base.BaseBottomSheet
import app.di.MainInjector
import app.mvp.view.ScanView
import ru.goulash.pushkasushi.R
import app.ui.binding.DialogBinding2

class RepeatOrderDialog : BaseBottomSheet(), ScanView {

    /**
     * Null until onViewCreated binds the inflated view.
     */
    private var binding: DialogBinding2? = null

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onRepeatClick(view: View) {
        showScanner()
    }

    override fun getLayoutResId() = R.layout.dialog_repeat_order

    override fun showScanner() {
        // The request key and the bundle key are both "repeat_order", so a listener on the parent
        // fragment manager must use that string for each.
        parentFragmentManager.setFragmentResult("repeat_order", Bundle().apply {
            putInt("repeat_order", 1)
        })
        dismiss()
    }

    override fun showScanResult(cardNumber: Float, phoneNumber: String) {
    }

    override fun showOverlay(visible: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogBinding2.bind(view).apply {
            cancelButton.setOnClickListener(::onCancelClick)
            toolbar.setOnCloseClickListener(::onDismissClick)
            submitButton.setOnClickListener(::onRepeatClick)
        }
    }

    companion object {
        fun newInstance() = RepeatOrderDialog()
    }

}
