/*
 * Gson request body sending an address id under the key "address_id" rather than "id".
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class DeleteAddressBody(
    @SerializedName("address_id")
    val id: Int
)
