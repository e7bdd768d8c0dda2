package app.delivery

/**
 * Holds one information page as a title and its content.
 */
data class InfoPage(
	val title: String,
	val content: String
)
