/*
 * Static helpers: a new ArrayList, and a nullable collection as a List.
 */
package util

object CollectionUtils {
    @JvmStatic
    fun <T> empty(): MutableList<T> = ArrayList()

    @JvmStatic
    fun toIntList(values: Collection<Int>?): List<Int>? = values?.toList()
}
