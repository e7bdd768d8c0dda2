/*
 * Gson request body of four required strings, sent under the keys partner, level, message and
 * uuid.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class LogInternalServerErrorBody(
    @SerializedName("partner")
    val partner: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("uuid")
    val uuid: String
)
