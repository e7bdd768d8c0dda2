/*
 * A Gson-mapped reply to order creation: a success flag, the cart, the order number, payment and
 * QR links, a date, error details, and the products under "products", kept as stopList.
 */
package app.cart

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OrderCreationResultEntity(
    @SerializedName("success") var isSuccess: Boolean,
    @SerializedName("cart") var cart: CartEntity?,
    @SerializedName("order_number") var number: String?,
    @SerializedName("payment_url") var url: String?,
    @SerializedName("qr_url") var qrUrl: String?,
    @SerializedName("payment_data") var paymentData: SbolPaymentData?,
    @SerializedName("t") var date: Date?,
    @SerializedName("error_message") var errorMessage: String?,
    @SerializedName("error_code") var errorCode: String?,
    @SerializedName("products") var stopList: List<Product>?
) {

    /**
     * Wraps the bank invoice id found under "payment_data".
     */
    data class SbolPaymentData(@SerializedName("bank_invoice_id") var bankInvoiceId: String?)

}
