/*
 * Carries the department list, which may be null, with the shared success and message fields.
 */
package api.response

import app.cart.DepartmentDetailsEntity
import com.google.gson.annotations.SerializedName

/**
 * Implements ApiResponse through the "success" and "error_message" keys.
 */
data class GetDepartmentsResponse(
    @SerializedName("departments")
    val departments: List<DepartmentDetailsEntity>?,
    @SerializedName("success")
    override val isSuccess: Boolean,
    @SerializedName("error_message")
    override val message: String?
) : ApiResponse
