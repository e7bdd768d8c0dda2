/*
 * Gson-mapped upload reply that pairs ApiResponse's flag and message with files_id, read as a
 * nullable Int id.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    @SerializedName("success") private val success: Boolean,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("files_id") val id: Int?,
) : ApiResponse {
    override val isSuccess: Boolean
        get() = success
}
