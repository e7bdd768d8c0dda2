package app.mapper

import app.cart.RestaurantEntity
import app.cart.WorkTimeEntity
import app.delivery.City
import app.delivery.Subcity
import app.entity.ItemEntity
import app.model.ItemDto

class RestaurantMapper(
    private val restaurantsMapper: RestaurantsMapper,
    private val workTimeMapper: WorkTimeMapper,
    private val departmentInfoMapper: DepartmentInfoMapper
) {

    /**
     * Exposes the injected mappers to callers that need them directly.
     */
    fun getRestaurantsMapper(): RestaurantsMapper =
        restaurantsMapper

    fun getDepartmentInfoMapper(): DepartmentInfoMapper =
        departmentInfoMapper

    /**
     * A missing allowedPaymentMethods counts as true and a missing kitchenSchedule becomes empty.
     * Null pickup work times stay null.
     */
    fun mapRestaurant(entity: RestaurantEntity): City {
        return City(
            name = entity.name,
            pickupAllowed = entity.pickupAllowed,
            subtotal = entity.subtotal,
            cancelNoAnswer = entity.cancelNoAnswer,
            kitchenSchedule = entity.kitchenSchedule.orEmpty(),
            departments = restaurantsMapper.mapDepartments(entity.departments),
            orderDeliveryTimeStep = entity.orderDeliveryTimeStep,
            orderPickupTimeStep = entity.orderPickupTimeStep,
            orderDateTimeStep = entity.orderDateTimeStep,
            workTimes = workTimeMapper.mapWorkTimes(entity.workTimes),
            orderPickupWarning = entity.orderPickupWarning,
            orderDeliveryWarning = entity.orderDeliveryWarning,
            orderPickupWorkTimes = mapWorkTimes(entity.orderPickupWorkTimes),
            guid = entity.guid,
            allowedPaymentMethods = entity.allowedPaymentMethods ?: true,
        )
    }

    /**
     * Null stays null here and is not turned into an empty list.
     */
    private fun mapWorkTimes(orderPickupWorkTimes: List<WorkTimeEntity>?): List<Subcity>? =
        orderPickupWorkTimes?.map(::mapWorkTimeEntry)

    private fun mapWorkTimeEntry(workTimeEntry: WorkTimeEntity): Subcity = Subcity(
        timeTo = workTimeEntry.timeTo,
        timeFrom = workTimeEntry.timeFrom,
        dayOfWeek = workTimeEntry.dayOfWeek
    )

    /**
     * Only each item's id is carried over. A null list maps to empty.
     */
    fun List<ItemEntity>?.mapItems() : List<ItemDto> {
        return this?.map { item -> ItemDto(item.id) } ?: emptyList()
    }

    /**
     * A null list maps to an empty list.
     */
    fun List<RestaurantEntity>?.mapRestaurants(): List<City> {
        return this?.map(::mapRestaurant) ?: emptyList()
    }
}
