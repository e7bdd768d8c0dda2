/*
 * Builds a BonusProgram from a bonus program response. Each listing item becomes a level carrying
 * its title, percent and minimum and maximum sums. The program's title, description, agreement
 * link title, agreement page id and status period are copied unchanged.
 */
package app.mapper

import app.cart.BonusProgramResponse
import app.delivery.BonusProgram

class ListingMapper {

    private fun mapItems(list: List<BonusProgramResponse.ListingItemSource>) : List<BonusProgram.BonusProgramLevel> {
        // Fills a new mutable list, so the result is independent of the source list's type.
        return list.mapTo(mutableListOf(), ::mapItem)
    }

    private fun mapItem(item: BonusProgramResponse.ListingItemSource) : BonusProgram.BonusProgramLevel {
        return BonusProgram.BonusProgramLevel(item.title, item.percent, item.minSum, item.maxSum)
    }

    /**
     * Levels keep their source order.
     */
    fun mapEntity(entity: BonusProgramResponse) : BonusProgram {
        return BonusProgram(
            mapItems(entity.levels), entity.title, entity.description,
            entity.agreementLinkTitle, entity.agreementPageId, entity.statusPeriod
        )
    }
}
