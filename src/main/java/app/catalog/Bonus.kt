package app.catalog

/**
 * An ingredient the customer may leave out of a dish; checked toggles in place.
 */
data class Bonus(val id: Int, val title: String, var checked: Boolean)
