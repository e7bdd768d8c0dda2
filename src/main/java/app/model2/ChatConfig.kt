package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Where the support chat socket is and who answers in it.
 */
data class ChatConfig(
    @SerializedName("url") val url: String,
    @SerializedName("operator_name") val operatorName: String?,
    @SerializedName("operator_avatar") val operatorAvatar: String?
)
