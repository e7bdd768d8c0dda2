/*
 * Reads a cancel-order reply: status, optional error, and a confirm message.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * confirmMessage is private, so callers see only status and error.
 */
data class CancelOrderResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("error")
    val error: String?,
    @SerializedName("confirm_message")
    private val confirmMessage: String?
)
