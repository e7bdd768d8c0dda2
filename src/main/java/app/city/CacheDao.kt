/*
 * Cities table access: bulk insert, lookup by id, full list, each read as a Single.
 */
package app.city

import io.reactivex.Single

interface CacheDao {
    fun insertAll(cities: List<CityEntity>)

    fun getById(id: Int): Single<CityEntity>

    fun listAll(): Single<List<CityEntity>>
}
