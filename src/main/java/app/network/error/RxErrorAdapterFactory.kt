/*
 * Plugs into Retrofit so that API Singles fail with ApiException instead of raw errors. get wraps
 * the standard RxJava2 adapter, whose calls run on the io scheduler. The inner adapter rewrites
 * each error: a 403 clears the session in AppCache, other HTTP errors go through ErrorLogger
 * first, I/O failures become NETWORK and anything else becomes UNEXPECTED. Instances come only
 * from create, because the constructor is private.
 */
package app.network.error

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.obterel.android.data.cache.AppCache
import java.io.IOException
import java.lang.reflect.Type

class RxErrorAdapterFactory private constructor(
        private val cache: AppCache,
        private val logError: ErrorLogger) : CallAdapter.Factory() {

    private val rxFactory: RxJava2CallAdapterFactory =
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    override fun get(returnType: Type,
                     annotations: Array<Annotation>,
                     retrofit: Retrofit): CallAdapter<*, *> {
        // A new wrapper is made for each endpoint type, around whatever adapter the RxJava2
        // factory picks for that return type.
        return ErrorHandlingCallAdapter(retrofit,
            rxFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, *>?,
            cache,
            logError
        )
    }

    /**
     * A Call Adapter that wraps the exceptions into [ApiException]
     */
    private class ErrorHandlingCallAdapter<T> constructor(
            private val retrofit: Retrofit,
            private val wrapped: CallAdapter<T, *>?,
            private val cache: AppCache,
            private val logError: ErrorLogger) : CallAdapter<T, Any> {

        override fun responseType(): Type = wrapped!!.responseType()
        /**
         * Relies on the wrapped adapter producing a Single; onErrorResumeNext turns any failure
         * into Single.error carrying the mapped ApiException.
         */
        override fun adapt(call: Call<T>): Any {
            //i know its risky and bad
            return (wrapped!!.adapt(call) as Single<Any>)
                .onErrorResumeNext { throwable -> mapError(throwable) }
        }

        private fun mapError(throwable: Throwable): Single<out Any> {
            return Single.error(toApiException(throwable))
        }

        private fun toApiException(throwable: Throwable): ApiException {
            if (throwable is HttpException) {
                val response = throwable.response()!!
                // A 403 wipes the session before the error reaches subscribers, and ErrorLogger is
                // skipped for it.
                if (throwable.code() == 403) {
                    // drop session data
                    cache.clearSession()

                    return ApiException.forbidden(response.raw().request().url().toString(), response, retrofit)
                } else {
                    // Called for every non-403 HTTP code, but ErrorLogger sends a report only for
                    // 500. A 404 therefore just becomes kind HTTP with a message starting "404 ".
                    logError.logHttpException(throwable)

                    return ApiException.http(response.raw().request().url().toString(), response, retrofit)
                }
            } else {
                // Failures without an HTTP response: connection or read errors are IOExceptions
                // and map to NETWORK, and anything else, such as a parsing error, maps to
                // UNEXPECTED.
                return if (throwable is IOException) {
                    ApiException.network(throwable)
                } else {
                    ApiException.unexpected(throwable)
                }
            }
        }
    }

    companion object {
        fun create(cache: AppCache, logError: ErrorLogger): CallAdapter.Factory {
            return RxErrorAdapterFactory(cache, logError)
        }
    }
}
