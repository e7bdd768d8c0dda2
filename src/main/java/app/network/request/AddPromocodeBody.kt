/*
 * Gson request body that sends a single promo code string.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class AddPromocodeBody(@SerializedName("promocode") private val promocode: String)
