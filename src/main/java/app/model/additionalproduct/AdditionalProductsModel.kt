/*
 * Groups add-on products under one id and title, with an optional free count.
 */
package app.model.additionalproduct

data class AdditionalProductsModel(
        val id: String,
        val products: List<AdditionalProductModel>,
        val freeCount: Int?,
        val price: Float,
        val title: String
)
