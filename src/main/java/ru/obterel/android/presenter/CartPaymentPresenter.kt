/*
 * Builds the checkout's payment rows from the cart's enabled payment types, the user's saved cards
 * and the cached SBP bank, and records the user's pick. Loading runs in sequence: the stored
 * choice and the cart together, or the cart alone if that fails, then the current user, then
 * render. render expands online payment into one row per saved card plus a plain card row, and SBP
 * into an optional saved-bank row plus a plain row. selectPaymentType writes the kind of saved
 * method and the card id to AppCache and passes a selected type model to the view.
 */
package ru.obterel.android.presenter

import app.analytics.AnalyticsReporter
import app.analytics.ButtonType
import app.catalog.CardModel
import app.catalog.PaymentType
import app.checkout.model.CachePaymentType
import app.delivery.Cart
import app.delivery.PaymentType.PayType
import app.delivery.User
import app.mapping2.TypeMapper
import app.mvp.view.FilterView2
import app.usecase2.CurrentUserUseCase
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import usecase2.CacheAndCartUseCase
import usecase2.GetCartUseCase
import util.Pair2
import app.cart.PaymentType as SavedPayment

/**
 * The payment methods of the cart: the customer's saved cards and saved SBP bank come first within
 * their method. The one chosen before is marked; a click hands the choice back to the checkout.
 */
@InjectViewState
class CartPaymentPresenter(
    private val appCache: AppCache,
    private val typeMapper: TypeMapper,
    private val getCartUseCase: GetCartUseCase,
    private val currentUserUseCase: CurrentUserUseCase,
    private val cacheAndCartUseCase: CacheAndCartUseCase,
    private val reporter: AnalyticsReporter
) : BasePresenter<FilterView2>() {
    /**
     * Set in loadCards before render, which relies on it through !!.
     */
    private var cart: Cart? = null
    /**
     * The cards from the last render, used to find the card behind a clicked saved-card row.
     */
    private var cards: List<User.PaymentCard> = emptyList()
    private var items: List<PaymentType> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showOverlay(true)
        cacheAndCartUseCase.execute(object : Callback<Pair2<CachePaymentType, Cart>> {
            override fun onSuccess(data: Pair2<CachePaymentType, Cart>) = loadCards(data.second, data.first)

            // Nothing chosen yet: the stored choice is an error, the cart is read alone.
            override fun onError(e: Throwable) {
                getCartUseCase.execute(object : Callback<Cart> {
                    override fun onSuccess(cart: Cart) = loadCards(cart, null)
                    override fun onError(e: Throwable) {
                        viewState.showOverlay(false)
                        viewState.showError(e)
                    }
                }, null)
            }
        }, Unit)
    }

    /** A guest has no saved cards. */
    private fun loadCards(cart: Cart, chosen: CachePaymentType?) {
        this.cart = cart
        currentUserUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) = render(user.paymetCards, chosen)
            // If the user cannot be loaded, no saved-card rows are built.
            override fun onError(e: Throwable) = render(emptyList(), chosen)
        }, null)
    }

    private fun render(cards: List<User.PaymentCard>, chosen: CachePaymentType?) {
        this.cards = cards
        val saved = appCache.paymentTypeAdditionally
        val sbpBank = appCache.spbPaymentModel
        items = cart!!.paymentTypes.filter { !it.disabled }.flatMap { type ->
            val selected = chosen?.type == type.payType
            when (type.payType) {
                // Example: with ONLINE stored, saved kind SAVED_CARD and card id 7, only the row
                // for card 7 is selected and the plain card row is not.
                PayType.ONLINE -> cards.map { card ->
                    PaymentType.SavedCardOnline(isSelected = selected && saved == SavedPayment.SAVED_CARD && chosen?.paymentCard?.id == card.id,
                        cardType = card.system.name, cardLastNumber = card.mask.takeLast(4), cardId = card.id)
                } + PaymentType.CardOnline(title = type.title, isSelected = selected && saved != SavedPayment.SAVED_CARD, existSavedCard = cards.isNotEmpty())
                // The saved bank row appears only when a bank is cached.
                PayType.SBP -> listOfNotNull(sbpBank?.let { PaymentType.SavedSbpPaymentBank(isSelected = selected && saved == SavedPayment.SAVED_SBP, bankName = it.bankName) }) +
                    PaymentType.SbpPayment(title = type.title, isSelected = selected && saved != SavedPayment.SAVED_SBP, existSavedSbpBank = sbpBank != null)
                else -> listOf(PaymentType.Other(title = type.title, isSelected = selected, type = type.payType))
            }
        }
        viewState.showOverlay(false)
        // Passes the positions of the selected rows along with the rows.
        viewState.showPromos(items, items.indices.filter { items[it].isSelected })
    }

    fun selectPaymentType(item: PaymentType) {
        val cart = cart ?: return
        // A row whose type is not an enabled type of the cart is ignored.
        val type = cart.paymentTypes.firstOrNull { it.payType == item.type && !it.disabled } ?: return
        val card = (item as? PaymentType.SavedCardOnline)?.let { saved -> cards.firstOrNull { it.id == saved.cardId } }
        // Plain rows store null, which render treats as choosing the plain row of that method.
        appCache.setPaymentTypeAdditionally(when (item) {
            is PaymentType.SavedCardOnline -> SavedPayment.SAVED_CARD
            is PaymentType.SavedSbpPaymentBank -> SavedPayment.SAVED_SBP
            else -> null
        })
        appCache.setPaymentTypeAdditionallyId(card?.id)
        val model = typeMapper.toTypeModel(type).apply {
            isSelected = true
            paymentCard = card?.let { CardModel(it.id, it.mask, it.system.name) }
        }
        reporter.reportButtonClick(ButtonType.SELECT_PAYMENT_TYPE, mapOf("type" to type.payType.apiName))
        viewState.showPriceFilter(model, cart.orderType)
    }
}
