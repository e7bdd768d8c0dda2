/*
 * Carries an online payment's type plus either a bare token or saved-card details from a Session.
 */
package app.checkout.model

import app.delivery.PaymentType
import app.delivery.Session

data class OnlinePaymentInfo(
    val type: PaymentType.PayType,
    val token: String?,
    val cardHolder: String?,
    val saveCard: Boolean?,
    val cardId: Int?
) {
    /**
     * Token-only form; card holder, save flag and card id stay null.
     */
    constructor(type: PaymentType.PayType, token: String?) : this(
        type = type,
        token = token,
        cardHolder = null,
        saveCard = null,
        cardId = null
    )

    /**
     * Copies the token, holder, active flag and id from the session; a null session leaves all
     * four null.
     */
    constructor(type: PaymentType.PayType, session: Session?) : this(
        type = type,
        token = session?.token,
        cardHolder = session?.holder,
        saveCard = session?.active,
        cardId = session?.id
    )
}
