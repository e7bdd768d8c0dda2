/*
 * Gson request body that pairs a user id with a push message id, both as strings.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class SendReceivedPushNotificationBody(
        @SerializedName("user_id")
        private val userId: String,
        @SerializedName("message_id")
        private val messageId: String
)
