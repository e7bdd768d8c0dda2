/*
 * Builds the cart presenters by hand over a fresh shop stub and drives them through proxy views
 * that record each view command as a string. Every use case gets trampoline schedulers, and the
 * computation scheduler is swapped for one as well. Answers from the stub still arrive on OkHttp's
 * threads, and cart updates come through the main looper. So awaitCall idles the looper and polls
 * the recorded calls, then hands them over and clears them. Each test checks both the commands its
 * view got and, through serverCart, what the stub's cart now holds.
 */
package ru.obterel.android.presenter

import android.app.Application
import api.ApiServiceImpl
import app.analytics.AnalyticsReporter
import app.adapters.QuantityChange
import app.catalog.CatalogItemModel.ComboModifierModel
import app.checkout.model.ModifierToCart
import app.mapper.CommentMapper
import app.mapper.CompensationMapper
import app.mapper.DishMapper
import app.mapper.GeoMapper
import app.mapper.GiftMapper
import app.mapper.SectionMapper
import app.mapper2.AddressMapper
import app.mapper2.OfferMapper
import app.mapping2.ProductMapper
import app.mapping2.PromoMapper
import app.mvp.view.BasketView
import app.mvp.view.ChoiceView
import app.mvp.view.PaymentView2
import app.network.error.ErrorLogger
import app.repository.CatalogRepositoryImpl
import app.repository.GeoGiftsFactory
import app.usecase2.GetAddressUseCase
import app.usecase2.GetCardUseCase
import catalog.CatalogModule
import domain.usecase.GetCartItemUseCase
import domain.usecase.GetCartShippingUseCase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import moxy.MvpView
import order.OrderApiProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.obterel.android.data.cache.AppCache
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import usecase2.AddItemUseCase
import usecase2.CartItemsUseCase
import usecase2.AdditionalItemsUseCase
import repository.CartRepository
import app.mvp.view.AddressView
import app.model.additionalproduct.AdditionalProductsModel
import usecase2.BooleanParamUseCase
import usecase2.CommentsUseCase
import usecase2.FlagsUseCase
import usecase2.GetCartUseCase
import usecase2.MapParamsUseCase
import usecase2.StringParamUseCase
import usecase2.UpdateItemsUseCase
import usecase2.UpdateModifiersUseCase
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** The product card, the combo choice and the cart, against the shop stub, joined as the flow component joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartPresentersTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own started stub,
     * which tearDown shuts down.
     */
    private val stub = ShopStub().start()
    /**
     * The proxy views append here from whatever thread delivers a command, while awaitCall reads
     * it on the test thread; a copy-on-write list lets both do so without locking.
     */
    private val calls = CopyOnWriteArrayList<String>()
    /**
     * Passed as both schedulers to every use case below, so their subscriptions run on the calling
     * thread.
     */
    private val t = Schedulers.trampoline()

    @Before
    fun setUp() {
        HostKeyStoreProvider.install()
        // Work that the presenters or repositories put on the computation scheduler also runs on
        // the calling thread, not on a pool.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // The lazy fields below are first built inside a test body, so after both properties point
        // at this test's stub.
        System.setProperty("shop.base.url", stub.url())
        System.setProperty("shop.fallback.url", stub.url())
    }

    @After
    fun tearDown() {
        // Without the reset, the trampoline handler would stay installed for tests in other
        // classes.
        RxJavaPlugins.reset()
        listOf("shop.base.url", "shop.fallback.url").forEach { System.clearProperty(it) }
        stub.server.shutdown()
    }

    /**
     * Lazy, so that nothing is built before Robolectric's application exists and setUp has run.
     */
    private val cache by lazy { AppCache(RuntimeEnvironment.getApplication()) }
    private val api by lazy { ApiServiceImpl(cache, ErrorLogger(cache, t, t)) }
    private val carts by lazy {
        // The one cart repository that every presenter and use case in a test shares, so they all
        // see the same cart.
        GeoGiftsFactory.newInstance(OrderApiProvider(api), OfferMapper(GeoMapper(), CommentMapper(), CompensationMapper(), AddressMapper()),
            GeoMapper(), GiftMapper(), cache, RuntimeEnvironment.getApplication())
    }
    private val catalog by lazy { DishMapper(CommentMapper()).let { CatalogRepositoryImpl(CatalogModule(it, SectionMapper(it), api, cache)) } }
    /**
     * Every call on this reporter returns null and records nothing.
     */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsReporter::class.java)) { _, _, _ -> null } as AnalyticsReporter

    /** Moxy holds its views weakly: the test keeps the one it attached. */
    private var attached: MvpView? = null

    /** A view that records the name of each command it gets; [detail] adds what a test looks at. */
    private fun <V : MvpView> view(type: Class<V>, detail: (String, Array<Any?>) -> String = { _, _ -> "" }): V =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                else -> { calls += (m.name + " " + detail(m.name, args ?: emptyArray())).trim(); null }
            }
        }).also { attached = it }

    /** Answers arrive on OkHttp's thread, and the cart stream on the main looper: waits for [name]. */
    private fun awaitCall(name: String): List<String> {
        // Gives up after five seconds and returns whatever was recorded, so the assertions report
        // what did arrive.
        val end = System.currentTimeMillis() + 5000
        // A name matches either a whole recorded entry or its first word: awaitCall("showBadges")
        // matches "showBadges Морс 0", while awaitCall("showDiscount 852.0") waits for that exact
        // amount.
        while (calls.none { it == name || it.substringBefore(' ') == name } && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        // The snapshot is returned and the list emptied, so the next wait sees only commands that
        // come after it.
        return calls.toList().also { calls.clear() }
    }

    /**
     * Reads the stub's cart through the real API and writes each item as "id xquantity [modifier
     * ids]", for example "101 x1.0 [501]".
     */
    private fun serverCart() = api.getCartItems(null).blockingGet().items!!.map { "${it.id} x${it.quantity} ${it.modifiers?.map { m -> m.id }}" }

    @Test
    fun theProductCardAddsTheProductWithTheChosenSauceAndTakesItBackOnce() {
        api.chooseDelivery()
        val presenter = CartItemPresenter(carts, GetCartItemUseCase(catalog, carts, t, t), ProductMapper(), UpdateModifiersUseCase(carts, t, t),
            reporter, AddItemUseCase(carts, t, t), UpdateItemsUseCase(carts, t, t))
        // Product 101 is the id that serverCart later shows in the cart.
        presenter.setArguments(101, 1)
        // For showShipment, the record carries the selectedValue of the model it was given, so
        // "showShipment 1" below means a count of one.
        presenter.attachView(view(PaymentView2::class.java) { name, args -> if (name == "showShipment") (args[0] as app.catalog.CatalogItemModel).selectedValue else "" })
        // showBonuses marks the end of the first load; the calls up to it are dropped.
        awaitCall("showBonuses")

        // Modifier 501 is the one that must appear with the product in the stub's cart.
        presenter.selectModifier(501, 5)
        awaitCall("showShipment")
        presenter.addToCart()
        assertEquals("showShipment 1", awaitCall("showShipment").last())
        assertEquals(listOf("101 x1.0 [501]"), serverCart())

        // The first removal takes the one item back out; the second finds nothing left.
        presenter.removeFromCart()
        awaitCall("showShipment")
        presenter.removeFromCart()
        // Nothing of it is left in the cart: the repository refuses without asking the server.
        assertEquals(listOf("showOverlay", "showOverlay", "showError"), awaitCall("showError"))
    }

    @Test
    fun aComboChoiceKeepsOnlyThePickedItemSelected() {
        // Only the id, reused as the title, and the selected flag vary between the models built
        // here.
        fun item(id: Int, selected: Boolean) = ComboModifierModel(id, emptyList(), "$id", "", 0.0, null, 0f, "", "", "", "", "", null, 7, selected, false)
        val models = listOf(item(1, true), item(2, false))
        val presenter = SelectorOfComboMenuItemsPresenter()
        presenter.setArguments(models, "Напиток")
        presenter.attachView(view(ChoiceView::class.java))

        presenter.selectOption(models[1])
        // showOptions comes from attaching and showOption from the choice; nothing else is sent.
        assertEquals(listOf("showOptions", "showOption"), calls)
        // The presenter changes the flags on the very models it was given: the first is cleared
        // and the picked one set.
        assertEquals(listOf(false, true), models.map { it.isSelected })
    }

    @Test
    fun theCartRefusesAnUnknownPromoCodeAndTakesAKnownOne() {
        api.chooseDelivery()
        // Two of product 101 go straight into the stub's cart before the presenter loads it.
        api.addItemToCart(101, null, 2.0, emptyList<ModifierToCart>(), null, null).blockingGet()
        val presenter = CartDeliveryPresenter(cache, carts, FlagsUseCase(carts, t, t), PromoMapper(), GetCartShippingUseCase(catalog, carts, t, t), reporter,
            AddItemUseCase(carts, t, t), MapParamsUseCase(carts, t, t), StringParamUseCase(carts, t, t), BooleanParamUseCase(carts, t, t),
            CommentsUseCase(carts, t, t), UpdateItemsUseCase(carts, t, t), ProductMapper(), GetAddressUseCase(carts, t, t), GetCardUseCase(carts, t, t),
            GetCartUseCase(carts, t, t))
        // For showDiscount and setRefreshing, the first argument is recorded, so the amounts and
        // the refresh state can be compared.
        presenter.attachView(view(BasketView::class.java) { name, args -> if (name == "showDiscount" || name == "setRefreshing") "${args[0]}" else "" })
        // 930.0 is the amount the stub gives for two of product 101 with no code.
        assertTrue(awaitCall("showShipments").contains("showDiscount 930.0"))

        presenter.applyPromoCode("NOPE")
        // An unknown code starts the refresh and ends in an error; the filter drops the other
        // commands in between.
        assertEquals(listOf("setRefreshing true", "showError"), awaitCall("showError").filter { it.startsWith("setRefreshing") || it == "showError" })
        presenter.applyPromoCode("HELLO10")
        // Waits for the exact amount after HELLO10.
        assertTrue(awaitCall("showDiscount 852.0").contains("showRetryButton"))

        presenter.increase(101, emptyList())
        // With the code still applied, three items give 1203.0.
        awaitCall("showDiscount 1203.0")
        assertEquals(listOf("101 x3.0 []"), serverCart())
    }

    @Test
    fun theCartExtrasSendTheCountsTheUserSet() {
        api.chooseDelivery()
        api.addItemToCart(101, null, 1.0, emptyList<ModifierToCart>(), null, null).blockingGet()
        val presenter = CartDeliveryAdditionalPresenter(carts, CartItemsUseCase(carts, t, t), AdditionalItemsUseCase(carts, t, t), CartRepository(), cache)
        // For showBadges, the record lists every product of every badge group as "title count".
        presenter.attachView(view(AddressView::class.java) { name, args ->
            if (name == "showBadges") (args[0] as List<AdditionalProductsModel>).flatMap { it.products }.joinToString { "${it.title} ${it.count}" } else ""
        })
        // One add-on is offered, at count zero.
        assertEquals(listOf("showBadges Морс 0"), awaitCall("showBadges"))

        presenter.changeCount(QuantityChange.Increment(201, "К заказу"))
        presenter.changeCount(QuantityChange.Increment(201, "К заказу"))
        // Two increments of add-on 201 come before save, which is what sends the counts to the
        // stub.
        presenter.save()
        // showAddressEmpty comes once the save has gone through.
        assertTrue(awaitCall("showAddressEmpty").contains("showBadges Морс 2"))
        // Sorted, so the check does not depend on the order the stub lists items in.
        assertEquals(listOf("101 x1.0 []", "201 x2.0 []"), serverCart().sorted())
    }
}
