/*
 * Gson request body for adding one product to the cart. It carries an optional offer, a fractional
 * quantity, the chosen modifiers, a taxi-agreement flag and kitchen comment ids. SetCartBody
 * reuses the nested Modifier type.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

/**
 * The Double quantity allows fractional amounts. The agreeTaxi property goes out under the key
 * "agree_taxy".
 */
data class AddToCartBody(@SerializedName("id") private val id: Int,
                         @SerializedName("offer_id") private val offerId: Int?,
                         @SerializedName("quantity") private val quantity: Double,
                         @SerializedName("modifiers") private val modifiers: List<Modifier>,
                         @SerializedName("agree_taxy") private val agreeTaxi: Boolean?,
                         @SerializedName("kitchen_comments") private val kitchenComments: List<Int>?)
{

	/**
	 * When quantity is omitted it defaults to 1, and groupId may be null.
	 */
	data class Modifier(@SerializedName("id") private val id: Int,
	                    @SerializedName("quantity") private val quantity: Int = 1,
	                    @SerializedName("group_id") private val groupId: Int?)

}
