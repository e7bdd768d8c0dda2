/*
 * A single replayable command gives the favorites list, and each call replaces the stored list.
 */
package app.mvp.view

import app.base.BaseView
import app.catalog.DeliveryAddressModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FavoritesView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFavorites(favorites: List<DeliveryAddressModel>)
}
