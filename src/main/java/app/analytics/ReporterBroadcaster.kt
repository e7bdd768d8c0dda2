/*
 * Fans analytics calls out to several reporters and holds the title tables those reporters share.
 * Each override passes its arguments unchanged to every reporter, in list order. An exception from
 * one reporter stops delivery to the reporters after it, and with an empty list every call does
 * nothing. The companion maps are keyed by canonicalName class names, which lets FirebaseReporter
 * and YandexEcommerceReporter turn a screen's class name into a display title.
 */
package app.analytics

import app.delivery.CartItem
import app.delivery.OrderType
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.dialog.SearchDishDialog
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.CartPaymentFragment
import ru.obterel.android.view.fragment.EditProfileFlowFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.MessagesFragment

/**
 * Store title names for local app screens, keyed by screen canonical name,
 * and send every event to all reporters.
 */
class ReporterBroadcaster(private val reporters: List<AnalyticsReporter>) : AnalyticsReporter {

    companion object {

        /**
         * Read by FirebaseReporter.reportAddToCart and YandexEcommerceReporter.trackScreen. A
         * lookup only hits when the caller passes the canonical name, such as the result of
         * HomeFragment::class.java.canonicalName. The map is mutable and lives in the companion,
         * so entries added at runtime are seen by every reader.
         */
        val screenTitles: MutableMap<String, String> = hashMapOf<String, String>().apply {
            put(CartConfirmationFragment::class.java.canonicalName, "Детали доставки")
            put(SearchDishDialog::class.java.canonicalName, "Поиск")
            put(MessagesFragment::class.java.canonicalName, "Чат")
            put(EditProfileFlowFragment::class.java.canonicalName, "Личный кабинет")
            put(HomeFragment::class.java.canonicalName, "Каталог")
            put(CartDeliveryFragment::class.java.canonicalName, "Корзина")
            put(CartItemDialog::class.java.canonicalName, "Карточка товара")
        }

        /**
         * The table for FirebaseReporter.reportScreen: only these three cart-flow screens produce
         * show_screen events. CartPaymentFragment appears only here, while the search, chat,
         * profile, catalog and item-card screens appear only in screenTitles.
         */
        val cartTitles: MutableMap<String, String> = hashMapOf<String, String>().apply {
            put(CartConfirmationFragment::class.java.canonicalName, "Детали доставки")
            put(CartDeliveryFragment::class.java.canonicalName, "Корзина")
            put(CartPaymentFragment::class.java.canonicalName, "Способ оплаты")
        }
    }

    override fun reportAuthorization(typeAuthorization: AuthorizationType) {
        reporters.forEach { it.reportAuthorization(typeAuthorization) }
    }

    override fun reportCartSize(cartSize: Int, amount: Float) {
        reporters.forEach { it.reportCartSize(cartSize, amount) }
    }

    override fun reportAddToCart(id: Int, name: String, total: Double, quantity: Double, category: String, sourceScreenName: String) {
        reporters.forEach { it.reportAddToCart(id, name, total, quantity, category, sourceScreenName) }
    }

    override fun reportCartCleared() {
        reporters.forEach { it.reportCartCleared() }
    }

    override fun reportScreen(screenName: String?) {
        reporters.forEach { it.reportScreen(screenName) }
    }

    override fun reportDeliveryChange(type: OrderType.DeliveryType) {
        reporters.forEach { it.reportDeliveryChange(type) }
    }

    override fun reportPurchase(orderNumber: String, amount: Int, items: List<CartItem>, notificationsEnabled: Boolean) {
        reporters.forEach { it.reportPurchase(orderNumber, amount, items, notificationsEnabled) }
    }

    override fun reportButtonClick(button: ButtonType, map: Map<String, String>?) {
        reporters.forEach { it.reportButtonClick(button, map) }
    }

    override fun reportPushEnabled(enabled: Boolean) {
        reporters.forEach { it.reportPushEnabled(enabled) }
    }

    fun logCategoryView(category: String, amount: Double, position: Int, title: String) {
        // Intentionally does nothing
    }
}
