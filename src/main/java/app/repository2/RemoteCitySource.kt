/*
 * Declares network reads: department details for an id, and cities paired with expected cities.
 */
package app.repository2

import app.cart.DepartmentDetailsEntity as CardEntity
import app.cart.RestaurantEntity
import app.city.ExpectedCity
import io.reactivex.Single

interface RemoteCitySource {

    fun getDepartments(id: Int): Single<List<CardEntity>>

    fun getCities(): Single<Pair<List<RestaurantEntity>, List<ExpectedCity>>>
}
