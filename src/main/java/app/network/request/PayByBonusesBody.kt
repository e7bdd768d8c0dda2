/*
 * Gson request body for paying with bonuses, holding a nullable amount and a nullable all-bonuses
 * flag.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class PayByBonusesBody(
    @SerializedName("paid_by_bonuses")
    val value: Int?,
    @SerializedName("all_bonuses")
    val allBonuses: Boolean?
)
