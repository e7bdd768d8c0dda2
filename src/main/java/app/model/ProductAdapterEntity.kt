/*
 * Holds one product's display data and quantity, plus flags that enable or disable its increment
 * and decrement controls.
 */
package app.model

data class ProductAdapterEntity(
    val id: Int,
    val name: String,
    val photo: String,
    val count: Int,
    val maxQuantity: Int,
    val incrementEnabled: Boolean,
    val decrementEnabled: Boolean
)
