/*
 * Holds three cart switches: whatsapp, enabled discount and hot dishes.
 */
package app.checkout.model

data class CartFlags(
    val whatsapp: Boolean,
    val enabledDiscount: Boolean,
    val hotDishes: Boolean,
)
