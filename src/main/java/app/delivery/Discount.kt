package app.delivery

/**
 * A personal promo code offered in the cart.
 */
data class Discount(val code: String)
