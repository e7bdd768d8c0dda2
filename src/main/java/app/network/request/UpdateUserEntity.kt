/*
 * Gson request body of user profile fields, all nullable; email is fixed at construction while the
 * others are mutable, and birthdate is a String rather than a Date.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class UpdateUserEntity(
    @SerializedName("email")
    val email: String?,
    @SerializedName("sex")
    var sex: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("birthdate")
    var birthdate: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("subscribe_sms")
    var subscribeSms: Boolean?,
    @SerializedName("subscribe_email")
    var subscribeEmail: Boolean?
)
