/*
 * Gson model of a city given by its id and name.
 */
package app.city

import com.google.gson.annotations.SerializedName

data class ExpectedCity(@SerializedName("id") val id: Int, @SerializedName("name") val name: String)
