/*
 * Copies an info page entity's title and content into an InfoPage value.
 */
package app.mapper

import app.cart.InfoPageEntity
import app.delivery.InfoPage

class EntityPairMapper {
    fun mapPair(entity: InfoPageEntity): InfoPage {
        return InfoPage(entity.title, entity.content)
    }
}
