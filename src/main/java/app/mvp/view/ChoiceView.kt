/*
 * Option picker commands: a stacked list of option groups, plus a single option event delivered
 * once.
 */
package app.mvp.view

import app.catalog.CatalogItemModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChoiceView : MvpView {
    /**
     * AddToEndStrategy keeps every call, so a reattached view replays all option lists in call
     * order, not just the newest.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showOptions(comboTypes: List<CatalogItemModel.ComboModifierModel>, title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOption(item: CatalogItemModel.ComboModifierModel)
}
