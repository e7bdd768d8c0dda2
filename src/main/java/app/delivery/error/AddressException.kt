/*
 * An IllegalArgumentException that keeps the Address it concerns so a handler can read it back.
 */
package app.delivery.error

import app.delivery.Address

/**
 * Ошибка, относящаяся к конкретному адресу.
 */
class AddressException(
      message: String?,
      private val address: Address
) : IllegalArgumentException(message) {

   fun getAddress(): Address {
      return address
   }
}
