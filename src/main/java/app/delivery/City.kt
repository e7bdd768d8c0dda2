/*
 * Holds one city's delivery settings: coordinates, hotline phones, departments, work times, map
 * strings, minimum order amount, an optional free-delivery sum and whether delivery exists.
 */
package app.delivery

import java.util.HashMap

data class City(

		val id: Int,
		val name: String,
		val subs: List<String>,
		val stringsTitle: HashMap<String, String?>?,
		val phonesHotline: List<String>,
		val departments: List<Department>,
		val deliveryMapDay: String?,
		val deliveryMapNight: String?,
		val minDeliveryAmount: Int,
		val workTime: List<WorkTime>,
		val lat: Double,
		val lng: Double,
		val subcities: List<Subcity>?,
		val freeDeliverySum: Double?,
		val hasDelivery: Boolean
)
