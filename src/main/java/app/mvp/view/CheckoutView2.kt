/*
 * Moxy view contract for a checkout flow: loading, errors, cart items, address, contact, payment,
 * the bonus notice and the final order confirmation. The AddToEndSingle annotation on the
 * interface is the default for each method without its own annotation, such as showPaymentState,
 * showAddress, showAddresses, showConfirm, setSubmitEnabled, showHint and showOrderSummary, so
 * those calls are kept and replayed on reattach. Messages and errors are one-shot, and the two
 * SkipStrategy methods reach only a view that is attached at the time of the call.
 */
package app.mvp.view

import app.base.BaseView
import app.base.OverlayView
import app.catalog.CardModel
import app.catalog.PaymentTypeModel
import app.delivery.Address
import app.delivery.Cart
import app.delivery.CartItem
import app.delivery.Compensation
import app.delivery.OrderType
import app.delivery.User
import app.settings.BonusSystemSettings
import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CheckoutView2 : MvpView, OverlayView, BaseView {
    /**
     * SkipStrategy stores nothing, so a loading request made while no view is attached is lost and
     * must be sent again after reattach.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCheckoutDetails(date: String, subtotal: String, discount: String, coupon: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(title: String, error: String)

    /**
     * The item list and both Date values arrive in one call and are shown once; none of them is
     * replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPeriod(stopList: List<CartItem>, newDeliveryTime: Date, oldDeliveryTime: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress(loading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRetry()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showItems(items: List<CartItem>)

    /**
     * With no annotation of its own this falls back to AddToEndSingle, so each call replaces the
     * previous one in the replay queue.
     */
    fun showPaymentState(isEnabled: Boolean, deliveryType: OrderType.DeliveryType, paymentType: PaymentTypeModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBadge(badge: Int?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSpinnerVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideBanner()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCoupon(address: Address)

    /**
     * This is also Skip, so the presenter must push the date range again whenever a new view
     * attaches.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDateRange(startDate: Date, endDate: Date, visible: Boolean, allowEditing: Boolean)

    fun showAddress(cart: Cart, deliveryType: OrderType.DeliveryType)

    /**
     * showAddress and showAddresses are separate commands, so each one replays its own last call
     * independently.
     */
    fun showAddresses(cart: Cart, addresses: List<Address>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyCart()

    /**
     * contactInfo is a nullable Boolean, so the view has three cases to handle; the loading flag
     * travels with the contact data instead of going through showProgress.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContact(name: String, phone: String, contactInfo: Boolean?, loading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCartItems(items: List<Compensation>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNoItems()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotice(settings: BonusSystemSettings, isVisibleBonusInfo: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideNotice()

    fun showConfirm()

    fun setSubmitEnabled(enabled: Boolean)

    fun showHint(hint: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderDetails(orderNumber: String, deliveryType: OrderType.DeliveryType, deliveryDate: Date, address: String, paymentMethod: CardModel)

    /**
     * paymentType may be null. The whole summary, including the card list, is replayed from the
     * latest call.
     */
    fun showOrderSummary(paymentType: PaymentTypeModel?, hasEmail: Boolean, cart: Cart, cards: List<User.PaymentCard>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearForm()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWarning(title: String, message: String)

    /**
     * destructive only travels with the message here, and the message is delivered once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String, destructive: Boolean)
}
