/*
 * Holds one add-on product line; only its count is mutable, while the other fields are fixed.
 */
package app.delivery

data class AdditionalProduct(val id: Int,
                             val title: String?,
                             var count: Int,
                             val price: Float = 0f,
                             val freeCount: Int = 0,
                             val groupId: String = "")
