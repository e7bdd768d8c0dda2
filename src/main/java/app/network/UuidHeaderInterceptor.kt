/*
 * Stamps each request with the device uuid, the locale language, the app version and, once one is
 * known, a signed api key. The key is learned from the responses.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class UuidHeaderInterceptor(
    private val uuid: String,
    version: String
) : Interceptor {

    // The major version component is always sent as "1"
    private val appVersion: String = version.split(".").toMutableList().apply {
        set(0, "1")
    }.joinToString(".")

    /**
     * Starts as null, so the first request goes without X-Api-Key. Each response carrying
     * X-Api-Key replaces the value with RequestSigner's result for that header and the uuid, and
     * later requests through this instance send it.
     */
    private var apiKey: Int? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("uuid", uuid)
            .addHeader("Content-Language", Locale.getDefault().language)
            .addHeader("App-Version", appVersion)

        apiKey?.let {
            builder.addHeader("X-Api-Key", it.toString())
        }

        // The key is read only after the response arrives, so it affects later requests and never
        // the current one.
        val response = chain.proceed(builder.build())

        val serverKey = response.header("X-Api-Key", null)
        if (serverKey != null) {
            apiKey = RequestSigner().sign(serverKey, uuid)
        }

        return response
    }
}
