package app.delivery

/**
 * A named choice, such as a kitchen comment on a dish.
 */
data class Section(val id: Int, val title: String)
