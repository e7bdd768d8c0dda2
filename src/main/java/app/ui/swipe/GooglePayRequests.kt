/*
 * Builds Google Pay request JSON with apiVersion 2 and apiVersionMinor 0, and reads the payment
 * token from a response. getPaymentDataRequest combines the base request, one card method with
 * tokenization, transaction info in RUB with status FINAL, and merchant info.
 * getCardOnlyPaymentDataRequest holds only the base and a card method without tokenization. On
 * JSONException the builders return null and the extractor returns an empty string.
 */
package app.ui.swipe

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Запросы и разбор ответов Google Pay.
 */
object GooglePayRequests {

    private fun getAllowedCardNetworks(): JSONArray {
        return JSONArray().put("MASTERCARD").put("VISA")
    }

    private fun getAllowedAuthMethods(): JSONArray {
        return JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS")
    }

    private fun getBaseRequest(): JSONObject {
        return JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
    }

    private fun getMerchantInfo(): JSONObject {
        return JSONObject().put("merchantName", "shop.example")
    }

    /**
     * The price string is stored unchanged; no formatting or validation happens here.
     */
    private fun getTransactionInfo(price: String): JSONObject {
        return JSONObject().apply {
            put("totalPrice", price)
            put("totalPriceStatus", "FINAL")
            put("currencyCode", "RUB")
        }
    }

    /**
     * In org.json, putting a null value removes the key, so a null gateway or gatewayMerchantId
     * leaves that parameter out.
     */
    private fun getTokenizationSpecification(gateway: String?, gatewayMerchantId: String?): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject().put("gateway", gateway).put("gatewayMerchantId", gatewayMerchantId))
        }
    }

    private fun getCardPaymentMethod(): JSONObject {
        return JSONObject().apply {
            put("type", "CARD")
            put(
                "parameters", JSONObject()
                    .put("allowedAuthMethods", getAllowedAuthMethods())
                    .put("allowedCardNetworks", getAllowedCardNetworks())
            )
        }
    }

    /**
     * This method adds tokenizationSpecification to a fresh object from getCardPaymentMethod. The
     * card method used by getCardOnlyPaymentDataRequest therefore stays without one.
     */
    private fun getTokenizedCardPaymentMethod(gateway: String?, merchantId: String?): JSONObject {
        return getCardPaymentMethod().put("tokenizationSpecification", getTokenizationSpecification(gateway, merchantId))
    }

    fun getPaymentDataRequest(price: String, gateway: String, merchant: String): JSONObject? {
        return try {
            val request = getBaseRequest()

            request.put("allowedPaymentMethods", JSONArray().put(getTokenizedCardPaymentMethod(gateway, merchant)))

            request.put("transactionInfo", getTransactionInfo(price))
            request.put("merchantInfo", getMerchantInfo())
            request
        } catch (error: JSONException) {
            null
        }
    }

    fun getCardOnlyPaymentDataRequest(): JSONObject? {
        return try {
            val request = getBaseRequest()
            request.put("allowedPaymentMethods", JSONArray().put(getCardPaymentMethod()))
            request
        } catch (error: JSONException) {
            null
        }
    }

    /**
     * The method walks paymentMethodData, then tokenizationData, then token. Malformed JSON or any
     * missing level throws JSONException and yields "", so callers must read an empty result as no
     * token.
     */
    fun extractPaymentToken(jsonResponce: String): String {
        return try {
            JSONObject(jsonResponce)
                .getJSONObject("paymentMethodData")
                .getJSONObject("tokenizationData")
                .getString("token")
        } catch (error: JSONException) {
            ""
        }
    }
}
