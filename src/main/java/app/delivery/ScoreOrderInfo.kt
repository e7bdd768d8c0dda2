/*
 * Pairs whether an order may be scored with optional order info.
 */
package app.delivery

data class ScoreOrderInfo(
    val canScoreOrder: Boolean,
    val orderInfo: OrderInfo?
)
