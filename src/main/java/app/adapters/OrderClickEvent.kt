/*
 * Click events from order rows: opening an order or rating it.
 */
package app.adapters

sealed class OrderClickEvent {
    data class ClickOnItem(val orderId: Int, val isHistory: Boolean) : OrderClickEvent()
    data class ClickOnRating(val orderId: Int) : OrderClickEvent()
}
