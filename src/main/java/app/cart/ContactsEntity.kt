/*
 * Gson model of a nullable phone and email, used by DepartmentDetailsEntity.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class ContactsEntity(@SerializedName("phone") val phone: String?, @SerializedName("email") val email: String?)
