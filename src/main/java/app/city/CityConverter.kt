/*
 * Each column type has a from/to pair, and all pairs share one Gson instance. The read side passes
 * an anonymous TypeToken so Gson keeps the element type and returns, for example, List<WorkTime>
 * rather than a list of generic maps.
 */
package app.city

import app.cart.RestaurantEntity
import app.delivery.WorkTime
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Writes the list and map columns of the cities table as JSON text and reads them back; null
 * stays null both ways.
 */
class CityConverter {
    private val gson = Gson()

    fun fromStrings(value: List<String>?): String? = value?.let(gson::toJson)
    fun fromMap(value: HashMap<String, String>?): String? = value?.let(gson::toJson)
    fun fromWorkTimes(value: List<WorkTime>?): String? = value?.let(gson::toJson)
    fun fromSubcities(value: List<RestaurantEntity.SubcityEntity>?): String? = value?.let(gson::toJson)

    /**
     * A stored ["a","b"] reads back as listOf("a", "b"). Text that is not valid JSON makes Gson
     * throw instead of returning null.
     */
    fun toStrings(value: String?): List<String>? = value?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
    fun toMap(value: String?): HashMap<String, String>? = value?.let { gson.fromJson(it, object : TypeToken<HashMap<String, String>>() {}.type) }
    fun toWorkTimes(value: String?): List<WorkTime>? = value?.let { gson.fromJson(it, object : TypeToken<List<WorkTime>>() {}.type) }
    fun toSubcities(value: String?): List<RestaurantEntity.SubcityEntity>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<RestaurantEntity.SubcityEntity>>() {}.type) }
}
