/*
 * Runs the saved payment cards screen: the first attach loads the user and shows its cards,
 * selectCard and removeCard change only a local list and pending state, and save sends those
 * changes to the server. The card list, the queued removals and the chosen default are shared
 * between these steps, so save has to come after the edits it should send. Save chains the calls
 * in a fixed order: removal first, then the default change only if a default was picked, then a
 * user refresh that ends with clearCart on success and on error alike.
 */
package ru.obterel.android.presenter

import app.delivery.User
import app.mvp.view.CartItemsView
import app.usecase2.CurrentUserUseCase
import app.usecase2.GetUserUseCase
import app.usecase2.RemoveCardsUseCase
import callback.Callback
import moxy.InjectViewState
import usecase.ChangeDefaultUseCase

/**
 * Saved cards: the user picks the default card and marks cards for removal; save sends both, then
 * refreshes the user and goes back.
 */
@InjectViewState
class SavedCardsPresenter(
    private val getUserUseCase: GetUserUseCase,
    private val removeCardsUseCase: RemoveCardsUseCase,
    private val changeDefaultUseCase: ChangeDefaultUseCase,
    private val currentUserUseCase: CurrentUserUseCase
) : BasePresenter<CartItemsView>() {
    /**
     * Local copy of the user's cards; each edit rewrites it and renders it again, and the server
     * sees nothing until save.
     */
    private var cards: List<User.PaymentCard> = emptyList()
    /**
     * Ids queued for removal; save sends a snapshot copy of this list.
     */
    private val removedIds = ArrayList<Int>()
    /**
     * Null means no new default was chosen, so save goes straight to the refresh and skips the
     * default change.
     */
    private var defaultId: Int? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCartEmpty(false)
        viewState.showOverlay(true)
        getUserUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) {
                viewState.showOverlay(false)
                cards = user.paymetCards
                viewState.showDeliverySlots(cards)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, null)
    }

    fun selectCard(card: User.PaymentCard) {
        defaultId = card.id
        // Example: with cards 1, 2 and 3 and card 2 picked, the new list has isDefaultCard false,
        // true, false.
        cards = cards.map { it.copy(isDefaultCard = it.id == card.id) }
        viewState.showDeliverySlots(cards)
        viewState.setCartEmpty(true)
    }

    fun removeCard(card: User.PaymentCard) {
        removedIds.add(card.id)
        // A removed card can't stay the pending default, or save would set a card it has just
        // removed.
        if (defaultId == card.id) defaultId = null
        cards = cards.filter { it.id != card.id }
        viewState.showDeliverySlots(cards)
        viewState.setCartEmpty(true)
    }

    fun save() {
        viewState.showOverlay(true)
        removeCardsUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(done: Boolean) {
                val id = defaultId
                if (id == null) refreshUser() else changeDefault(id)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, RemoveCardsUseCase.RemoveCardsParams(removedIds.toList()))
    }

    private fun changeDefault(id: Int) {
        changeDefaultUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(changed: Boolean) {
                // A false result ends the flow with the default error and skips the refresh.
                if (changed) refreshUser()
                else {
                    viewState.showOverlay(false)
                    viewState.showDefaultError()
                }
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, ChangeDefaultUseCase.Params(id))
    }

    private fun refreshUser() {
        currentUserUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) {
                viewState.showOverlay(false)
                viewState.clearCart()
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.clearCart()
            }
        }, null)
    }
}
