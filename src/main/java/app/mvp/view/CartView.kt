/*
 * Cart screen commands. Catalog and bonus state are replayed to a reattached view, while the
 * empty, product info and hide events each fire once.
 */
package app.mvp.view

import app.base.BaseView
import app.model.SealedResult
import app.ui.swipe.Region
import app.delivery.Address
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CartView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCatalog(address: Address)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCartEmpty()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProductInfo(item: SealedResult)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBonus(compensation: Region)

    /**
     * One-shot, so a view that attaches after this ran does not receive it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideCart()
}
