/*
 * Lists available cities as restaurant entities, plus an optional list of expected cities.
 */
package api.response

import app.cart.RestaurantEntity
import app.city.ExpectedCity
import com.google.gson.annotations.SerializedName

data class GetCitiesResponse(
    @SerializedName("cities")
    val cities: List<RestaurantEntity>,
    @SerializedName("expected_cities")
    val expectedCities: List<ExpectedCity>?
)
