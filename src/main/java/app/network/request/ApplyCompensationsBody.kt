/*
 * Gson request body that lists the compensation ids to apply.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

data class ApplyCompensationsBody(
        @SerializedName("compensations")
        private val compensations: List<Int>
)
