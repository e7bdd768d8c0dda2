/*
 * Serves catalog and location data by reading from the remote and local sources that factory
 * provides and turning their entities into domain objects through mapper. The current city comes
 * from cache.city and decides which stored city, departments or hotline a call returns. The cities
 * field is shared state: getCities fills it after a successful remote load, and getAllProducts
 * then reads departments from it instead of local storage.
 */
package app.repository

import app.api.CatalogApi
import app.catalog.CatalogItem
import app.delivery.City
import app.delivery.Department
import app.delivery.DepartmentDetails
import app.mapper.RestaurantMapper
import app.repository2.RepositoryFactory
import io.reactivex.Maybe
import io.reactivex.Single
import ru.obterel.android.data.cache.AppCache

class LocationRepository(
  private val factory: RepositoryFactory,
  private val mapper: RestaurantMapper,
  private val cache: AppCache
) : CatalogApi {

  /**
   * Mapped cities and catalog items from the last successful remote load; null until then, and an
   * empty city list is treated as not loaded.
   */
  private var cities: Pair<List<City>, List<CatalogItem>>? = null

  override fun getCategoryItems(id: Int): Single<List<DepartmentDetails>> {
    return factory.remote().getDepartments(id).map { mapper.getDepartmentInfoMapper().mapList(it) }
  }

  override fun getCatalogTitle(): Single<String> {
    val city = cache.city
    return factory.local().getCityById(city)
        .map {
          val deliveryData = mapper.mapRestaurant(it)
          // Yields the first hotline phone of the current city, or an empty string when it has
          // none.
          deliveryData.phonesHotline.firstOrNull() ?: ""
        }
  }

  override fun getCities(): Single<Pair<List<City>, List<CatalogItem>>> {
    // Cached cities are returned as they are, without mapping again
    if (cities != null && cities!!.first.isNotEmpty()) return Single.just(cities!!)
    // If the remote request or the local save fails, every stored city is used instead with no
    // catalog items; both paths are mapped in the last step.
    return factory.remote().getCities()
        .doOnSuccess {
          cities = Pair(
              mapper.mapRestaurants(it.first),
              mapper.mapItems(it.second)
          )
        }
        .flatMap { list -> factory.local().saveCities(list.first).map { list } }
        .onErrorResumeNext {
          factory.local().getAllCities().map { Pair(it, emptyList()) }
        }
        .map {
          Pair(
              mapper.mapRestaurants(it.first),
              mapper.mapItems(it.second)
          )
        }
  }

  override fun findProduct(productId: Int): Maybe<Department> {
    return factory.local().getDepartmentById(productId).map { mapper.getRestaurantsMapper().mapEntity(it) }
  }

  override fun getProductsForStore(storeId: Int): Single<List<Department>> {
    return factory.local().getDepartments(storeId).map { mapper.getRestaurantsMapper().mapList(it) }
  }

  override fun getStoreInfo(): Single<City> {
    val city = cache.city
    return factory.local().getCityById(city)
        .map { mapper.mapRestaurant(it) }
  }

  override fun getAllProducts(): Single<List<Department>> {
    val city = cache.city
    return if (cities != null && cities!!.first.isNotEmpty())
      // If no cached city has the id in cache.city, first throws and the returned Single fails.
      getCities().map { res -> res.first.first { it.id == city }.departments }
    else factory.local().getDepartments(city).map { mapper.getRestaurantsMapper().mapList(it) }
  }
}
