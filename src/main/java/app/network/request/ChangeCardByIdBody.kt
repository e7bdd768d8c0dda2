/*
 * Gson request body carrying one integer id, sent under the key "id".
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class ChangeCardByIdBody(
    @SerializedName("id")
    val id: Int
)
