/*
 * Converts kitchen comment entities into Section values that keep each id and lowercase each
 * title, in input order.
 */
package app.mapper

import app.cart.KitchenCommentEntity
import app.delivery.Section

class CommentMapper {

    private fun mapComment(entity: KitchenCommentEntity): Section {
        return Section(entity.id, entity.title.lowercase())
    }

    fun mapComments(list: List<KitchenCommentEntity>?): List<Section>? {
        // A null input list yields null rather than an empty list.
        return list?.mapTo(mutableListOf()) { mapComment(it) }
    }
}
