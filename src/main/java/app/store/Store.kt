/*
 * Holds one store's location, flags, limits, tags and schedule; only rating can change.
 */
package app.store

import app.cart.WorkTimeEntity as ScheduleEntity

class Store(
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val name: String,
    val open: Boolean,
    val favorite: Boolean,
    val pickup: Boolean,
    val minOrder: Int,
    val deliveryTime: Int,
    val tags: List<String>?,
    val schedule: List<ScheduleEntity>?,
    var rating: Int,
    val verified: Boolean,
    val promoted: Boolean
) {
    /**
     * The empty companion lets extension members be declared as Store.name.
     */
    companion object
}
