/*
 * Drives the order history, current order, courier position, finished order, rating and tips
 * presenters under Robolectric against the shop stub, with real order, address, city, cart and
 * user repositories wired over one API client. Views are dynamic proxies that record each call as
 * the method name plus a short description of its first argument, so expected lists read like
 * "showHistory 2". Tests first set up server state directly through the API (placeOrder,
 * complete), then attach a presenter and poll await for label prefixes. setUp routes the
 * computation scheduler to trampoline and points four URL properties at the stub; tearDown undoes
 * both and stops the server.
 */
package ru.obterel.android.presenter

import android.app.Application
import android.location.Location
import androidx.room.Room
import api.ApiServiceImpl
import app.address2.AddressServiceProvider
import app.adapters.OrderItem
import app.analytics.AnalyticsReporter
import app.catalog.PaymentTypeModel
import app.checkout.model.ModifierToCart
import app.city.CityMapper
import app.domain.usecase.CurrentOrderUseCase
import app.domain.usecase.LocationCheckUseCase
import app.domain.usecase.OrderItemsUseCase
import app.domain.usecase.OrderObserverUseCase
import app.domain.usecase.OrderRatingUseCase
import app.domain.usecase.OrderScoreUseCase
import app.domain.usecase.PagedOrdersUseCase
import app.domain.usecase.ScoreOrderUseCase
import app.domain.usecase.TipsReceiptUseCase
import app.mapper.CommentMapper
import app.mapper.ContactsMapper
import app.mapper.DepartmentInfoMapper
import app.mapper.GeoMapper
import app.mapper.RestaurantMapper
import app.mapper.RestaurantsMapper
import app.mapper.RouteMapper
import app.mapper.StoreMapper
import app.mapper.TripMapper
import app.mapper.WorkTimeMapper
import app.mapping2.EntityMapper
import app.mapping2.TypeMapper
import app.mvp.view.CheckoutView
import app.mvp.view.HistoryView
import app.mvp.view.OrderView2
import app.mvp.view.PaymentView
import app.mvp.view.ProductDetailsView
import app.mvp.view.ProfileView
import app.mvp.view.ReviewView
import app.network.error.ErrorLogger
import app.remote.ApiServiceProvider
import app.repository.AddressRepositoryImpl
import app.repository.LocationRepository
import app.repository.OrderRepositoryImpl
import app.repository.UserRepository
import app.repository2.RepositoryFactory
import app.repository3.RemoteDataSourceHolder
import app.mapper.CompensationMapper
import app.mapper.EntityPairMapper
import app.mapper.ListingMapper
import app.mapper.ProfileMapper
import app.mapper.GiftMapper
import app.mapper2.AddressMapper
import app.mapper2.OfferMapper
import app.repository.GeoGiftsFactory
import app.usecase2.UpdateStatusUseCase
import domain.usecase2.GetOrderUseCase
import domain.usecase2.GetRouteUseCase
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import location.LocationProvider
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
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.db.AppDatabase
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import usecase.GetCityRestaurantsUseCase
import usecase2.CartRequestUseCase
import usecase2.DeleteCartUseCase
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** The orders screens' presenters against the shop stub, joined to the repositories as the flow component joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersPresentersTest {
    private val stub = ShopStub().start()
    private val calls = CopyOnWriteArrayList<String>()
    /**
     * Passed to every use case and the error logger; runs scheduled work on the subscribing
     * thread.
     */
    private val t = Schedulers.trampoline()

    @Before
    fun setUp() {
        // Work put on Schedulers.computation(), such as timers, then runs on the subscribing
        // thread as well.
        RxJavaPlugins.setComputationSchedulerHandler { t }
        HostKeyStoreProvider.install()
        System.setProperty("shop.base.url", stub.url())
        System.setProperty("shop.fallback.url", stub.url())
        System.setProperty("shop.log.url", stub.url("collector/"))
        // Routing requests go to the routing path on the same stub.
        System.setProperty("shop.routing.url", stub.url("routing/"))
    }

    @After
    fun tearDown() {
        // Restores the default scheduler handlers so other tests are unaffected.
        RxJavaPlugins.reset()
        listOf("shop.base.url", "shop.fallback.url", "shop.log.url", "shop.routing.url").forEach { System.clearProperty(it) }
        stub.server.shutdown()
    }

    private val cache by lazy { AppCache(RuntimeEnvironment.getApplication()) }
    private val api by lazy { ApiServiceImpl(cache, ErrorLogger(cache, t, t)) }
    private val orders by lazy { OrderRepositoryImpl(ApiServiceProvider(api), StoreMapper(GeoMapper(), CommentMapper(), ContactsMapper()), TripMapper()) }
    /**
     * Fixed coordinates (55.75, 37.61) serve both as the device location and as the point sent
     * when the customer reports arriving.
     */
    private val here = Location("test").apply { latitude = 55.75; longitude = 37.61 }
    private val prices by lazy {
        // The location provider always emits the fixed point, so route and address lookups do not
        // depend on a real device.
        AddressRepositoryImpl(AddressServiceProvider(cache, api, object : LocationProvider {
            override val currentLocation: Single<Location> = Single.just(here)
        }), GeoMapper(), cache, RouteMapper())
    }
    private val cities by lazy {
        // A file-backed Room database named local.db in the Robolectric application; it is only
        // built when a test first uses cities.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "local.db").build()
        LocationRepository(RepositoryFactory(api, db, CityMapper(), app.store.StoreMapper()),
            RestaurantMapper(RestaurantsMapper(WorkTimeMapper()), WorkTimeMapper(), DepartmentInfoMapper(ContactsMapper())), cache)
    }
    private val carts by lazy {
        GeoGiftsFactory.newInstance(OrderApiProvider(api), OfferMapper(GeoMapper(), CommentMapper(), CompensationMapper(), AddressMapper()),
            GeoMapper(), GiftMapper(), cache, RuntimeEnvironment.getApplication())
    }
    private val users by lazy {
        val profiles = ProfileMapper(CompensationMapper())
        UserRepository(cache, RemoteDataSourceHolder(api, cache, profiles, ListingMapper()), profiles, EntityPairMapper(), GeoMapper(),
            RuntimeEnvironment.getApplication())
    }

    /** A view of any of the interfaces that records each call by its method name and first argument. */
    private inline fun <reified V : MvpView> view(): V = kept(Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            "toString" -> "view"
            else -> { calls += listOfNotNull(m.name, args?.firstOrNull()?.let(::describe)).joinToString(" "); null }
        }
    } as V)

    /** Moxy holds its views weakly: the test keeps them. */
    private val views = mutableListOf<Any>()
    /**
     * Returns the same object after keeping it; the proxy-building view() wraps its result in it.
     */
    private fun <T : Any> kept(view: T): T = view.also { views += it }

    /**
     * Shortens the first argument for a label: a list becomes its size, an Order becomes "#id", a
     * string stays as is, anything else is cut to 40 characters of toString. A list of two orders
     * gives "showHistory 2".
     */
    private fun describe(arg: Any): String = when (arg) {
        is List<*> -> "${arg.size}"
        is app.delivery.Order -> "#${arg.id}"
        is String -> arg
        else -> arg.toString().take(40)
    }

    /**
     * Waits up to 15 s until every given prefix has appeared in at least one call, then returns a
     * snapshot of the whole list even on timeout.
     */
    private fun await(vararg names: String): List<String> {
        val end = System.currentTimeMillis() + 15000
        // Matching is by prefix, so "showPayNotice" is satisfied by any status it carries.
        while (!names.all { n -> calls.any { it.startsWith(n) } } && System.currentTimeMillis() < end) Thread.sleep(10)
        return calls.toList()
    }

    /** Signs in and places a cash order of one product; returns the order's number. */
    private fun placeOrder(phone: String): String {
        api.sendSmsCode(phone, "sms").blockingGet()
        // Reads the code the stub issued, checks it and stores the returned token in the shared
        // cache that the API client was built with.
        cache.token = api.checkSmsCode(phone, stub.codes.lastCode(phone), null, true, "gms").blockingGet().token
        api.chooseDelivery()
        // Product 101 at quantity 2.0; the repeat test later expects exactly this item back in the
        // cart.
        api.addItemToCart(101, null, 2.0, emptyList<ModifierToCart>(), null, null).blockingGet()
        return api.createOrder(null, "cash", null, null, null).blockingGet().number!!
    }

    /** The customer reports arriving, which the stub counts as the order's completion. */
    private fun complete() = api.sendSelfCarArrived(here.latitude, here.longitude).blockingGet()

    /**
     * A reporter whose every method returns null.
     */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsReporter::class.java)) { _, _, _ -> null } as AnalyticsReporter

    @Test
    fun theHistoryListsAllTheOrdersThenNeedsNoMorePages() {
        // placeOrder plus a second order of the same product leaves two orders in the history,
        // hence "showHistory 2".
        placeOrder("+79000000011")
        api.addItemToCart(101, null, 2.0, emptyList<ModifierToCart>(), null, null).blockingGet()
        api.createOrder(null, "cash", null, null, null).blockingGet()
        val presenter = OrdersHistoryPresenter(PagedOrdersUseCase(orders, t, t), OrderObserverUseCase(orders, t))
        presenter.attachView(view<HistoryView>())
        assertEquals(listOf("showLoading false", "setHistoryVisible false", "setHistoryVisible false", "showHistory 2", "setHistoryLoading false"),
            await("setHistoryLoading"))
    }

    @Test
    fun theHistoryOffersARetryWhenTheServerIsUnreachable() {
        // The server is gone before the presenter loads anything.
        stub.server.shutdown()
        val presenter = OrdersHistoryPresenter(PagedOrdersUseCase(orders, t, t), OrderObserverUseCase(orders, t))
        presenter.attachView(view<HistoryView>())
        // Only the last label is checked: the final showLoading call must carry true.
        assertEquals("showLoading true", await("showLoading true").last())
    }

    @Test
    fun theCurrentOrderShowsItsStatusAndCourierThenTheArrivalDisablesItsButton() {
        val number = placeOrder("+79000000012")
        val presenter = OrderPresenter(reporter, cache, CurrentOrderUseCase(orders, t, t), OrderScoreUseCase(orders, t, t), OrderItemsUseCase(orders, t, t),
            GetOrderUseCase(orders, t, t), GetCityRestaurantsUseCase(cities, t, t), LocationCheckUseCase(prices, orders, t, t), GetRouteUseCase(prices, t, t),
            TypeMapper(cache), EntityMapper(), UpdateStatusUseCase(users, t, t), CartRequestUseCase(carts, t, t))
        presenter.attachView(view<CheckoutView>())
        // Waits for the status notice, the route diff and the loader to all appear.
        val shown = await("showPayNotice", "showOrderDiff", "showCheckoutLoader")
        // Checks presence only, not order; the Order's id equals the order number read as an
        // integer.
        assertTrue(shown.containsAll(listOf("showName $number", "showShipment #${number.toInt()}", "showPayNotice Принят", "setEditable false", "showCheckoutLoader")))
        calls.clear()
        // Reporting arrival must show a confirmation, then the new status.
        presenter.onSelfCarArrivedClick()
        assertEquals(listOf("showOverlay true", "showOverlay false", "showConfirm", "showPayNotice Машина у ресторана"), await("showPayNotice"))
    }

    @Test
    fun theCourierIsShownOnItsWayToTheAddress() {
        val number = placeOrder("+79000000013")
        val presenter = CourierPositionPresenter(GetOrderUseCase(orders, t, t), CurrentOrderUseCase(orders, t, t), GetCityRestaurantsUseCase(cities, t, t),
            GetRouteUseCase(prices, t, t))
        // The order number is set before attaching, since attachView starts the load.
        presenter.setOrderNumber(number)
        presenter.attachView(view<ProfileView>())
        val shown = await("showOrderDiff")
        // The last label carries a shortened toString, so it is checked by prefix only.
        assertEquals(listOf("showName $number", "showOverlay true", "setEditable false", "showOverlay false"), shown.dropLast(1))
        assertTrue(shown.last().startsWith("showOrderDiff"))
    }

    @Test
    fun aFinishedOrderNotTheLastIsRepeatedIntoTheCartAndCancelledWithTheRestaurantsPhone() {
        val number = placeOrder("+79000000014")
        // The first order is completed, then a second is placed, so the first is finished but not
        // the latest.
        complete()
        api.addItemToCart(201, null, 1.0, emptyList<ModifierToCart>(), null, null).blockingGet()
        api.createOrder(null, "cash", null, null, null).blockingGet()
        val presenter = FinishedOrderPresenter(OrderScoreUseCase(orders, t, t), CartRequestUseCase(carts, t, t), TypeMapper(cache), EntityMapper(),
            DeleteCartUseCase(carts, t, t))
        presenter.setOrderId(number.toInt())
        presenter.attachView(view<ProductDetailsView>())
        assertEquals(listOf("showOverlay true", "showOverlay false", "showReviews #${number.toInt()}"), await("showReviews"))
        calls.clear()
        // Repeating must leave the cart holding only the first order's item, 101 at 2.0.
        presenter.repeatOrder()
        assertEquals(listOf("showOverlay true", "showOverlay false", "hideProduct"), await("hideProduct"))
        assertEquals(listOf(101 to 2.0), api.getCartItems(null).blockingGet().items!!.map { it.id to it.quantity })
        calls.clear()
        presenter.cancelOrder()
        // Cancelling records exactly one call at once, and it carries the order number first.
        assertTrue(calls.single().startsWith("showProductInfo ${number.toInt()}"))
    }

    @Test
    fun aRatingIsSentWithTheDishMarks() {
        val number = placeOrder("+79000000015")
        complete()
        val presenter = RatingOrderRedesignPresenter(OrderScoreUseCase(orders, t, t), OrderRatingUseCase(orders, users, t, t), reporter)
        presenter.setOrderId(number.toInt())
        presenter.attachView(view<PaymentView>())
        // showTags 1 is the size of the list it receives.
        assertEquals(listOf("showShipmentDetails #${number.toInt()}", "showTags 1"), await("showTags"))
        presenter.setOrderScore(5)
        // The dish mark needs the order-product id, read from the server's copy of the order.
        presenter.setDishScore(OrderItem.Good(101, api.getOrderById(number.toInt(), true).blockingGet().products!!.first().orderProductId))
        presenter.sendScore("Вкусно")
        assertEquals("showPaymentStep ${number.toInt()}", await("showPaymentStep").last())
        // The server must now mark the order as scored.
        assertTrue(api.getOrderById(number.toInt(), true).blockingGet().hasScore)
    }

    @Test
    fun tipsGoToThePaymentPageAndTheReceiptWaitsForThePayment() {
        val number = placeOrder("+79000000016")
        val tips = TipsPresenter(TypeMapper(cache), ScoreOrderUseCase(orders, t, t))
        // One payment type, so showOffers receives a list of size 1.
        tips.setArguments(number.toInt(), listOf(PaymentTypeModel("online", "Картой", null, null, false, false, null, null)))
        tips.attachView(view<OrderView2>())
        tips.pay(100)
        // The payment page address is the stub URL plus pay/tips- and the order number.
        assertEquals(listOf("showOffers 1", "showOverlay true", "showOverlay false", "showCode ${stub.url()}pay/tips-$number"), await("showCode"))
        calls.clear()
        val receipt = TipsReceiptPresenter(TipsReceiptUseCase(orders, t, t))
        receipt.setTipId(number.toInt())
        receipt.attachView(view<ReviewView>())
        // Before payment the receipt screen shows its form.
        assertEquals("showReviewForm", await("showReviewForm").last())
        stub.billing.markPaid("tips-$number")
        receipt.loadReceipt()
        // Once the stub marks the tip paid, reloading yields the receipt address under receipts/.
        assertEquals("showReviewError ${stub.url("receipts/tips-$number")}", await("showReviewError").last())
    }
}
