/*
 * Gson request body that sends a single integer address id under the key "id".
 */
package app.network.request

import com.google.gson.annotations.SerializedName

class AddressIdBody (
    @SerializedName("id")
    val id: Int
)
