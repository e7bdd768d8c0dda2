/*
 * Keeps a cart view that overlays pending eco options on each cart emitted by the ShopApi stream
 * it subscribes to in init. After each emission it sends the pending options to removeItems. Once
 * that succeeds, it clears them from memory and from AppCache, unless they changed in the
 * meantime.
 */
package app.repository

import app.repository4.CartFactory
import app.api.CartStateRepository
import app.api.ShopApi
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import app.delivery.Cart
import ru.obterel.android.data.cache.AppCache

class CartStateRepositoryImpl(
    private val factory: CartFactory,
    private val cartRepository: ShopApi,
    private val cache: AppCache,
) : CartStateRepository {

    private val cartSubject = PublishSubject.create<Cart>()
    private lateinit var lastCart: Cart
    private var disposables = CompositeDisposable()
    /**
     * Starts from the options persisted in AppCache, with nulls dropped, and null means nothing is
     * pending.
     */
    private var selectedOptions: List<String>? =
        cache.ecoOptionList?.filterNotNull()

    init {
        cartRepository.observeCart(object : Observer<Cart> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(cart: Cart) {
                // This is set before ensureCartUpdated so that its fallback Single.just(lastCart)
                // has a cart to return. Calling addToCartEcoOptions before the first emission
                // throws, because the lateinit field is still unset.
                lastCart = cart
                cartSubject.onNext(withEcoOptions(cart))
                ensureCartUpdated()
                    .subscribe()
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })

    }

    private fun withEcoOptions(cart: Cart): Cart {
        // updateEcoOptions is applied to a copy, not to the instance held in lastCart.
        val backup = cart.copy()
        backup.updateEcoOptions(selectedOptions?.toMutableList(), null)
        return backup
    }

    fun addToCartEcoOptions(): Single<Cart> {
        // toList() snapshots the options so that syncSelected can compare them by content after
        // the request.
        return selectedOptions?.toList()
            ?.let { opts ->
                cartRepository.removeItems(opts)
                    .doOnSuccess { c -> syncSelected(opts, c) }
            }
            ?: Single.just(lastCart)
    }

    // Clears the pending options only if they were not changed meanwhile
    private fun syncSelected(opts: List<String>, c: Cart) {
        if (opts == this@CartStateRepositoryImpl.selectedOptions) {
            clearSelectedOptions()
        }
    }

    fun clearSelectedOptions() {
        selectedOptions = null
        cache.setEcoOptionList(null)
    }

    fun ensureCartUpdated(): Completable {
        return addToCartEcoOptions().ignoreElement()
    }
}
