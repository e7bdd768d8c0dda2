/*
 * A mutable option with a default value and a current selection, plus an optional price and count.
 */
package app.delivery

data class EcoOption(
    var id: String,
    var title: String,
    var comment: String?,
    var defaultValue: Boolean,
    var itemPrice: Int?,
    var itemCount: Int?,
    var selected: Boolean,
)
