/*
 * Gson body with one phone string that only reflection sets here.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

class PhoneBody {
    @SerializedName("phone")
    private lateinit var phone: String
}
