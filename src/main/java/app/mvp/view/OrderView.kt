/*
 * Order form commands. Address, submit flag and address list are replayed as latest values, while
 * the sort event with its MessengerType runs once.
 */
package app.mvp.view

import app.base.BaseView
import app.base.LoadingView
import app.base.OverlayView
import app.model.LoginTypeModel
import content.MessengerType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderView : MvpView, OverlayView, BaseView, LoadingView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSort(sort: String, order: MessengerType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddress(address: LoginTypeModel)

    /**
     * Kept in the view state, so a recreated view keeps the last enabled state without the
     * presenter resending it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSubmitEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddresses(addresses: List<LoginTypeModel>)
}
