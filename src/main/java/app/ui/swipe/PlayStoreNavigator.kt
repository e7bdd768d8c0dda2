/*
 * Opens this app's store page, trying the market scheme first and the https page only when no
 * activity handles the market URI.
 */
package app.ui.swipe

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Утилита для открытия Play Store.
 */
object PlayStoreNavigator {

    @JvmStatic
    fun openInStore(context: Context) {
        try {
            context.startActivity(buildMarketIntent(context, "market://details"))
        } catch (error: ActivityNotFoundException) {
            context.startActivity(buildMarketIntent(context, "https://play.google.com/store/apps/details"))
        }
    }

    private fun buildMarketIntent(context: Context, baseUrl: String): android.content.Intent {
        val marketUrl = String.format("%s?id=%s", baseUrl, context.packageName)
        val marketUri = Uri.parse(marketUrl)
        return Intent(Intent.ACTION_VIEW, marketUri)
            .addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
    }
}
