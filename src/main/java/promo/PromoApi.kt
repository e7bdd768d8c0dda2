/*
 * Contract for loading promo page options and a configuration as RxJava Singles.
 */
package promo

import app.cart.ProductSource
import io.reactivex.Single

interface PromoApi {
    fun getPromoPage(id: Int): Single<List<ProductSource.OptionSource>>
    fun getConfig(): Single<ProductSource>
}
