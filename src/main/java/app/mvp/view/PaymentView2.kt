/*
 * Moxy view contract for a screen built from CatalogItemModel and its nested SetProduct,
 * ComboModifierModel, ModifierGroup and Modifier2 types, plus a cart and bonuses. Count, track,
 * status and range are one-shot. The item, address, details, date, bonuses and enabled flag are
 * kept, and each replays its last call when a view reattaches.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.catalog.Bonus
import app.catalog.CatalogItemModel
import app.delivery.Cart
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentView2 : MvpView, OverlayView, BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShipmentCount(index: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShipmentTrack(date: CatalogItemModel.SetProduct)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShipmentStatus(types: List<CatalogItemModel.ComboModifierModel>, message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShipmentAddress(items: CatalogItemModel, address: Cart)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShipmentItem(item: CatalogItemModel.ModifierGroup)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShipmentRange(start: Int, end: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShipment(shipment: CatalogItemModel)

    /**
     * items and buttons arrive as two separate lists, and no length relation between them is
     * enforced here.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBonuses(items: List<Bonus>, buttons: List<Int>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setShipmentEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShipmentDetails(items: CatalogItemModel)

    /**
     * The modifier and the error string travel in one persistent call, so a reattached view
     * restores both together.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShipmentDate(date: CatalogItemModel.Modifier2, error: String)
}
