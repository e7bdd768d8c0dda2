/*
 * Pairs a visual type and description with a list of Gift.Product.
 */
package app.delivery

data class Reward(
  val visualType: String,
  val description: String,
  val discountDish: List<Gift.Product>
)
