/*
 * Launches TipsActivity for a result from the calling activity; the result returns to that
 * activity under the given requestCode.
 */
package ru.velrovio.sdk

import androidx.appcompat.app.AppCompatActivity
import ru.velrovio.sdk.ui.TipsActivity

/**
 * @exclude
 */
class VelroVioSDKImpl : VelroVioSDK {

    override fun start(
        configuration: TipsConfiguration,
        from: AppCompatActivity,
        requestCode: Int
    ) {
        val intent = TipsActivity.getStartIntent(from, configuration)
        from.startActivityForResult(intent, requestCode)
    }
}
