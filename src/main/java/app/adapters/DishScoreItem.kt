/*
 * Holds one row's ids, image url, title, selected ScreenState and group flag.
 */
package app.adapters

data class DishScoreItem(
    val id: Int,
    val orderProductId: Int,
    val url: String,
    val title: String,
    val selectedEmoji: ScreenState,
    val isGroup: Boolean,
)
