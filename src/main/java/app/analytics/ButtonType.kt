/*
 * Buttons whose taps are reported. params is the label text that
 * FirebaseReporter.reportButtonClick sends as button_name, optionally with extra parameters from
 * the caller.
 */
package app.analytics

enum class ButtonType(val params: String) {
    CONFIRM_ADDRESS("Подтвердить адрес доставки/ в магазин"),
    SELECT_PAYMENT_TYPE("Выбрать способ оплаты"),
    PAYMENT("Оплата"),
    PUSH_ON("Включите push-уведомления, чтобы не пропустить готовность заказа"),
    ORDER_SELF_CAR_ARRIVED("Я у магазина"),
    RATE_ORDER("Оценить заказ"),
    CANCEL_ORDER("Отмена заказа"),
    SEND_ORDER_RATE("Отправить оценку заказа")
}
