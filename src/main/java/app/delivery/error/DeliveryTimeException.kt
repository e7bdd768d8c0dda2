/*
 * Adds an optional start and end date to an order delivery error; cart items are always passed up
 * as null.
 */
package app.delivery.error

import app.cart.CartEntity
import app.delivery.CancelledPromoEvent
import java.util.Date

/**
 * Ошибка доставки с начальной и конечной датой.
 */
class DeliveryTimeException(
      private val startDate: Date?,
      private val endDate: Date?,
      message: String?,
      cart: CartEntity?,
      code: String?,
      stops: List<CancelledPromoEvent>?
) : OrderDeliveryException(message, cart, code, stops, null) {

   /**
    * Either date may be null, so callers must check before using it.
    */
   fun getEndDate(): Date? {
      return endDate
   }

   fun getStartDate(): Date? {
      return startDate
   }
}
