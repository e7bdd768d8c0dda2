/*
 * Gson-mapped SMS-send reply that adds nullable retry_after, retry_seconds and error_code to the
 * success flag and message that ApiResponse exposes.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class SendSmsResponse(
    @SerializedName("success") private val success: Boolean,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("retry_after") val retryAfter: Int?,
    @SerializedName("retry_seconds") val retrySeconds: Int?,
    @SerializedName("error_code") val errorCode: String?,
) : ApiResponse {
    override val isSuccess: Boolean
        get() = success
}
