/*
 * Reports HTTP 500 failures to a remote log collector. logHttpException builds a body from the
 * failed request's URL, the exception message, a project label and the cached device UUID. It then
 * posts the body through a LogMethods client that is built on first use. Other status codes are
 * dropped, and the companion log method only writes to the Android log.
 */
package app.network.error

import app.network.request.LogInternalServerErrorBody
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.net.LogMethods

class ErrorLogger(private val cache: AppCache,
                  private val executionScheduler: Scheduler,
                  private val postExecutionScheduler: Scheduler) {

    /**
     * lazy with an object initializer: the Retrofit client is built on the first sendLog, never at
     * construction.
     */
    private val logMethods: LogMethods by lazy(LogMethodsProvider)


    private fun buildInternalErrorLog(e: HttpException): LogInternalServerErrorBody? {
        return if (e.code() == 500) {
            // Takes the text between "//" and the first dot: indexOf("//") is 6, so the start is
            // 8, and the first '.' is at 15, giving "project".
            val project = "https://project.platform.example/api/".substring(
                "https://project.platform.example/api/".indexOf("//") + 2,
                "https://project.platform.example/api/".indexOf('.')
            )
            val url = describeException(e)
            // The UUID comes from AppCache, so repeated reports from one device share an
            // identifier.
            val uuid = cache.getOrCreateUuid()
            LogInternalServerErrorBody(
                partner = project,
                level = "error",
                message = url,
                uuid = uuid
            )
        } else {
            null
        }
    }


    /**
     * Joins the failed request's URL and the exception message with a space. This text becomes the
     * log body's message.
     */
    private fun describeException(e: HttpException): String {
        return "${e.response()!!.raw().request().url()} ${e.message()}"
    }


    /**
     * Fire-and-forget: the result is subscribed and discarded, so the caller never waits for the
     * log request.
     */
    private fun sendLog(body: LogInternalServerErrorBody) {
        logMethods.logInternalServerError(body)
            .subscribeOn(executionScheduler)
            .observeOn(postExecutionScheduler)
            .subscribe()
    }


    fun logHttpException(exception: HttpException) {
        // buildInternalErrorLog returns null for every code but 500, so a 404 returns here and
        // only 500 reaches sendLog.
        val body = buildInternalErrorLog(exception) ?: return
        val code = exception.code()
        if (code == 500) {
            sendLog(body)
        }
    }


    @Suppress("ObjectLiteralToLambda")
    private object LogMethodsProvider : () -> LogMethods {
        /**
         * This client uses the plain RxJava2 adapter rather than RxErrorAdapterFactory, so failed
         * log calls are not wrapped or logged again. BODY level writes full request and response
         * bodies.
         */
        override fun invoke(): LogMethods {
            return Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(
                            HttpLoggingInterceptor().apply {
                                level = HttpLoggingInterceptor.Level.BODY
                            }
                        )
                        .build()
                )
                .baseUrl(app.network.Hosts.url("shop.log.url", "https://log-collector.platform.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                    .create(LogMethods::class.java)
        }
    }

    companion object {
        /**
         * Writes an error that no server answer explains (a failed cart read, say) to the device log.
         */
        fun log(e: Throwable) {
            android.util.Log.e("ErrorLogger", e.message, e)
        }
    }
}
