/*
 * City entry whose selection flag is mutable, unlike its id and name.
 */
package app.catalog

data class CityModel(val cityId: Int, val name: String, var isSelected: Boolean)
