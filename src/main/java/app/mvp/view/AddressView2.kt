/*
 * Moxy view contract for an address screen: the presenter pushes a list of Store entries, the
 * state of the save button and prefilled form fields. Store here is the import alias for
 * app.payment.SbpBank, and only the store list is kept for replay.
 */
package app.mvp.view

import app.base.BaseView
import app.payment.SbpBank as Store
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressView2 : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStores(stores: List<Store>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSaveEnabled(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddressForm(line1: String, line2: String, city: String, phoneNumber: String)
}
