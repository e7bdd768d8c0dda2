package app.delivery

/**
 * Pairs an overall gift quantity cap with selectable products, each having its own cap.
 */
data class Gift(
	val maxQuantity: Int,
	val products: List<Product>
) {

	data class Product(
		val id: Int,
		val maxQuantity: Int,
		val name: String?,
		val photo: String?,
		val giftId: Int,
		val count: Int
	)
}
