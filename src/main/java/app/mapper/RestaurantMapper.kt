/*
 * Maps RestaurantEntity records into City models, handing departments and work times to the
 * injected RestaurantsMapper and WorkTimeMapper. The imports alias CatalogItem as ItemDto and
 * ExpectedCity as ItemEntity, and mapItems converts between them by id alone.
 */
package app.mapper

import app.cart.RestaurantEntity
import app.catalog.CatalogItem as ItemDto
import app.city.ExpectedCity as ItemEntity
import app.delivery.City
import app.delivery.Subcity

class RestaurantMapper(
    private val restaurantsMapper: RestaurantsMapper,
    private val workTimeMapper: WorkTimeMapper,
    private val departmentInfoMapper: DepartmentInfoMapper
) {

    /**
     * The getters expose the injected restaurant and department-info mappers to callers.
     * DepartmentInfoMapper is not called inside this class.
     */
    fun getRestaurantsMapper(): RestaurantsMapper =
        restaurantsMapper

    fun getDepartmentInfoMapper(): DepartmentInfoMapper =
        departmentInfoMapper

    /**
     * Missing lists become empty, except subcities, which stay null.
     */
    fun mapRestaurant(entity: RestaurantEntity): City {
        // Subcities are built positionally from name, latitude and longitude, so the order must
        // match the Subcity constructor.
        return City(
            id = entity.id,
            name = entity.name,
            subs = entity.subs.orEmpty(),
            stringsTitle = entity.strings,
            phonesHotline = entity.phonesHotline.orEmpty(),
            departments = restaurantsMapper.mapList(entity.departments),
            deliveryMapDay = entity.deliveryMap,
            deliveryMapNight = entity.deliveryMapNight,
            minDeliveryAmount = entity.minimumAmount,
            workTime = workTimeMapper.mapList(entity.workTime),
            lat = entity.lat,
            lng = entity.lng,
            subcities = entity.subcities?.map { Subcity(it.name, it.latitude, it.longitude) },
            freeDeliverySum = entity.freeDeliverySum,
            hasDelivery = entity.hasDelivery
        )
    }

    fun mapItems(items: List<ItemEntity>?): List<ItemDto> {
        return items?.map { item -> ItemDto(item.id) } ?: emptyList()
    }

    /**
     * A null list gives an empty list, and each restaurant goes through mapRestaurant in order.
     */
    fun mapRestaurants(restaurants: List<RestaurantEntity>?): List<City> {
        return restaurants?.map(::mapRestaurant) ?: emptyList()
    }
}
