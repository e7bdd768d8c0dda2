/*
 * Names two saved payment methods: a stored card and a stored SBP choice.
 */
package app.cart

enum class PaymentType {
    SAVED_CARD, SAVED_SBP
}
