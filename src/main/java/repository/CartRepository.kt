package repository

/**
 * The add-on counts the cart extras dialog is editing, by product id, kept until they are sent.
 */
class CartRepository {
    val counts = HashMap<Int, Int>()
}
