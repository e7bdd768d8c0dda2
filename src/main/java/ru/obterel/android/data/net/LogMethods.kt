package ru.obterel.android.data.net

import app.network.request.LogInternalServerErrorBody
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log collector, which takes reports of server errors.
 */
interface LogMethods {
    @POST("log") fun logInternalServerError(@Body body: LogInternalServerErrorBody): Single<ResponseBody>
}
