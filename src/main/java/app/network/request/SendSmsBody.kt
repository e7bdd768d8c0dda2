/*
 * Gson request body that asks for an SMS to a phone for a given verify type. bonus_register is
 * false unless set.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class SendSmsBody(@SerializedName("phone") private val phone: String,
                       @SerializedName("verify_type") private val verifyType: String,
                       @SerializedName("bonus_register") private val bonus: Boolean = false )
