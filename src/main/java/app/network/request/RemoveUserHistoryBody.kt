/*
 * Gson request body carrying a single user_request string.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class RemoveUserHistoryBody(
    @SerializedName("user_request")
    val userRequest: String
)
