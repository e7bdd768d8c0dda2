/*
 * Opens the bank app's payment screen for an invoice through an ACTION_VIEW intent whose URI
 * carries the invoice id. openSberPay builds the URI from the parts that resolveLinkParts picks
 * for the LinkType. It then launches the intent only when isSberPayInstalled finds the
 * Host.SBER_PACKAGE package. Scheme, Host and Path hold the URI pieces.
 */
package app.payment

import android.content.Context
import android.content.Intent
import android.net.Uri

class BankAppLauncher() {

    fun openSberPay(context: Context, bankInvoiceId: String, linkType: LinkType = LinkType.DEEPLINK) {

        // The intent is built even when the app is missing. In that case nothing starts and the
        // caller gets no signal, so call isSberPayInstalled first if a fallback is needed.
        val intent = buildIntent(bankInvoiceId, linkType)
        if (isSberPayInstalled(context)) {
            context.startActivity(intent)
        }
    }

    private fun buildIntent(bankInvoiceId: String, linkType: LinkType): Intent {
        val intent = Intent(Intent.ACTION_VIEW)

        val (scheme, host, path) = resolveLinkParts(linkType)
        intent.data = Uri.Builder()
            .scheme(scheme)
            .authority(host)
            .path(path)
            .appendQueryParameter("operationType", "app2App")
            .appendQueryParameter("bankInvoiceId", bankInvoiceId)
            .build()

        return intent
    }

    private fun resolveLinkParts(type: LinkType): Triple<String, String, String> = when (type) {
        LinkType.DEEPLINK -> Triple(Scheme.DEEP, Host.SBER_INVOICING, Path.V2)
        LinkType.UNIVERSAL_LINK -> Triple(Scheme.HTTPS, Host.SBER_ONLINE, Path.SBER_APP_V2)
        LinkType.UNIVERSAL_ROOT_LINK -> Triple(Scheme.HTTPS, Host.SBER_ROOT, Path.SBER_APP_V2)
        LinkType.ANDROID_APP_LINK -> Triple(Scheme.ANDROID, Host.SBER_PACKAGE, Path.SBERPAY_V2)
    }

    fun isSberPayInstalled(context: Context): Boolean {
        return try {
            // getPackageInfo throws when the package is unknown, and any throwable counts as not
            // installed.
            context.packageManager.getPackageInfo(Host.SBER_PACKAGE, 0)
            true
        } catch (_: Throwable) {
            false
        }
    }

    object Scheme {
        const val DEEP = "sberpay"
        const val HTTPS = "https"
        const val ANDROID = "android-app"
    }

    object Host {
        const val SBER_INVOICING = "invoicing"
        const val SBER_ONLINE = "online.sberbank.ru"
        const val SBER_ROOT = "sberbank.ru"
        const val SBER_PACKAGE = "ru.sberbankmobile"
    }

    object Path {
        const val V2 = "v2"
        const val SBER_APP_V2 = "app/sberpay/v2"
        const val SBERPAY_V2 = "sberpay/v2"
    }
}
