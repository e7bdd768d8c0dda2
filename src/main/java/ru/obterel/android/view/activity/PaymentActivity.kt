/*
 * Runs a payment page in a full-screen WebView that start() opens for a result, and turns the
 * page's final redirect into an activity result. Every navigation goes through handleRedirect. An
 * http URL containing "result?success=" sets RESULT_OK or RESULT_CANCELED and finishes. Other http
 * URLs load normally, and other schemes go to an external app. Below Android N, the client accepts
 * a certificate the system rejects only if it verifies against two certificates bundled as raw
 * resources. When a QR URL is given, it opens externally and the back button is blocked.
 */
package ru.obterel.android.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class PaymentActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    companion object {
        /**
         * Holds true only when no QR URL was passed; onBackPressed treats a missing extra as true.
         */
        const val extraCanClose = "ru.goulash.pushkasushi.extra.CAN_CLOSE"

        private const val PAYMENT_URL = "ru.goulash.pushkasushi.extra.PAYMENT_URL"
        private const val QR_URL = "ru.goulash.pushkasushi.extra.QR_URL"
        private const val BANK_INVOICE_ID = "ru.goulash.pushkasushi.extra.BANK_INVOICE_ID"
        /**
         * Callers match this code in onActivityResult through getRequestCode().
         */
        private const val REQUEST_CODE = 888
        private const val SUCCESS = "success"
        private const val RESULT = "result"
        private const val QUESTION = '?'
        /**
         * Expands to "result?success=", the marker that tells a payment-result URL apart from
         * ordinary pages.
         */
        private const val QUESTION_SUCCESS = "$RESULT?$SUCCESS="
        private const val QUESTION_SUCCESS_1 = "$SUCCESS=1"
        private const val QUESTION_SUCCESS_0 = "$SUCCESS=0"
        /**
         * Each alias is both the raw resource name that is read and the keystore entry name it is
         * stored under.
         */
        private val certAliases = listOf("root", "sub")

        fun getRequestCode() = REQUEST_CODE

        fun start(fragment: Fragment, paymentUrl: String?, qrUrl: String?, bankInvoiceId: String?) {
            fragment.startActivityForResult(Intent(fragment.activity, PaymentActivity::class.java).apply {
                putExtra(PAYMENT_URL, paymentUrl)
                putExtra(QR_URL, qrUrl)
                putExtra(extraCanClose, qrUrl.isNullOrEmpty())
                putExtra(BANK_INVOICE_ID, bankInvoiceId)
            }, REQUEST_CODE)
        }
    }

    open class RedirectWebViewClient(
        private val redirectCallback: (String) -> Boolean
    ) : WebViewClient() {

        /**
         * Only logs the error type and then defers to the base WebViewClient, whose default
         * handling cancels the load.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            when (error!!.primaryError) {
                SslError.SSL_UNTRUSTED -> {
                    Log.v("WEB_VIEW_EXAMPLE", "Untrusted")
                }

                SslError.SSL_EXPIRED -> {
                    Log.v("WEB_VIEW_EXAMPLE", "The certificate has expired.")
                }

                SslError.SSL_IDMISMATCH -> {
                    Log.v("WEB_VIEW_EXAMPLE", "The certificate Hostname mismatch.")
                }

                SslError.SSL_NOTYETVALID -> {
                    Log.v("WEB_VIEW_EXAMPLE", "The certificate is not yet valid.")
                }
            }
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Сюда может придти внешняя ссылка или ссылка формата result?success=
            val url = request.url.toString()
            // Returning true stops the WebView from loading the URL itself; false lets it load as
            // usual.
            return redirectCallback(url)
        }
    }

    private class PinnedCertWebViewClient(
        private val trustManagerFactory: TrustManagerFactory,
        redirectCallback: (String) -> Boolean,
    ) : RedirectWebViewClient(redirectCallback) {

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(
            webView: WebView?,
            handler: SslErrorHandler?,
            sslError: SslError?,
        ) {
            Log.d(/* tag = */ "WEB_VIEW_EXAMPLE", /* msg = */ "onReceivedSslError")
            var passVerify = false
            var error: Exception? = null
            // Only an untrusted chain without a hostname mismatch is checked further; expired,
            // not-yet-valid or mismatched certificates leave passVerify false and are cancelled.
            if (sslError?.primaryError == SslError.SSL_UNTRUSTED && !sslError.hasError(SslError.SSL_IDMISMATCH)) {
                val cert = sslError.certificate
                Log.d(/* tag = */ "WEB_VIEW_EXAMPLE", /* msg = */ "subjectDN: ${cert.issuedTo.dName}")
                try {
                    // The platform SslCertificate is read through reflection to get the underlying
                    // X509Certificate. If the field is missing, the exception is kept in error and
                    // logged, and the load is cancelled.
                    val field = cert.javaClass.getDeclaredField("mX509Certificate")
                    field.isAccessible = true
                    val x509Cert = field[cert] as X509Certificate

                    // The first X509TrustManager that accepts the single-certificate chain sets
                    // passVerify and stops the loop; each rejection is logged and the loop moves
                    // on.
                    for (trustManager in trustManagerFactory.trustManagers) {
                        if (trustManager is X509TrustManager) {
                            try {
                                trustManager.checkServerTrusted(arrayOf(x509Cert), "generic")
                                passVerify = true
                                break
                            } catch (e: Exception) {
                                Log.e(/* tag = */ "WEB_VIEW_EXAMPLE", /* msg = */ "verify trustManager failed", /* tr = */ e)
                            }
                        }
                    }
                    Log.d(/* tag = */ "WEB_VIEW_EXAMPLE", /* msg = */ "passVerify: $passVerify")
                } catch (e: Exception) {
                    error = e
                }
            }
            if (error != null) {
                Log.e(/* tag = */ "WEB_VIEW_EXAMPLE", /* msg = */ "verify cert fail", /* tr = */ error)
            }
            if (passVerify) {
                handler?.proceed()
            } else {
                handler?.cancel()
            }
        }
    }

    override fun onBackPressed() {
        // With the extra false, back does nothing, and the activity stays open until a result
        // redirect or a QR failure finishes it.
        if (intent.getBooleanExtra(extraCanClose, true)) {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.domStorageEnabled = true

        // API N and above use the plain client, so bundled-certificate checks only happen on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webView.webViewClient = RedirectWebViewClient(::handleRedirect)
        } else {
            webView.webViewClient = PinnedCertWebViewClient(createTrustManagerFactory(), ::handleRedirect)
        }

        intent.getStringExtra(PAYMENT_URL)?.let { paymentUrl ->
            webView.loadUrl(paymentUrl)
        }
        // A data URI on the launching intent is loaded as well, after any payment URL.
        intent.data?.let {
            webView.loadUrl(it.toString())
            println(it.toString())
        }

        // If no app can open the QR URL, the activity finishes at once with result code 66.
        intent.getStringExtra(QR_URL)?.let { openQrUrl(it) }
    }

    private fun handleRedirect(url: String): Boolean {
        return when {
            // Нужно обработать внешнюю ссылку и получить результат оплаты в виде url,
            // содержащего result?success=1 или result?success=0
            url.startsWith("http") || url.startsWith("https") -> handlePaymentResult(url)
            // Отдаем внешней ссылке в сторонние приложения, которые этот пирдык смогут обработать
            else -> openExternalApp(url)
        }
    }

    private fun createTrustManagerFactory(): TrustManagerFactory {
        // The keystore starts empty (load with null), so the resulting trust managers accept only
        // chains that verify against the two bundled certificates.
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val streams = certAliases.map(::loadCertificateResource)
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
        }
        streams.forEachIndexed { i, stream ->
            keyStore.setCertificateEntry(certAliases[i], stream.use(certificateFactory::generateCertificate))
        }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        return tmf.apply { init(keyStore) }
    }

    private fun loadCertificateResource(
        res: String,
    ): InputStream {
        return rawResourceAsString(res)
            .trimIndent()
            .stripPemMarkers()
            .certificateStream()
    }

    private fun rawResourceAsString(res: String): String {
        // A missing resource name gives id 0, and openRawResource then throws
        // Resources.NotFoundException out of createTrustManagerFactory.
        val resId = resources.getIdentifier(res, "raw", packageName)
        // ISO-8859-1 maps every byte to one character, so reading cannot fail on bytes outside
        // UTF-8.
        return resources.openRawResource(resId).use { it.readBytes() }.inputStream()
            .bufferedReader(StandardCharsets.ISO_8859_1).readText()
    }

    /**
     * Removes newlines and the BEGIN/END lines for both certificate and public-key PEM, leaving
     * the base64 body for decoding.
     */
    private fun String.stripPemMarkers(): String {
        return replace("\\s+", "")
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("-----BEGIN CERTIFICATE-----", "")
            .replace("-----END CERTIFICATE-----", "")
    }

    private fun String.certificateStream(): InputStream {
        return decodeCertificate(this)
    }

    private fun decodeCertificate(encodedCertificate: String): InputStream {
        // Base64.decode throws IllegalArgumentException on malformed input, which propagates up to
        // onCreate.
        return ByteArrayInputStream(Base64.decode(encodedCertificate, Base64.NO_WRAP))
    }

    private fun openQrUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (t: Exception) {
            setResult(66)
            finish()
        }
    }

    private fun openExternalApp(url: String): Boolean {
        try {
            // Any failure to start an app is swallowed; returning true still keeps the WebView
            // from loading the non-http URL itself.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
        return true
    }

    private fun handlePaymentResult(url: String): Boolean {
        // Если ссылка не является ссылкой с результатом оплаты
        if (!url.contains(QUESTION_SUCCESS)) return false

        println(url)

        val resultUrl = url.substring(url.indexOf(QUESTION), url.length)

        // Пользователь оплатил покупку
        if (resultUrl.contains(QUESTION_SUCCESS_1)) {
            setResult(Activity.RESULT_OK)
        }
        // Платеж не прошел
        else if (resultUrl.contains(QUESTION_SUCCESS_0)) {
            setResult(Activity.RESULT_CANCELED)
        }

        // Every result URL closes the activity, so the WebView never shows the result page.
        finish()
        return false
    }
}
