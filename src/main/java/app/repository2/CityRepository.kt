/*
 * Declares RxJava storage of cities, typed as RestaurantEntity, and their departments; only
 * getDepartmentById is a Maybe, so it alone can complete empty.
 */
package app.repository2

import app.cart.DepartmentEntity
import app.cart.RestaurantEntity
import io.reactivex.Maybe
import io.reactivex.Single

interface CityRepository {

    fun getCityById(id: Int): Single<RestaurantEntity>

    fun saveCities(list: List<RestaurantEntity>): Single<Boolean>

    fun getAllCities(): Single<List<RestaurantEntity>>

    fun getDepartmentById(id: Int): Maybe<DepartmentEntity>

    fun getDepartments(id: Int): Single<List<DepartmentEntity>>
}
