/*
 * Holds one add-on product; count, freeCount and groupId can be changed in place.
 */
package app.model.additionalproduct

data class AdditionalProductModel(
    val id: Int,
    val title: String?,
    var count: Int,
    val price: Float,
    var freeCount: Int,
    var groupId: String
)
