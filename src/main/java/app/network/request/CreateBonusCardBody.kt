/*
 * Gson request body for contact details and a Date birthdate, with bonus_register defaulting to
 * true unless a caller passes false.
 */
package app.network.request

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CreateBonusCardBody(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("birthdate")
    val birthdate: Date,
    @SerializedName("name")
    val name: String,
    @SerializedName("bonus_register")
    val value: Boolean = true
)
