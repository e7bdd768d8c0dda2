/*
 * Declares a single getOrPut taking a key and a supplier of the value, in the shape of the
 * standard MutableMap.getOrPut.
 */
package app.lazy

interface MemoCache<K, V> {

    fun getOrPut(key: K, defaultValue: () -> V): V

}
