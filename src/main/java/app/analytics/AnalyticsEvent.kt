/*
 * Pairs each tracked user action with two labels: a snake_case event name that FirebaseReporter
 * passes to Firebase logEvent, and a human-readable label for the Yandex side.
 */
package app.analytics

enum class AnalyticsEvent(val firebaseName: String, val yandexAnalytics: String) {
    SHOW_SCREEN(firebaseName = "show_screen", yandexAnalytics = "Переход на экран"),
    /**
     * FirebaseReporter sends this name from reportCartSize, with cart_size and amount parameters.
     */
    SHOW_CART_SCREEN(firebaseName = "show_cart_screen", yandexAnalytics = "Переход на экран корзины"),
    SHOW_PAYMENT_SCREEN(firebaseName = "show_payment_screen", yandexAnalytics = "Переход на экран оплаты"),
    CLICK_CATEGORY(firebaseName = "open_category", yandexAnalytics = "Переход в категорию"),
    ADD_TO_CART(firebaseName = "add_product_to_cart", yandexAnalytics = "Добавление товаров в корзину"),
    REMOVE_FROM_CART(firebaseName = "remove_product_from_cart", yandexAnalytics = "Удаление товаров из корзины"),
    PURCHASE(firebaseName = "order_created", yandexAnalytics = "Заказ оформлен"),
    BUTTON_CLICK(firebaseName = "button_click", yandexAnalytics = "Нажатие на кнопку"),
    CLEAR_CART(firebaseName = "clear_cart", yandexAnalytics = ""),
    /**
     * The event name matches the parameter key that reportAuthorization uses for the login method.
     */
    LOGIN_SUCCESS(firebaseName = "authorization_registration", yandexAnalytics = "Авторизация"),
    CHANGE_DELIVERY(firebaseName = "delivery_changed", yandexAnalytics = "Изменение формата доставки"),
    ENABLED_PUSH_NOTIFICATION(firebaseName = "push_notification_enabled", yandexAnalytics = "Доставка пушей")
}
