/*
 * Pairs a messenger login option with an id and a mutable selected flag.
 */
package app.model

import content.MessengerType

data class LoginTypeModel(
    val id: Int,
    val type: MessengerType,
    var selected: Boolean
)
