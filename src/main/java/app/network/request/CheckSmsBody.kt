/*
 * Gson request body pairing a phone number with an optional code, push-notification settings and
 * an optional nested Ext block.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class CheckSmsBody(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String?,
    @SerializedName("ext")
    var socketInfo: Ext?,
    @SerializedName("push_token")
    val token: String?,
    @SerializedName("push_subscribed")
    val pushSubscribed: Boolean,
    @SerializedName("push_service")
    val pushService: String
){
    /**
     * Nested object sent under "ext"; all its fields are mutable, and userId goes out as
     * "externalUserId".
     */
    data class Ext(
        @SerializedName("phone")
        var phone: String,
        @SerializedName("hash")
        var hash: String,
        @SerializedName("transport")
        var transport : String,
        @SerializedName("externalUserId")
        var userId: Long,
    )
}
