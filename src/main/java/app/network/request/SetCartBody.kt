/*
 * Gson request body that sends a whole product list for the cart, plus a replace flag. Each item
 * reuses AddToCartBody.Modifier for its modifiers.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

class SetCartBody(@SerializedName("products") private val items: List<Item>,
                  @SerializedName("replace") private var replace: Boolean)
{

	/**
	 * The property named items holds the fractional quantity and is serialized as "quantity".
	 */
	data class Item(@SerializedName("id") private val id: Int,
	                @SerializedName("quantity") private val items: Double,
	                @SerializedName("modifiers") private val modifiers: List<AddToCartBody.Modifier>)
}
