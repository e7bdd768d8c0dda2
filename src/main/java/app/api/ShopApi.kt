package app.api

import app.checkout.model.CachePaymentType
import app.checkout.model.ModifierToCart
import app.checkout.model.OnlinePaymentInfo
import app.delivery.Address
import app.delivery.Cart
import app.delivery.CartItem
import app.delivery.Gift
import app.delivery.SelectedGift
import app.delivery.OrderNotification
import app.delivery.PaymentType
import app.delivery.ProductCheck
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import java.util.Date

/**
 * API основной корзины и упаковки заказа.
 */
interface ShopApi {
    /** Обновляет количества нескольких позиций. */
    fun updateItemCounts(itemsCount: Map<Int, Int>): Single<Cart>

    /** Удаляет несколько позиций по списку id. */
    fun removeItems(itemIds: List<String>): Single<Cart>

    /** Очищает корзину пользователя. */
    fun clearCart(): Single<Cart>

    /** Возвращает текущую корзину. */
    fun getCart(): Single<Cart>

    /** Загружает одну позицию корзины. */
    fun loadCartItem(itemId: Int): Single<Cart>

    /** Загружает сводку корзины с опциональной проверкой сроков. */
    fun loadCartSummary(withPrice: Boolean, checkAvailability: Boolean): Single<Cart>

    /** Создаёт серверный draft-заказ из текущей корзины. */
    fun createOrder(
        addressId: Int,
        totalPrice: Double,
        changeFrom: Int?,
        jsonData: List<ModifierToCart>,
        refNeed: Boolean?,
        changeNeed: List<Int>?
    ): Single<Cart>

    /** Добавляет позиции в корзину одним пакетом. */
    fun addToCart(items: List<CartItem>, isService: Boolean): Single<Cart>

    /** Включает или отключает экспресс-доставку. */
    fun setExpressDelivery(express: Boolean?): Single<Cart>

    /** Устанавливает тип доставки и экспресс-флаг. */
    fun setDeliveryOption(deliveryType: Int?, isExpress: Boolean?): Single<Cart>

    /** Применяет список купонов к текущей корзине. */
    fun applyCoupons(coupons: List<Int>): Single<Cart>

    /** Управляет использованием бонусов, депозита и промо. */
    fun setPaymentFlags(
        bonusesEnabled: Boolean,
        depositEnabled: Boolean,
        promoEnabled: Boolean
    ): Single<Cart>

    /** Устанавливает выбранный способ оплаты. */
    fun setPaymentMethod(method: Address.Label): Single<Cart>

    /** Считает сводную стоимость перед финальным подтверждением. */
    fun estimateOrder(
        addressId: Int,
        totalPrice: Double,
        jsonData: List<ModifierToCart>,
        ids: List<Int>?
    ): Single<Cart>

    /** Отменяет заранее подготовленный заказ. */
    fun cancelOrder(orderId: Int): Single<Cart>

    /** Планирует доставку на будущее время. */
    fun scheduleOrder(time: Date?, isExpress: Boolean?): Single<Cart>

    /** Сохраняет набор выбранных модификаторов для позиции. */
    fun selectOptions(id: Int, groupModifiersId: List<Int>): Single<Cart>

    /** Сохраняет пользовательский комментарий к заказу. */
    fun setComment(value: String): Single<Cart>

    /** Заменяет корзину списком подарочных/служебных позиций. */
    fun setItems(list: List<SelectedGift>): Single<Cart>

    /** Отправляет итоговый заказ на backend. */
    fun placeOrder(
        addressId: Int?,
        isSelfPickup: Boolean,
        address: Address?,
        is_express: Boolean,
        total_price: Int?,
        bonus: Boolean,
        money_to_courier: ProductCheck
    ): Single<Cart>

    /** Подписывает наблюдателя на текущую корзину. */
    fun observeCart(subscriber: Observer<Cart>)

    /** Удаляет одну позицию из корзины. */
    fun deleteCartItem(index: Int): Single<Cart>

    /** Проверяет доступность выбранного способа оплаты. */
    fun checkPromo(paymentInfo: CachePaymentType): Single<Boolean>

    /** Возвращает observable загрузки приложения/корзины. */
    fun observeLoading(): Observable<Boolean>

    /** Возвращает один заказ по идентификатору. */
    fun loadOrder(id: Int): Single<Cart>

    /** Возвращает сохранённые данные доставки. */
    fun getDeliveryInfo(): Single<CachePaymentType>

    /** Чистит временные данные pending-заказа. */
    fun clearPendingOrder(): Completable

    /** Отправляет платёж на сервер и возвращает финальное уведомление о заказе. */
    fun submitPayment(
        paymentId: String?,
        payment: PaymentType.PayType,
        total_price: Int,
        card: OnlinePaymentInfo?,
        cardToken: String?
    ): Single<OrderNotification>

    /** Обновляет адрес пользователя в корзине. */
    fun updateAddress(flat: Boolean, street: String?, houseNumber: String?): Single<Cart>
}
