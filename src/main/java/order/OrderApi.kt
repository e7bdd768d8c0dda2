/*
 * Wraps an ApiService and forwards each call to one of its methods, passing the arguments in the
 * same order and returning that method's result unchanged. It keeps no state beyond the service.
 * The wrapper's names differ from their targets, so read the right-hand call to know what runs:
 * createOrder forwards to setOrderType, while submitPayment forwards to createOrder.
 */
package order

import api.ApiService
import app.cart.GeoAddressEntity
import app.cart.SelectedGiftEntity
import app.checkout.model.ModifierToCart
import app.checkout.model.OnlinePaymentInfo
import app.network.request.DeliveryBody
import app.network.request.SetCartBody
import java.util.Date

/**
 * The cart calls of ApiService under the names CartRepositoryImpl uses.
 */
class OrderApi(private val api: ApiService) {
    fun applyCompensations(ids: List<Int>) = api.applyCompensations(ids)
    fun setPreferences(whatsapp: Boolean, enableDiscounted: Boolean, hotDishes: Boolean) = api.setCartFlags(whatsapp, enableDiscounted, hotDishes)
    fun updateDeliveryInfo(details: GeoAddressEntity.AddressDetails) = api.updateDeliveryInfo(details)
    fun setDeliveryOptions(clear: Boolean, keepAddress: Boolean) = api.deleteCart(clear, keepAddress)
    fun setCustomer(forceLoad: Boolean?) = api.getCartItems(forceLoad)
    fun updateTip(bonuses: Int?, allBonuses: Boolean?) = api.payByBonuses(bonuses, allBonuses)
    /**
     * Both arguments are nullable and reach setCartTime exactly as passed.
     */
    fun scheduleDelivery(time: Date?, removeStopped: Boolean?) = api.setCartTime(time, removeStopped)
    fun applyCoupon(code: String) = api.addPromocode(code)
    fun addComments(productId: Int, comments: List<Int>) = api.sendKitchenComments(productId, comments)
    fun applyPromoCode(replace: Boolean, orderId: String?, owner: String?) = api.repeatLastOrder(replace, orderId, owner)
    fun addItems(items: List<SetCartBody.Item>, replace: Boolean) = api.addItemsMultiple(items, replace)
    fun addProducts(gifts: List<SelectedGiftEntity>) = api.selectGifts(gifts)
    fun addModifiedItem(id: Int, offerId: Int?, quantity: Double, modifiers: List<ModifierToCart>, agreeTaxi: Boolean?, comments: List<Int>?) =
        api.addItemToCart(id, offerId, quantity, modifiers, agreeTaxi, comments)
    fun updateQuantities(items: Map<Int, Int>) = api.addAdditionalItemsMultiple(items)
    fun applyEcoOptions(options: List<String>) = api.setEcoOptions(options)
    fun submitPayment(comment: String?, type: String, changeFrom: Int?, online: OnlinePaymentInfo?, email: String?) =
        api.createOrder(comment, type, changeFrom, online, email)
    fun createOrder(body: DeliveryBody) = api.setOrderType(body)
    fun removeItem(id: Int) = api.setIngredientChangeApproval(id)
    /**
     * The cityId goes to selectCity as is.
     */
    fun selectDeliveryWindow(cityId: Int) = api.selectCity(cityId)
    fun fetchOrder(promoEventId: Int) = api.deletePromoEvent(promoEventId)
    fun cancelOrder(promoEventId: Int) = api.restorePromoEvent(promoEventId)
}

/**
 * Builds one OrderApi at construction, so every read of orderApi returns that same wrapper.
 */
class OrderApiProvider(api: ApiService) {
    val orderApi = OrderApi(api)
}
