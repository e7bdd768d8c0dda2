/*
 * Gson request body with a rating, name and text, plus an optional array of file ids sent as
 * "file_ids".
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class FeedbackBody(
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("file_ids")
    val ids: IntArray?
)
