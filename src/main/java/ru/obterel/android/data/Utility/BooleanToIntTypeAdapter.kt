/*
 * Gson adapter that stores an Int? as a JSON boolean: true reads as 1, false as 0, and null stays
 * null.
 */
package ru.obterel.android.data.Utility

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanToIntTypeAdapter private constructor() : TypeAdapter<Int?>() {
    override fun read(reader: JsonReader): Int? {
        if (reader.peek() == JsonToken.NULL) {
            return null
        }

        //Преобразуем boolean в Int и возвращаем
        return if (reader.nextBoolean()) 1 else 0
    }

    override fun write(writer: JsonWriter, value: Int?) {
        when (value) {
            null -> writer.nullValue()
            0 -> writer.value(false)
            // Only 0 and 1 round-trip; any other value, such as 2, throws.
            1 -> writer.value(true)
            else -> throw IllegalArgumentException("Cannot convert $value to a boolean literal")
        }
    }
}
