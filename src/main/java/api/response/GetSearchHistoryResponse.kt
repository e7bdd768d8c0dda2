/*
 * Holds popular search requests and the user's own requests; the user list may be null.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class GetSearchHistoryResponse(
    @SerializedName("popular_requests")
    val popularRequests: List<String>,
    @SerializedName("user_requests")
    val userRequests: List<String>?
)
