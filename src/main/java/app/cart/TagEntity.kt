/*
 * Gson model of a customer tag, holding only its id.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class TagEntity(@SerializedName("id") val id: Int)
