/*
 * Collects a rating for one order and sends it. onFirstViewAttach loads the order for orderId. The
 * view then sets the order score, ticks details and marks dishes, and each change is stored here
 * and shown again. sendScore combines the stored score, the details' own score fields and the dish
 * marks into one OrderRatingUseCase request.
 */
package ru.obterel.android.presenter

import app.adapters.DishScoreItem
import app.adapters.OrderItem
import app.adapters.ScreenState
import app.analytics.ButtonType
import app.analytics.AnalyticsReporter
import app.delivery.Order
import app.delivery.RatingProduct
import app.domain.usecase.OrderRatingUseCase
import app.domain.usecase.OrderScoreUseCase
import app.mvp.view.PaymentView
import callback.Callback
import moxy.InjectViewState

/**
 * Rates an order: a score for the order with the details that fit it, and a good, normal or bad
 * mark for each dish.
 */
@InjectViewState
class RatingOrderRedesignPresenter(
    private val orderScoreUseCase: OrderScoreUseCase,
    private val orderRatingUseCase: OrderRatingUseCase,
    private val reporter: AnalyticsReporter
) : BasePresenter<PaymentView>() {

    /**
     * Read in onFirstViewAttach and sendScore, so setOrderId must come before the first attach;
     * otherwise 0 is used.
     */
    private var orderId: Int = 0
    private var order: Order? = null
    /**
     * Null until the user picks a score; until then, details are not shown and sendScore does
     * nothing.
     */
    private var score: Int? = null
    /** Dish marks by the order product id. */
    private val dishScores = HashMap<Int, Int>()

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderScoreUseCase.execute(object : Callback<Order> {
            override fun onSuccess(order: Order) {
                this@RatingOrderRedesignPresenter.order = order
                viewState.showShipmentDetails(order)
                showScoreDetails()
                showDishes()
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, OrderScoreUseCase.Params(orderId, true))
    }

    fun setOrderScore(score: Int) {
        this.score = score
        showScoreDetails()
    }

    fun setDetailChecked(checked: Boolean, detailId: Int?) {
        // Checks both detail lists and writes 1 or 0 into the matching detail object itself;
        // sendScore later sends those objects.
        val orderScore = order?.orderScore ?: return
        (orderScore.details + orderScore.posDetails).filter { it.id == detailId }.forEach { it.score = if (checked) 1 else 0 }
    }

    fun setDishScore(item: OrderItem) {
        // A when used as an expression with no else covers every subtype of OrderItem; a newer
        // mark for the same product replaces the older one.
        dishScores[item.orderProductId] = when (item) {
            is OrderItem.Good -> GOOD
            is OrderItem.Normal -> NORMAL
            is OrderItem.Bad -> BAD
        }
        showDishes()
    }

    /** A score below five asks what went wrong, a five what went well. */
    private fun showScoreDetails() {
        val orderScore = order?.orderScore ?: return
        val current = score ?: return
        // A score of 4 shows the details of what went wrong, and only 5 shows the positive ones.
        viewState.showWindows(if (current < GOOD) orderScore.details else orderScore.posDetails, current)
    }

    private fun showDishes() {
        val order = order ?: return
        // Gift products are not rated; a product with no photo gets an empty string.
        viewState.showTags(order.products.filter { !it.isGift }.map {
            DishScoreItem(it.id, it.orderProductId, it.photo ?: "", it.name, emoji(dishScores[it.orderProductId]), false)
        }, score)
    }

    /** The adapter highlights good for Empty, normal for Failed, bad for Idle and none for Loading. */
    private fun emoji(score: Int?) = when (score) {
        GOOD -> ScreenState.Empty
        NORMAL -> ScreenState.Failed
        BAD -> ScreenState.Idle
        else -> ScreenState.Loading
    }

    fun sendScore(comment: String) {
        val order = order ?: return
        val current = score ?: return
        reporter.reportButtonClick(ButtonType.SEND_ORDER_RATE, null)
        // An unmarked dish is sent with a null score.
        val products = order.products.filter { !it.isGift }.map {
            RatingProduct(it.id, it.orderProductId, null, it.name, it.photo, dishScores[it.orderProductId], false, true, true, "", emptySet())
        }
        val orderScore = order.orderScore
        // The last argument is true only for a score of 5.
        val sent = Order.OrderScore(current, comment, orderScore?.details ?: ArrayList(), orderScore?.posDetails ?: ArrayList(),
            orderScore?.paymentTypes ?: emptyList(), current >= GOOD)
        orderRatingUseCase.execute(object : Callback<Order> {
            override fun onSuccess(scored: Order) {
                // Moves on with the id of the order that the server returned.
                viewState.showPaymentStep(scored.id)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, OrderRatingUseCase.Params(orderId, products, sent))
    }

    override fun onDestroy() {
        super.onDestroy()
        orderScoreUseCase.cancel()
        orderRatingUseCase.cancel()
    }

    companion object {
        private const val GOOD = 5
        private const val NORMAL = 3
        private const val BAD = 1
    }
}
