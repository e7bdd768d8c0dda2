/*
 * Adds the cached token as the Authorization header on outgoing requests.
 */
package app.network

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Response
import ru.obterel.android.data.cache.AppCache
import java.io.IOException

class AuthHeaderInterceptor(private val cache: AppCache) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = cache.token
        // The header is added only when the token is neither null nor empty and the request has no
        // Authorization header yet, so a header set by the caller wins; the token is read again on
        // every request.
        if (!TextUtils.isEmpty(token) && TextUtils.isEmpty(chain.request().headers().get("Authorization")))
            builder.addHeader("Authorization", token)
        return chain.proceed(builder.build())
    }
}
