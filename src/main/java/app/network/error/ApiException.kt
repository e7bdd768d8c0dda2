/*
 * Carries a classified API failure as an unchecked exception. kind tells callers whether the
 * network, an HTTP status, a 403 or something else failed, and the companion factories fill in the
 * message, cause and request context. The HTTP factories build the message as status code, a space
 * and the status text. The throwable-based factories reuse the cause's message and leave url,
 * response and retrofit null.
 */
package app.network.error

import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

class ApiException(message: String?,
                   private val url: String?,
                   private val response: Response<*>?,
                   val kind: ErrorKind,
                   throwable: Throwable?,
                   private val retrofit: Retrofit?)
    : RuntimeException(message, throwable) {

    enum class ErrorKind {
        NETWORK,
        HTTP,

        /**
         * Raised for HTTP 403 responses.
         */
        FORBIDDEN,
        UNEXPECTED
    }

    companion object {
        fun forbidden(url: String?,
                      response: Response<*>,
                      retrofit: Retrofit?): ApiException {
            // For a 403 the message starts with "403 " and ends with the response's status text.
            val message: String = response.code().toString() + " " + response.message()
            return ApiException(message, url, response, ErrorKind.FORBIDDEN, null, retrofit)
        }

        fun http(url: String?,
                 response: Response<*>,
                 retrofit: Retrofit?): ApiException {
            val message: String = response.code().toString() + " " + response.message()
            return ApiException(message, url, response, ErrorKind.HTTP, null, retrofit)
        }

        /**
         * Keeps the IOException as the cause and reuses its message, which may be null.
         */
        fun network(exception: IOException): ApiException {
            return ApiException(exception.message, null, null, ErrorKind.NETWORK, exception, null)
        }

        fun unexpected(exception: Throwable): ApiException {
            return ApiException(exception.message, null, null, ErrorKind.UNEXPECTED, exception, null)
        }

        /**
         * A failure the server reported in a 2xx body; the message comes from the throwable.
         */
        fun create(exception: Throwable): ApiException = unexpected(exception)

        /**
         * from and fromThrowable, like create, give kind UNEXPECTED, exactly as unexpected does.
         */
        fun from(exception: Throwable): ApiException = unexpected(exception)

        fun fromThrowable(exception: Throwable): ApiException = unexpected(exception)

        /**
         * url becomes the method, a space and the request URL: method "GET" gives "GET " followed
         * by the URL, and a null method prints as "null".
         */
        fun fromResponse(method: String?, response: Response<*>, retrofit: Retrofit?): ApiException =
            http(method + " " + response.raw().request().url(), response, retrofit)
    }

}
