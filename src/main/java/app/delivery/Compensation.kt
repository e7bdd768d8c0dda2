/*
 * Holds a compensation's id, a Float amount and an optional code.
 */
package app.delivery

data class Compensation(
  val id: Int,
  val amount: Float,
  val code: String?
)
