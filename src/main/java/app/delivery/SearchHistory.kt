/*
 * Holds popular search requests alongside the user's own search history.
 */
package app.delivery

data class SearchHistory(
    val popularSearchRequests: List<String>,
    val userSearchHistory: List<String>
)
