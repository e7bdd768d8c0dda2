/*
 * Shows a bottom sheet built from the dialog_location_denial layout whose confirm button opens
 * this app's system settings page and whose cancel button just closes the sheet. The view binding
 * comes from the viewBinding delegate, fed by ViewBindingFactory, and is first read in
 * onViewCreated after the base class has set up the view.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.base.BaseBottomSheet
import app.base.viewBinding
import ru.goulash.pushkasushi.R
import app.ui.binding.ConfirmDialogBinding2

class LocationDenialDialog : BaseBottomSheet() {

    private val bindingDelegate = viewBinding(ViewBindingFactory)

    private val binding by bindingDelegate

    private fun onOpenSettingsClick(view: View) {
        openAppSettings()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun openAppSettings() {
        // The URI has the form package:<this app's package name>, so the settings screen opens on
        // this app's own details page.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
            // The settings screen is started in its own task rather than on top of this activity's
            // back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
        }
        // The sheet is closed after the settings screen is launched.
        dismiss()
    }

    override fun getLayoutResId(): Int? = R.layout.dialog_location_denial

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener(::onOpenSettingsClick)
        binding.cancelButton.setOnClickListener(::onDismissClick)
    }

    /**
     * Passed to viewBinding as the function that turns the sheet's root view into
     * ConfirmDialogBinding2.
     */
    object ViewBindingFactory : (View) -> ConfirmDialogBinding2 {

        override fun invoke(view: View): ConfirmDialogBinding2 {
            return ConfirmDialogBinding2.bind(view)
        }
    }

    companion object {}
}
