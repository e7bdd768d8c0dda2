/*
 * Converts Store's nullable tag and schedule lists to Gson JSON text and back.
 */
package app.store

import app.cart.WorkTimeEntity as ScheduleEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StoreJsonConverter {
    private val gson = Gson()

    fun serializeStrings(list: List<String>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    fun deserializeStrings(value: String?): List<String> {
        // Null serializes to null but deserializes to an empty list, so tags saved as null read
        // back as [].
        if (value == null) return emptyList()
        return gson.fromJson(value, StringListTypeToken().type)
    }

    fun deserializeEntities(value: String?): List<ScheduleEntity> {
        if (value == null) return emptyList()
        return gson.fromJson(value, StoreListTypeToken().type)
    }

    fun serializeEntities(list: List<ScheduleEntity>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    /**
     * These subclasses keep the generic element type that erasure drops, so Gson builds lists of
     * String or ScheduleEntity rather than raw maps.
     */
    class StringListTypeToken : TypeToken<List<String>>()
    class StoreListTypeToken : TypeToken<List<ScheduleEntity>>()
}
