/*
 * Carries a login reply: success flag, token, user profile and error text.
 */
package api.response

import app.cart.ProfileEntity
import com.google.gson.annotations.SerializedName

/**
 * The profile is read from either "userInfo" or "user_info", whichever key the JSON has.
 */
data class AuthResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("token")
    val token: String?,
    @SerializedName(value = "userInfo", alternate = ["user_info"])
    val entity: ProfileEntity?,
    @SerializedName("error_message")
    val errorMessage: String?
)
