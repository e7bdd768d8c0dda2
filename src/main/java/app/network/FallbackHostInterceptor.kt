/*
 * Retries a request once against a fallback host after the first attempt fails with an
 * IOException. The retry keeps the original path and query and replaces only the scheme, host and
 * port.
 */
package app.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class FallbackHostInterceptor : Interceptor {

    private val baseUrl: HttpUrl?

    init {
        // If parsing returns null, baseUrl stays null and every failure is rethrown without a
        // retry.
        baseUrl = HttpUrl.parse(Hosts.url("shop.fallback.url", "https://fallback.example/api/"))
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        return try {
            chain.proceed(originalRequest)
        } catch (e: IOException) {
            // An IOException whose message is exactly "Canceled" is rethrown rather than retried;
            // an error from the retry itself propagates to the caller.
            if (e.message == "Canceled") throw e
            if (baseUrl == null) {
                throw e
            }

            val newUrl = chain.request().url()
                .newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.url().toURI().host)
                .port(baseUrl.port())
                .build()
            chain.proceed(chain.request().newBuilder().url(newUrl).build())
        }
    }
}
