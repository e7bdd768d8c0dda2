/*
 * Implements CityRepository over AppDatabase, keeping cities in cacheDao and departments, stored
 * as Store rows, in messageDao, with CityMapper and StoreMapper converting in both directions. The
 * reads return what saveCities wrote, and saveCities tags each stored department with its city's
 * id so that getDepartments can find a city's departments by that id.
 */
package app.repository2

import app.cart.DepartmentEntity
import app.cart.RestaurantEntity
import app.city.CityMapper
import app.store.Store
import app.store.StoreMapper
import io.reactivex.Maybe
import io.reactivex.Single
import ru.obterel.android.data.db.AppDatabase

class LocalCityRepository(
    private val db: AppDatabase,
    private val mapper: CityMapper,
    private val departmentMapper: StoreMapper,
) : CityRepository {

    override fun getCityById(id: Int): Single<RestaurantEntity> {
        return db.cacheDao().getById(id).map { mapper.toRestaurant(it) }
    }

    /**
     * Nothing runs until subscription; cities are written first, then every department in one
     * insert, and the Single emits true once both calls return, or errors if either throws.
     */
    override fun saveCities(list: List<RestaurantEntity>): Single<Boolean> = Single.fromCallable {
        db.cacheDao().insertAll(
            mapper.toEntities(list)
        )

        var stores = mutableListOf<Store>()
        for (city in list) {
            // A city whose departments are null adds no stores.
            city.departments?.let { departments ->
                departmentMapper.toStores(departments).let { cityStores ->
                    // each department takes over the value of its city
                    for (store in cityStores) {
                        // rating holds the id of the store's city, which getByCityId matches.
                        store.rating = city.id
                    }

                    stores.addAll(cityStores)
                }
            }
        }

        db.messageDao()
            .insertAll(stores)

        true
    }

    override fun getAllCities(): Single<List<RestaurantEntity>> {
        return db.cacheDao().listAll().map { mapper.toRestaurants(it) }
    }

    override fun getDepartmentById(id: Int): Maybe<DepartmentEntity> {
        return db.messageDao().getById(id).map {
            departmentMapper.toEntity(it)
        }
    }

    override fun getDepartments(id: Int): Single<List<DepartmentEntity>> {
        return db.messageDao().getByCityId(id).map {
            departmentMapper.toEntities(it)
        }
    }

}
