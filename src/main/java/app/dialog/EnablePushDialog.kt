/*
 * Bottom sheet that offers to open the system notification settings for this app. The enable
 * button builds a settings intent that suits the running Android version, starts it and then
 * dismisses. Cancel only dismisses.
 */
package app.dialog

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.base.BaseBottomSheet
import app.base.viewBinding
import ru.goulash.pushkasushi.R
import app.ui.binding.DialogEnablePushBinding

class EnablePushDialog : BaseBottomSheet() {

    private val binding by viewBinding(DialogEnablePushBinding::bind)

    private fun setUpListeners() = binding.run {
        enableButton.setOnClickListener(::onEnableClick)
        cancelButton.setOnClickListener(::onCancelClick)
    }

    private fun onEnableClick(view: View) {
        openNotificationSettings()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * From Android 8.0 (API 26) the public ACTION_APP_NOTIFICATION_SETTINGS action with
     * EXTRA_APP_PACKAGE names the app. Below that, the intent falls back to the string action with
     * package and uid extras.
     */
    private fun openNotificationSettings() {
        val context = requireContext()
        val intent = Intent().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            } else {
                // Older settings screens read the package and uid from these extras
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", requireContext().packageName)
                putExtra("app_uid", requireContext().applicationInfo.uid)
            }
        }
        // The activity is started before onEnableClick calls dismiss, while requireContext can
        // still return the fragment's context.
        context.startActivity(intent)
    }

    override fun getLayoutResId() = R.layout.dialog_enable_push

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
    }

    companion object {
        fun newInstance() = EnablePushDialog()
    }

}
