/*
 * Runs the checkout screens' presenters (confirmation, payment method, card, SBP bank, change,
 * flat and compensation) with real repositories over one ApiServiceImpl and one AppCache. Each
 * test first fills the stub's cart through the api and the cart repository. It then attaches a
 * proxy view that writes every command into calls, and waits on that list, because the answers
 * arrive on OkHttp's thread. Every use case gets the trampoline for both of its schedulers. The
 * cache is the shared state: tests set or read cartAddress, cartPayChange, token or
 * spbPaymentModel on it to steer or check the presenters.
 */
package ru.obterel.android.presenter

import android.app.Application
import androidx.room.Room
import api.ApiServiceImpl
import app.analytics.AnalyticsReporter
import app.catalog.PaymentType
import app.catalog.PaymentTypeModel
import app.checkout.model.ModifierToCart
import app.city.CityMapper
import app.delivery.Address
import app.delivery.ProductCheck
import app.mapper.CommentMapper
import app.mapper.CompensationMapper
import app.mapper.ContactsMapper
import app.mapper.DepartmentInfoMapper
import app.mapper.EntityPairMapper
import app.mapper.GeoMapper
import app.mapper.GiftMapper
import app.mapper.ListingMapper
import app.mapper.PaymentMapper
import app.mapper.ProfileMapper
import app.mapper.RestaurantMapper
import app.mapper.RestaurantsMapper
import app.mapper.RouteMapper
import app.mapper.WorkTimeMapper
import app.mapper2.AddressMapper
import app.mapper2.OfferMapper
import app.mapping2.TypeMapper
import app.mapping2.UserMapper
import app.mvp.view.CartView
import app.mvp.view.AddressView2
import app.mvp.view.CheckoutView2
import app.mvp.view.FilterView
import app.mvp.view.FilterView2
import app.mvp.view.RatingView
import app.mvp.view.SearchView
import app.usecase2.GetUserUseCase
import com.google.gson.JsonParser
import ru.obterel.android.presenter.cart.CompensationPresenter
import app.network.error.ErrorLogger
import app.payment.SbpBank
import app.repository.GeoGiftsFactory
import app.repository.LocationRepository
import app.repository.SettingsRepository
import app.repository.UserRepository
import app.repository2.RepositoryFactory
import app.repository3.RemoteDataSourceHolder
import app.usecase.GetSbpMembersUseCase
import app.usecase2.CurrentUserUseCase
import app.address2.AddressServiceProvider
import app.location.LocationService
import app.repository.AddressRepositoryImpl
import domain.delivery.CityGateway
import domain.usecase2.GetCurrentLocationUseCase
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
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.db.AppDatabase
import settings.SettingsRepositoryProvider
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import usecase.GetRestaurantUseCase
import usecase2.BooleanParamUseCase
import usecase2.ByIdUseCase
import usecase2.CacheAndCartUseCase
import usecase2.CheckTypeUseCase
import usecase2.DateUseCase
import usecase2.GetCartUseCase
import usecase2.ListParamsUseCase
import usecase2.ProcessOrderUseCase
import usecase2.UpdateItemUseCase
import usecase2.UpdateItemsUseCase
import usecase3.BonusSystemUseCase
import usecase3.GetCartStateUseCase
import java.lang.reflect.Proxy

/** The checkout's presenters against the shop stub, with use cases and repositories joined as CartComponent joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutPresentersTest : StubPresenterTest() {
    /**
     * Commands from every proxy view, each as "name firstArg". It is a copy-on-write list because
     * presenters add to it from OkHttp's thread while await reads it on the test thread.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * The trampoline runs scheduled work at once on the calling thread. Every use case built with
     * it, for both schedulers, therefore subscribes and delivers where it is triggered; only the
     * network answers change thread.
     */
    private val t = Schedulers.trampoline()

    /** A view of type V that records each command as "name arg0". */
    private inline fun <reified V : MvpView> view(): V = kept(Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> { calls += listOfNotNull(m.name, args?.firstOrNull()?.toString()).joinToString(" "); null }
        } } as V)

    /** Moxy holds its views weakly: the test keeps them. */
    private val views = mutableListOf<Any>()
    /**
     * Adds the view to views and returns the same instance, so the proxy stays strongly reachable
     * for the whole test.
     */
    private fun <T : Any> kept(view: T): T = view.also { views += it }

    /** The answers arrive on OkHttp's thread: waits for the view's command. */
    private fun await(command: String): String {
        // Polls every 10 ms for up to 5 seconds and returns the earliest recorded command with the
        // prefix, not the latest, so a repeated await on one prefix gets the same entry.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) { calls.firstOrNull { it.startsWith(command) }?.let { return it }; Thread.sleep(10) }
        // On timeout the message lists every command seen, which shows which branch the presenter
        // took instead.
        throw AssertionError("no $command in $calls")
    }

    /**
     * A getter, read on each access, because Robolectric provides the application only while a
     * test runs.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the cache is built on first use inside a test. The api and every repository below
     * share this one instance, which is how a field a test sets on it reaches the presenters.
     */
    private val cache by lazy { AppCache(context) }
    /**
     * The error logger gets the trampoline for both of its schedulers as well.
     */
    private val api by lazy { ApiServiceImpl(cache, ErrorLogger(cache, t, t)) }
    /**
     * One cart repository fills several argument slots of checkout() and backs most of its use
     * cases, so they all see the same cart.
     */
    private val carts by lazy {
        GeoGiftsFactory.newInstance(OrderApiProvider(api), OfferMapper(GeoMapper(), CommentMapper(), CompensationMapper(), AddressMapper()), GeoMapper(), GiftMapper(), cache, context)
    }
    private val users by lazy {
        // One profile mapper serves both the remote data source and the user repository.
        val profiles = ProfileMapper(CompensationMapper())
        UserRepository(cache, RemoteDataSourceHolder(api, cache, profiles, ListingMapper()), profiles, EntityPairMapper(), GeoMapper(), context)
    }
    private val cities by lazy {
        // Backed by a Room database file named local.db, not an in-memory one. This city
        // repository is what CityGateway and GetRestaurantUseCase read.
        LocationRepository(RepositoryFactory(api, Room.databaseBuilder(context, AppDatabase::class.java, "local.db").build(), CityMapper(), app.store.StoreMapper()),
            RestaurantMapper(RestaurantsMapper(WorkTimeMapper()), WorkTimeMapper(), DepartmentInfoMapper(ContactsMapper())), cache)
    }
    /**
     * Every method of this reporter returns null, so analytics calls record nothing here.
     */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsReporter::class.java)) { _, _, _ -> null } as AnalyticsReporter
    /**
     * The cash method, given to setPaymentType in the ordering tests.
     */
    private val cash = PaymentTypeModel("cash", "Наличные", null, null, false, true, null, null)
    /**
     * Carries no apartment; the first test orders only after putting a copy with apartment 5 into
     * the cache.
     */
    private val address = Address(cityId = 1, city = "Город", street = "Ленина", house = "1", latitude = 55.0, longitude = 61.0)

    /** Two rolls (780), delivered to the address. */
    private fun fillCart() {
        // Delivery is chosen first, then item 101 is added with quantity 2.0 and no modifiers,
        // then placeOrder stores the address on the cart. blockingGet makes each step finish
        // before the next one, and before any presenter is built.
        api.chooseDelivery()
        api.addItemToCart(101, null, 2.0, emptyList<ModifierToCart>(), null, null).blockingGet()
        carts.placeOrder(null, true, address, false, 1, false, ProductCheck.CHECK).blockingGet()
    }

    /**
     * Built fresh for each test from the shared repositories: carts, users and cities each back
     * several use cases, all on the trampoline. ListParamsUseCase takes its schedulers before the
     * repository, unlike the others.
     */
    private fun checkout() = CartConfirmationPresenter(UserMapper(), reporter, cache, carts, DateUseCase(carts, t, t), carts, users,
        GetCartUseCase(carts, t, t), ProcessOrderUseCase(carts, t, t), CurrentUserUseCase(users, t, t), UpdateItemUseCase(carts, t, t),
        GetCurrentLocationUseCase(AddressRepositoryImpl(AddressServiceProvider(cache, api, LocationService(context)), GeoMapper(), cache, RouteMapper()), t, t),
        CityGateway(cities, t, t), BooleanParamUseCase(carts, t, t), ByIdUseCase(carts, t, t), UpdateItemsUseCase(carts, t, t), CheckTypeUseCase(carts, t, t),
        CacheAndCartUseCase(carts, t, t), ListParamsUseCase(t, t, carts), GetRestaurantUseCase(cities, t, t),
        BonusSystemUseCase(SettingsRepository(SettingsRepositoryProvider(api), PaymentMapper(), cache), users, t, t))

    @Test
    fun aCashDeliveryIsOrderedOnceItsFlatIsConfirmed() {
        fillCart()
        val presenter = checkout()
        presenter.attachView(view<CheckoutView2>())
        // The contact line joins the street and house of the address fillCart stored.
        assertEquals("showContact Ленина, 1", await("showContact"))
        presenter.setPaymentType(cash)
        // The payment state must turn true before any order is tried.
        await("showPaymentState true")

        // The cart address has no apartment yet, so this attempt must end in showCoupon.
        presenter.createOrder(null)
        await("showCoupon")
        // Writing the flat straight into the cache is enough for the same presenter to go ahead on
        // the next attempt.
        cache.cartAddress = address.copy(apartment = "5")
        presenter.createOrder("Позвоните")
        assertEquals("showBadge 1", await("showBadge"))
        // An empty stub cart afterwards shows the order went through; isNullOrEmpty accepts a null
        // item list as well as an empty one.
        assertTrue(api.getCartItems(null).blockingGet().items.isNullOrEmpty())
    }

    @Test
    fun aDeliveryWithoutAnAddressIsNotOrdered() {
        fillCart()
        // A second placeOrder with a null address takes the address off the cart, while the two
        // rolls stay.
        carts.placeOrder(null, true, null, false, 1, false, ProductCheck.CHECK).blockingGet()
        val presenter = checkout()
        presenter.attachView(view<CheckoutView2>())
        presenter.setPaymentType(cash)
        // Waiting for the summary makes sure the payment type is in before the order is tried.
        await("showOrderSummary")
        presenter.createOrder(null)
        await("showConfirm")
        // Quantity 2.0 is still in the stub's cart, so no order was created; single() also fails
        // if the cart holds more or fewer than one line.
        assertEquals(2.0, api.getCartItems(null).blockingGet().items!!.single().quantity, 0.0)
    }

    @Test
    fun theMethodsOfTheCartAreOfferedAndTheChoiceReturned() {
        fillCart()
        // The payment-method presenter over the same cart and user repositories.
        val presenter = CartPaymentPresenter(cache, TypeMapper(cache), GetCartUseCase(carts, t, t), CurrentUserUseCase(users, t, t), CacheAndCartUseCase(carts, t, t), reporter)
        presenter.attachView(view<FilterView2>())
        val offered = await("showPromos")
        // Every listed title must appear somewhere in the showPromos text; that text is also the
        // failure message.
        assertTrue(offered, listOf("Наличные", "Картой онлайн", "СБП").all { it in offered })
        presenter.selectPaymentType(PaymentType.Other(title = "Наличные", isSelected = false, type = app.delivery.PaymentType.PayType.CASH))
        // The chosen option comes back as a PaymentTypeModel whose printed form starts with
        // type=cash.
        assertTrue(await("showPriceFilter").startsWith("showPriceFilter PaymentTypeModel(type=cash"))
    }

    @Test
    fun aCardIsReturnedOnlyWhenEveryFieldIsRight() {
        fillCart()
        val presenter = ChooseCardPresenter(UserMapper(), GetCartUseCase(carts, t, t))
        presenter.attachView(view<FilterView>())
        // The card screen is given the cart total, 930.0.
        assertEquals("showPrice 930.0", await("showPrice"))
        // Three submissions in turn: a number that differs in its last digit, a right number with
        // an empty CVV, and a fully right card with the last flag true.
        presenter.submitCard("4111 1111 1111 1112", "12/40", "123", "ANNA", false)
        presenter.submitCard("4111 1111 1111 1111", "12/40", "", "ANNA", false)
        presenter.submitCard("4111 1111 1111 1111", "12/40", "123", "ANNA", true)
        // Exactly two errors arrive, in this order: the number's input error and the CVV's empty
        // error. The third submission must add none. Ids come from R so the text matches the data
        // classes' printed form.
        assertEquals(listOf("showPromo CardNumber(emptyFieldError=${R.string.choose_card_empty_card_error}, inputFieldError=${R.string.card_number_error}, isEmptyError=false)",
            "showPromo CardCVV(emptyFieldError=${R.string.choose_card_empty_cvv}, inputFieldError=0, isEmptyError=true)"),
            calls.filter { it.startsWith("showPromo") })
        // The returned card shows only its last four digits, in its mask.
        assertTrue(await("showProductCard").contains("mask=*1111"))
    }

    @Test
    fun theChosenSbpBankIsKeptAndOpensTheLink() {
        // This test needs no cart: the SBP screen works from the payment link, the QR link and the
        // invoice id given to init before the view attaches.
        val presenter = SbpPaymentPresenter(cache, GetSbpMembersUseCase(api, t, t))
        presenter.init("https://pay/1", "https://qr/1", "inv-1")
        presenter.attachView(view<AddressView2>())
        // The bank list must arrive before a bank is chosen.
        await("showStores")
        presenter.selectBank(SbpBank(2, "Банк Второй", null, "ru.bank.second"))
        // Choosing a bank opens the payment link passed to init, not the QR one.
        assertEquals("showAddressForm https://pay/1", await("showAddressForm"))
        // The chosen bank's package name is kept in the cache's SBP payment model.
        assertEquals("ru.bank.second", cache.spbPaymentModel!!.packageName)
    }

    @Test
    fun theChangeMustCoverTheTotal() {
        fillCart()
        val settings = SettingsRepository(SettingsRepositoryProvider(api), PaymentMapper(), cache)
        val presenter = CartChangePresenter(cache, GetCartUseCase(carts, t, t), GetCartStateUseCase(settings, t, t))
        presenter.attachView(view<RatingView>())
        // The change screen shows the 930.0 total that the change is checked against.
        assertEquals("showRating 930.0", await("showRating"))
        // 500 is below the 930 total and 1000 is above it.
        presenter.setChange(500)
        presenter.setChange(1000)
        await("showRatingError")
        // Exactly one change_less_than_total error, so only the 500 was refused.
        assertEquals(listOf("showErrorRes ${R.string.change_less_than_total}"), calls.filter { it.startsWith("showErrorRes") })
        // Only the accepted amount reaches the cache.
        assertEquals(1000, cache.cartPayChange)
    }

    @Test
    fun aFlatIsRequiredUnlessItIsAPrivateHouse() {
        fillCart()
        val presenter = AddressesConfirmationPresenter(cache, GetCartUseCase(carts, t, t), BooleanParamUseCase(carts, t, t))
        presenter.attachView(view<CartView>())
        await("showCatalog")
        // Both calls pass "2", "3" and empty fields with false last; the first has an empty first
        // field, the second has "5".
        presenter.confirm("", "2", "3", "", "", false)
        presenter.confirm("5", "2", "3", "", "", false)
        await("showCartEmpty")
        // Each showProductInfo argument prints as an object of a nested class. Cutting off the
        // hash after '@' and everything up to the last '$' leaves its simple name:
        // "Outer$Failed@1a2b" gives "Failed". The empty field fails and the "5" loads.
        assertEquals(listOf("Failed", "Loaded"), calls.filter { it.startsWith("showProductInfo") }.map { it.substringBefore('@').substringAfterLast('$') })
        // The accepted first field becomes the apartment of the cart address in the cache.
        assertEquals("5", cache.cartAddress!!.apartment)
    }

    @Test
    fun onlyTheCustomersOwnCompensationIsSpent() {
        // Signs in: the code the stub sent is read back from stub.codes and exchanged for a token,
        // which is written to the cache the api was built with.
        api.sendSmsCode("+79000000005", "sms").blockingGet()
        cache.token = api.checkSmsCode("+79000000005", stub.codes.lastCode("+79000000005"), null, true, "gms").blockingGet().token
        // Gives this stub user compensation 7, worth 100, before the cart is filled.
        stub.users.getValue("+79000000005").compensations += JsonParser().parse("""{"id": 7, "amount": 100, "code": "C7"}""").asJsonObject
        fillCart()
        val presenter = CompensationPresenter(GetUserUseCase(users, t, t), GetCartUseCase(carts, t, t), ListParamsUseCase(t, t, carts))
        presenter.attachView(view<SearchView>())
        // Only compensation 7 is offered, its amount printed as a Double.
        assertEquals("showFilters [Compensation(id=7, amount=100.0, code=C7)]", await("showFilters"))
        // Id 8 is not among this user's compensations.
        presenter.applyCompensations(listOf(7, 8))
        await("showSearchProgress")
        // 830 is the 930 cart total less compensation 7's 100, so id 8 took nothing off.
        assertEquals(830f, carts.getCart().blockingGet().totalAmount)
    }
}
