/*
 * A Gson-mapped route reply: legs hold steps, and each step carries only a geometry string. Any
 * level may be null.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class OsmRouteEntity(
    @SerializedName("legs") var legs: List<LegEntity>?
) {

    data class LegEntity(
        @SerializedName("steps") var steps: List<StepEntity>?
    ) {

        data class StepEntity(
            @SerializedName("geometry") var geometry: String?
        )

    }

}
