package app.delivery.error

import app.delivery.CartItem

/**
 * Ошибка со списком позиций из стоп-листа.
 */
class StopListException(
      message: String?,
      private val stopList: List<CartItem>
) : IllegalArgumentException(message) {

   /**
    * The list is non-null but may be empty. It holds CartItem entries, not Product entries.
    */
   fun getStopList(): List<CartItem> {
      return stopList
   }
}
