/*
 * Gson request body that carries the list of applied promo event ids.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class AddPromoEventsBody(
        @SerializedName("promoevents_applied")
        private var applied: List<Int>)
