/*
 * Pairs a list position with an optional cart item, which defaults to null.
 */
package app.adapters

import app.delivery.CartItem

class Selection(val position: Int, val item: CartItem? = null) {
}
