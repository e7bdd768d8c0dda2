package app.delivery.error

import app.cart.CartEntity
import app.cart.Product
import app.delivery.CancelledPromoEvent

/**
 * Ошибка доставки заказа: сообщение, корзина, код ошибки
 * и, при наличии, связанные списки.
 */
open class OrderDeliveryException(
   message: String?,
   val cart: CartEntity?,
   val code: String?,
   stops: List<CancelledPromoEvent>?,
   val cartItems: List<Product>?
) : IllegalArgumentException(message) {

   var stops = stops
      private set

   /**
    * Leaves stops and cartItems null. Stops can still be attached later through setStops.
    */
   constructor(message: String?, cart: CartEntity?, code: String?) : this(message, cart, code, stops=null, cartItems=null)
   constructor(message: String?, cart: CartEntity?, code: String?, cartItems: List<Product>?) : this(message, cart, code, stops=null, cartItems)

   /**
    * stops is the only mutable field, so a caught exception can be given its stop list after it is
    * built.
    */
   fun setStops(stops: List<CancelledPromoEvent>?) {
      this.stops = stops
   }

   /**
    * The enum constant name is upper case, but value holds the lower-case string.
    */
   enum class ErrorCode(val value: String) {
      INVALID_DEPARTMENT_DELIVERY("invalid_department_delivery");
   }
}
