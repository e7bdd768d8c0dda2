/*
 * Supplies the payment settings as a single-value RxJava stream.
 */
package settings

import io.reactivex.Single
import app.cart.PaymentEntity

interface SettingsRepository {
    fun getSettings(): Single<PaymentEntity>
}
