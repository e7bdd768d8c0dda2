/*
 * Pairs a catalog item model with the card action to perform on it.
 */
package app.adapters

import app.catalog.CatalogItemModel

class CardItem(
    val model: CatalogItemModel,
    val action: CardAction
) {
    enum class CardAction {
        ADD, REMOVE, SHOW_CARD
    }
}
