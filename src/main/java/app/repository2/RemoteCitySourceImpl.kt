/*
 * Implements RemoteCitySource by delegating to ApiService, reshaping only the city response.
 */
package app.repository2

import api.ApiService
import app.cart.DepartmentDetailsEntity as CardEntity
import app.cart.RestaurantEntity
import app.city.ExpectedCity
import io.reactivex.Single

class RemoteCitySourceImpl(private val restApi: ApiService) :
    RemoteCitySource {

    override fun getDepartments(id: Int): Single<List<CardEntity>> {
        // Departments come straight from the departments endpoint, with no mapping.
        return restApi.getDepartments(id)
    }

    override fun getCities(): Single<Pair<List<RestaurantEntity>, List<ExpectedCity>>> {
        // Splits the response into a pair; a null expectedCities becomes an empty list, so the
        // second element is never null.
        return restApi.cities().map { cities ->
            Pair(cities.cities, cities.expectedCities.orEmpty())
        }
    }
}
