/*
 * Moxy view contract for profile settings. All three commands are AddToEndSingle, so the
 * notification flag, the ImageModel voucher and the dark mode flag are restored from their latest
 * calls after reattach.
 */
package app.mvp.view

import app.base.BaseView
import app.catalog.ImageModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileView2 : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNotificationsEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showVoucher(bonus: ImageModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDarkMode(enabled: Boolean)
}
