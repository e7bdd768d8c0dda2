/*
 * Serializable sort choice that pairs a field to sort by with a direction.
 */
package app.delivery

import java.io.Serializable

data class CatalogSort(val type: SortType, val order: SortOrder) : Serializable {
    enum class SortType {
        PRICE, NEWS, TOP, RATING, PREFERENCE, DEFAULT
    }

    enum class SortOrder {
        ASK, DESC
    }
}
