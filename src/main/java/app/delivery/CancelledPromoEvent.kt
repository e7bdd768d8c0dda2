/*
 * Records a cancelled promo event by id, with an optional title and reason.
 */
package app.delivery

data class CancelledPromoEvent(val id: Int, val title: String?, val reason: String?)
