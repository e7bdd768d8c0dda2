/*
 * Gson model holding the login type strings read from the types key.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class LoginTypesResponse(@SerializedName("types") val types: List<String>)
