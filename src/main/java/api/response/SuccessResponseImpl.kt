/*
 * Generic success/message reply whose message is filled from error_message or, through the Gson
 * alternate, from an error key.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class SuccessResponseImpl(
    @SerializedName("success") private val success: Boolean,
    @SerializedName(value = "error_message", alternate = ["error"]) override val message: String?,
) :
    ApiResponse {
    override val isSuccess: Boolean
        get() = success

    /**
     * isSucceeded and messageText only return isSuccess and message.
     */
    val isSucceeded: Boolean
        get() = isSuccess

    val messageText: String?
        get() = message
}
