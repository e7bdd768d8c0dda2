/*
 * A customer tag in the signed-in customer's data, holding only its id.
 */
package app.delivery

data class Tag(val id: Int)
