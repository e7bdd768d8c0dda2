/*
 * Gson request body with an id and an active flag, both required.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class DeletePromoEventsBody(
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_active")
    val isActive: Boolean
)
