/*
 * Request body mapped by Gson to the keys replace, orderId and owner.
 */
package order.model

import com.google.gson.annotations.SerializedName
data class RepeatLastOrderBody(
    @SerializedName("replace") val replace: Boolean,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("owner") val owner: String?
)
