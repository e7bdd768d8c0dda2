package ru.obterel.android.presenter

import app.catalog.CatalogItemModel.ComboModifierModel
import app.mvp.view.ChoiceView
import moxy.InjectViewState

/**
 * Shows the items of one combo group and hands the chosen one back to the product card.
 */
@InjectViewState
class SelectorOfComboMenuItemsPresenter : BasePresenter<ChoiceView>() {
    private var models: List<ComboModifierModel> = emptyList()
    private var groupTitle = ""

    fun setArguments(models: List<ComboModifierModel>, groupTitle: String) {
        this.models = models
        this.groupTitle = groupTitle
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showOptions(models, groupTitle)
    }

    /** The chosen item becomes the only selected one of its group. */
    fun selectOption(model: ComboModifierModel) {
        models.forEach { it.isSelected = it.id == model.id }
        viewState.showOption(model)
    }
}
