/*
 * Gson request body for creating an order. It nests a delivery comment, payment info and the user
 * email into three separate JSON objects.
 */
package app.network.request

import app.checkout.model.OnlinePaymentInfo
import com.google.gson.annotations.SerializedName

data class SetCreateOrderBody(
		@SerializedName("delivery_address") private val comment: DeliveryAddress,
		@SerializedName("payment_info") private val paymentInfo: CardChangeBody,
		@SerializedName("user_data") private val userInfo: UserData)
{

	/**
	 * Takes flat values and wraps each one into its nested object. The payment type, change amount
	 * and online payment info are passed straight to CardChangeBody.
	 */
	constructor(comment: String?, type: String, changeFrom: Int?, onlinePayment: OnlinePaymentInfo?, email: String?) : this(
		DeliveryAddress(comment),
		CardChangeBody(type, changeFrom, onlinePayment),
		UserData(email)
	)

	class DeliveryAddress(
			@SerializedName("comment") private val comment: String?)
	class UserData(@SerializedName("email") private val email: String?)
}
