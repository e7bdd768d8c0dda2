/*
 * Gson-mapped reply carrying a socket address under ws plus telegram_url and whatsapp_url, with
 * success and error_message exposed through ApiResponse.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class RegisterSocketResponse(
    @SerializedName("success") private val success: Boolean,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("ws") val socket: String?,
    @SerializedName("telegram_url") val telegramChanel: String?,
    @SerializedName("whatsapp_url") val whatsappChanel: String?,
) : ApiResponse {
    override val isSuccess: Boolean
        get() = success
}
