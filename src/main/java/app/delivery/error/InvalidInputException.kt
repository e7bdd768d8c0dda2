/*
 * Carries only a message, so callers can catch bad input apart from other argument errors.
 */
package app.delivery.error

class InvalidInputException : IllegalArgumentException {
   constructor(message: String?) : super(message)
}
