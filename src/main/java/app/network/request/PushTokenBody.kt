/*
 * Gson request body that sends a push token, a subscription flag and the name of the push service.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

class PushTokenBody(
    @SerializedName("push_token")
    private val token: String,
    @SerializedName("push_subscribed")
    private val pushSubscribed: Boolean,
    @SerializedName("push_service")
    private val pushService: String
)
