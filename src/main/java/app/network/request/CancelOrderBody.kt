/*
 * Gson request body that cancels an order by id, with an optional reason and an optional
 * confirmation flag.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class CancelOrderBody(@SerializedName("order_id") private val id: Int,
                      @SerializedName("reason") private val reason: String?,
                      @SerializedName("cancel_confirm") private val cancelConfirmation: Boolean?)
