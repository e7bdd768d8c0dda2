package app.catalog

/**
 * A city the service is expected to come to, as the city list shows it.
 */
data class CatalogItem(val id: Int)
