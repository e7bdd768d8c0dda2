/*
 * Gson request bodies for cart options; each SerializedName gives the JSON key its value is sent
 * under.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class EcoOptionsBody(@SerializedName("eco_options") val ecoOptions: List<String>)

data class AdditionalItemsBody(@SerializedName("products") val products: Map<Int, Int>)

data class IngredientChangeApprovalBody(@SerializedName("id") val id: Int)
