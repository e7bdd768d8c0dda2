package api.response

import app.cart.Department
import com.google.gson.annotations.SerializedName

/**
 * success and message implement ApiResponse; departments is null when its key is absent.
 */
data class GetDepartmentsResponse(
    @SerializedName("departments")
    val departments: List<Department>?,
    @SerializedName("success")
    override val success: Boolean,
    @SerializedName("error_message")
    override val message: String?
) : ApiResponse
