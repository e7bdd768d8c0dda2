/*
 * Runs the main screen's presenters (sort choice, catalog, search, delivery-range check and
 * profile drawer) against the shop stub, with repositories built lazily over one AppCache and
 * ApiServiceImpl. Each view subclasses the inner Recording class, which registers itself in views
 * and turns every BaseView and OverlayView command into a short line in calls. Each test's view
 * adds its own commands the same way. awaitCall polls that list because answers arrive on OkHttp's
 * thread, and the tests then compare the whole list, a filter of it or a set. Tests that need a
 * user first sign in with the stub's SMS code.
 */
package ru.obterel.android.presenter

import android.app.Application
import androidx.room.Room
import api.ApiServiceImpl
import app.adapters.CardItem
import app.analytics.AnalyticsReporter
import app.analytics.AuthorizationType
import app.analytics.ButtonType
import app.api.CatalogApi
import app.api.PriceApi
import app.api.ShopApi
import app.base.BaseView
import app.base.OverlayView
import app.catalog.CatalogItemModel
import app.catalog.CategoryModel
import app.city.CityMapper
import app.delivery.Cart
import app.delivery.CartItem
import app.delivery.CatalogSort
import app.delivery.Compensation
import app.delivery.Discount
import app.delivery.Order
import app.delivery.OrderInfo
import app.delivery.OrderNotification
import app.delivery.OrderType
import app.delivery.PromoPage
import app.delivery.User
import app.domain.usecase.OrderObserverUseCase
import app.domain.usecase.PagedOrdersUseCase
import app.geo.Coordinates
import app.mapper.CommentMapper
import app.mapper.CompensationMapper
import app.mapper.ContactsMapper
import app.mapper.DepartmentInfoMapper
import app.mapper.DishMapper
import app.mapper.EntityPairMapper
import app.mapper.GeoMapper
import app.mapper.GiftMapper
import app.mapper.ListingMapper
import app.mapper.PaymentMapper
import app.mapper.ProfileMapper
import app.mapper.RestaurantMapper
import app.mapper.RestaurantsMapper
import app.mapper.SectionMapper
import app.mapper.StoreMapper
import app.mapper.TripMapper
import app.mapper.WorkTimeMapper
import app.mapper2.AddressMapper
import app.mapper2.OfferMapper
import app.mapping2.ProductMapper
import app.mvp.view.CompareView
import app.mvp.view.DeliveryView2
import app.mvp.view.SearchView2
import app.mvp.view.ShopView
import app.network.error.ErrorLogger
import app.remote.ApiServiceProvider
import app.repository.CartRepositoryImpl
import app.repository.CatalogRepositoryImpl
import app.repository.LocationRepository
import app.repository.OrderRepositoryImpl
import app.repository.SettingsRepository
import app.repository.UserRepository
import app.repository2.RepositoryFactory
import app.repository3.RemoteDataSourceHolder
import app.settings.Settings2
import app.usecase2.CheckPhoneUseCase
import app.usecase2.CurrentUserUseCase
import app.usecase2.SearchHistoryUseCase
import app.usecase2.UpdateStatusUseCase
import catalog.CatalogModule
import domain.usecase.GetCartShippingUseCase
import domain.usecase.GetSortedCatalogUseCase
import domain.usecase.IsAvailableUseCase
import domain.usecase.ObserveCartItemsUseCase
import domain.usecase.ObserveDataUseCase
import domain.usecase.SearchCatalogUseCase
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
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
import settings.SettingsRepositoryProvider
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import usecase.GetRestaurantsUseCase
import usecase2.AddItemUseCase
import usecase2.GetCacheUseCase
import usecase2.GetCartUseCase
import usecase2.UpdateItemsUseCase
import usecase3.CheckDeliveryAvailabilityUseCase
import usecase3.ExistUnreadMessagesUseCase

/** The presenters of the main screen, its catalog, search and sort, against the shop stub, joined as the app joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomePresentersTest : StubPresenterTest() {
    /**
     * Short texts from the views and the reporter, copy-on-write because answers add to them from
     * OkHttp's thread while the test reads.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * Use cases get this trampoline for both schedulers, so their work runs where it is triggered.
     */
    private val t = Schedulers.trampoline()

    /** Answers arrive on OkHttp's thread: waits until the view got a call that matches. */
    private fun awaitCall(prefix: String): List<String> {
        // Waits up to 5 seconds for any call with the prefix and returns a copy of all calls
        // either way. It never throws, so on a timeout the caller's assertion fails and shows the
        // list.
        val end = System.currentTimeMillis() + 5000
        while (calls.none { it.startsWith(prefix) } && System.currentTimeMillis() < end) Thread.sleep(10)
        return calls.toList()
    }

    /**
     * Strong references to every Recording, filled by its init block.
     */
    private val views = mutableListOf<Any>()

    /**
     * Open so each test can add its own view interface, and inner so it writes to this test
     * instance's calls and views.
     */
    private open inner class Recording : BaseView, OverlayView {
        init { views += this } // Moxy holds its views weakly: the test keeps them
        // These lines, such as "overlay true", are what the search test checks around each
        // request.
        override fun showOverlay(isShown: Boolean) { calls += "overlay $isShown" }
        override fun showError(throwable: Throwable) { calls += "error ${throwable.message}" }
        override fun showDefaultError() { calls += "default error" }
        override fun showMessage(message: String?) { calls += "message $message" }
        override fun showErrorRes(resId: Int) { calls += "error res $resId" }
        override fun showMessageFormatted(resId: Int, vararg formatArgs: Any) { calls += "formatted $resId" }
    }

    /**
     * Only reportAddToCart records, as "reported id category"; every other report does nothing.
     */
    private val reporter = object : AnalyticsReporter {
        override fun reportAuthorization(typeAuthorization: AuthorizationType) = Unit
        override fun reportCartSize(cartSize: Int, amount: Float) = Unit
        override fun reportAddToCart(id: Int, name: String, total: Double, quantity: Double, category: String, sourceScreenName: String) { calls += "reported $id $category" }
        override fun reportCartCleared() = Unit
        override fun reportScreen(screenName: String?) = Unit
        override fun reportDeliveryChange(type: OrderType.DeliveryType) = Unit
        override fun reportPurchase(orderNumber: String, amount: Int, items: List<CartItem>, notificationsEnabled: Boolean) = Unit
        override fun reportButtonClick(button: ButtonType, map: Map<String, String>?) = Unit
        override fun reportPushEnabled(enabled: Boolean) = Unit
    }

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so it is built inside the test; the api and all repositories share it, including the
     * token signIn writes.
     */
    private val cache by lazy { AppCache(context) }
    private val api by lazy { ApiServiceImpl(cache, ErrorLogger(cache, t, t)) }
    private val users by lazy {
        val profiles = ProfileMapper(CompensationMapper())
        UserRepository(cache, RemoteDataSourceHolder(api, cache, profiles, ListingMapper()), profiles, EntityPairMapper(), GeoMapper(), context)
    }
    /**
     * The catalog repository, shared by the sort, catalog and search presenters.
     */
    private val menu by lazy { CatalogRepositoryImpl(CatalogModule(DishMapper(CommentMapper()), SectionMapper(DishMapper(CommentMapper())), api, cache)) }
    /**
     * The cart repository, shared by the catalog and search presenters.
     */
    private val shop by lazy {
        CartRepositoryImpl(OrderApiProvider(api), OfferMapper(GeoMapper(), CommentMapper(), CompensationMapper(), AddressMapper()), GeoMapper(), GiftMapper(), cache, context)
    }

    private fun signIn(phone: String) {
        // The stub sends a code, which is read back from stub.codes and exchanged for a token;
        // storing the token in the shared cache signs in the calls that follow.
        api.sendSmsCode(phone, "sms").blockingGet()
        cache.token = api.checkSmsCode(phone, stub.codes.lastCode(phone), null, true, "gms").blockingGet().token
    }

    /**
     * The catalog and cart repositories back all of its use cases; ObserveDataUseCase and
     * ObserveCartItemsUseCase take a single scheduler.
     */
    private fun catalogPresenter() = CatalogPresenter(reporter, GetCartUseCase(shop, t, t), GetCartShippingUseCase(menu, shop, t, t), ProductMapper(),
        AddItemUseCase(shop, t, t), UpdateItemsUseCase(shop, t, t), ObserveDataUseCase(menu, t), ObserveCartItemsUseCase(menu, t), GetCacheUseCase(shop, t, t))

    /** The catalog's view: records the catalog commands, keeps the last catalog shown. */
    private inner class CatalogRecording : Recording(), DeliveryView2 {
        // The last catalog shown, kept so a test can pick a product out of it.
        var shown: List<Pair<CategoryModel, List<CatalogItemModel>>> = emptyList()

        // The recorded words follow what the tests check, not the method names: setLoading becomes
        // "shimmer" and showLoading becomes "connection error".
        override fun setLoading(loading: Boolean) { calls += "shimmer $loading" }
        override fun showLoading(show: Boolean) { calls += "connection error $show" }
        override fun showFilters(routeOptions: List<Pair<CategoryModel, List<CatalogItemModel>>>, error: Boolean) {
            shown = routeOptions
            // A Pair prints as "(a, b)", so each category shows as, for example, "(Роллы, [101,
            // 102])".
            calls += "items ${routeOptions.map { it.first.title to it.second.map { p -> p.id } }}"
        }
        override fun showFilterResults(pairs: List<Pair<CategoryModel, List<CatalogItemModel>>>) = Unit
        // Records the values in order: in the catalog test, "count 2 201 1.0" is current 2,
        // minimum 201 and the cart item's quantity 1.0.
        override fun showProductCount(current: Int, minimum: Int, productId: CartItem) { calls += "count $current $minimum ${productId.quantity}" }
        // In the same way, "cleared 201 2" is maxPrice 201 and minPrice 2.
        override fun showPriceRange(maxPrice: Int, minPrice: Int) { calls += "cleared $maxPrice $minPrice" }
        override fun showNoShops() { calls += "empty" }
        override fun showSelectedIndices(index: Int, items: IntArray) = Unit
        override fun hideLoading() = Unit
        override fun showPayment(orderId: OrderInfo) = Unit
        override fun showDeliveryType(price: String, dateTime: String, deliveryAddress: String, paymentStatus: Boolean, selectedItemIndex: Int) = Unit
        override fun showDiscounts(cards: List<Compensation>, promos: List<Discount>, deliveryAvailable: Boolean) = Unit
        override fun showShops(shops: List<PromoPage>) = Unit
        override fun showDeliveryError() = Unit
        override fun showRange(cutoff: Int?, median: Int?) = Unit
        override fun setFilterApplied(filterApplied: Boolean) = Unit
        override fun showSort(sort: OrderNotification) = Unit
        override fun showAddressDetails(arrival: Cart) = Unit
    }

    @Test
    fun aChosenSortIsSavedAndMarkedNextTime() {
        // Each call makes a fresh presenter over the same catalog repository, so the second one
        // can learn the choice only through that repository or the cache.
        fun presenter() = SortCatalogPresenter(IsAvailableUseCase(menu, t, t), GetSortedCatalogUseCase(menu, t, t))
        val view = object : Recording(), CompareView {
            override fun showCompare(filters: List<CatalogSort>, selected: CatalogSort) { calls += "sorts ${filters.size} ${selected.type}" }
            override fun showCompareLoader() { calls += "closed" }
        }
        val first = presenter()
        first.attachView(view)
        first.selectSort(CatalogSort(CatalogSort.SortType.RATING, CatalogSort.SortOrder.DESC))
        // The second presenter is attached to the same view, so its calls follow the first one's
        // in one list.
        presenter().attachView(view)
        // Four sorts with DEFAULT marked, then "closed" after the choice, then the same four with
        // RATING marked.
        assertEquals(listOf("sorts 4 DEFAULT", "closed", "sorts 4 RATING"), calls)
    }

    @Test
    fun theCatalogShowsByCategoryAndItsCounterAddsToTheCart() {
        // Delivery is chosen on the stub before the presenter loads anything.
        api.chooseDelivery()
        val presenter = catalogPresenter()
        val view = CatalogRecording()
        presenter.attachView(view)
        // Three categories with their product ids, in order. The first shimmer call must show the
        // shimmer, not hide it.
        assertEquals("items [(Роллы, [101, 102]), (Напитки, [201]), (Комбо и сеты, [301, 302])]", awaitCall("items").first { it.startsWith("items") })
        assertEquals("shimmer true", calls.first { it.startsWith("shimmer") })
        calls.clear()

        // Drink 201 is taken from the last catalog shown, so the event carries the product as the
        // presenter rendered it.
        val drink = view.shown.flatMap { it.second }.single { it.id == 201 }
        // "home" is the source screen.
        presenter.onCardEvent(CardItem(drink, CardItem.CardAction.ADD), "home")
        // A second render of the catalog may still hide the shimmer meanwhile.
        assertEquals(listOf("reported 201 Напитки", "count 2 201 1.0"), awaitCall("count").filterNot { it.startsWith("shimmer") })
        calls.clear()
        presenter.onCardEvent(CardItem(drink, CardItem.CardAction.REMOVE), "home")
        // Removing the single drink records only the cleared line.
        assertEquals(listOf("cleared 201 2"), awaitCall("cleared"))
    }

    @Test
    fun theCatalogOffersARetryWhenItCannotLoad() {
        // The stub is shut before the presenter is built, so the catalog request goes unanswered.
        stub.server.shutdown()
        val presenter = catalogPresenter()
        val view = CatalogRecording()
        presenter.attachView(view)
        // The whole sequence, in order: connection error hidden, shimmer shown then hidden,
        // connection error shown. awaitCall returns every call, so no other may appear.
        assertEquals(listOf("connection error false", "shimmer true", "shimmer false", "connection error true"), awaitCall("connection error true"))
    }

    @Test
    fun searchFindsProductsRemembersTheRequestAndSaysWhenNothingIsFound() {
        // Signs in so the search history belongs to this stub user.
        signIn("+79000000011")
        // ProductMapper fills two different argument slots.
        val presenter = SearchPresenter(AddItemUseCase(shop, t, t), SearchCatalogUseCase(menu, t, t), GetCacheUseCase(shop, t, t), GetCartUseCase(shop, t, t),
            ProductMapper(), UpdateItemsUseCase(shop, t, t), SearchHistoryUseCase(users, t, t), CheckPhoneUseCase(users, t, t), IsAvailableUseCase(menu, t, t),
            GetCartShippingUseCase(menu, shop, t, t), ProductMapper(), reporter)
        val view = object : Recording(), SearchView2 {
            override fun showResultCount(count: Int) { calls += "card $count" }
            override fun showEmptyResults() { calls += "nothing found" }
            override fun showResults(results: List<CatalogItemModel>, expand: Boolean) { calls += "results ${results.map { it.id }}" }
            override fun showTags(recent: List<String>) { calls += "tags $recent" }
            override fun showPageNumber(ids: Int) { calls += "updated $ids" }
        }
        presenter.attachView(view)
        // On attach only the recent requests are shown, already holding "ролл".
        assertEquals(listOf("tags [ролл]"), awaitCall("tags"))
        calls.clear()
        // The spaces around the request do not reach the remembered tag.
        presenter.search(" огурц ")
        awaitCall("tags")
        // The loader is shown and hidden around the request, then product 102 comes back, then the
        // history.
        assertEquals(listOf("overlay true", "overlay false", "results [102]", "tags [огурц]"), calls)
        calls.clear()
        presenter.search("пицца")
        awaitCall("tags")
        // No match gives "nothing found", and the newest request comes first in the history.
        assertEquals(listOf("overlay true", "overlay false", "nothing found", "tags [пицца, огурц]"), calls)
        // A request cleared before it is answered leaves no loader.
        calls.clear()
        presenter.search("ролл")
        presenter.search("")
        assertEquals(listOf("overlay true", "overlay false", "results []"), awaitCall("results"))
    }

    @Test
    fun aCartThatNeverAnswersCountsAsFarAwayAfterTenSeconds() {
        // A virtual clock for the computation scheduler, so nothing timed happens until the clock
        // is advanced.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // A proxy of the interface whose every method returns the same answer.
        fun <T> answering(type: Class<T>, answer: Any?) = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> answer })
        // PriceApi gives coordinates, CatalogApi answers null and ShopApi a Single that never
        // emits, so the cart never arrives.
        val check = CheckDeliveryAvailabilityUseCase(SettingsRepository(SettingsRepositoryProvider(api), PaymentMapper(), cache),
            answering(PriceApi::class.java, Single.just(Coordinates(55.76, 37.611))), answering(CatalogApi::class.java, null),
            answering(ShopApi::class.java, Single.never<Cart>()), t, t).execute(null).test()
        // The check emits true once 10 virtual seconds have passed.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        check.assertValue(true)
    }

    @Test
    fun theDrawerShowsTheUserTheOrdersInProgressAndTheRestaurants() {
        signIn("+79000000012")
        api.chooseDelivery()
        // One order of two rolls is created with cash, and its number is what the drawer must
        // list.
        api.addItemToCart(101, null, 2.0, emptyList(), null, null).blockingGet()
        val number = api.createOrder(null, "cash", null, null, null).blockingGet().number
        val orders = OrderRepositoryImpl(ApiServiceProvider(api), StoreMapper(GeoMapper(), CommentMapper(), ContactsMapper()), TripMapper())
        // The city repository here is backed by a Room file named local.db.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "local.db").build()
        val cities = LocationRepository(RepositoryFactory(api, db, CityMapper(), app.store.StoreMapper()),
            RestaurantMapper(RestaurantsMapper(WorkTimeMapper()), WorkTimeMapper(), DepartmentInfoMapper(ContactsMapper())), cache)
        // City 1 is selected and the cities are loaded, blocking, before the presenter is built.
        cache.selectCity(1)
        cities.getCities().blockingGet()
        // GetRestaurantsUseCase subscribes on Schedulers.io(), a real background thread, while
        // every other use case runs on the trampoline.
        val presenter = ProfilePresenter(cache, CurrentUserUseCase(users, t, t), PagedOrdersUseCase(orders, t, t), OrderObserverUseCase(orders, t),
            GetRestaurantsUseCase(cities, Schedulers.io(), t), UpdateStatusUseCase(users, t, t),
            ExistUnreadMessagesUseCase(SettingsRepository(SettingsRepositoryProvider(api), PaymentMapper(), cache), t, t))
        val view = object : Recording(), ShopView {
            // Each command becomes a short line: the shop-open flag as "unread", orders by code,
            // the user by phone number, and the restaurant count.
            override fun setShopOpen(shopOpen: Boolean) { calls += "unread $shopOpen" }
            override fun showShops(shops: List<Order>) { calls += "orders ${shops.map { it.code }}" }
            override fun showInvoice(user: User) { calls += "user ${user.phoneNumber}" }
            override fun showSegment(settings: Settings2, user: User) = Unit
            override fun showShopCount(shopCount: Int) { calls += "restaurants $shopCount" }
        }
        presenter.attachView(view)
        // Waits for orders and restaurants, which may come in either order, before the final wait
        // for the user.
        awaitCall("orders")
        awaitCall("restaurants")
        // Compared as a set, so arrival order and repeats do not matter: one restaurant, no unread
        // messages, the signed-in user, and only the order made above.
        assertEquals(setOf("restaurants 1", "unread false", "user +79000000012", "orders [$number]"), awaitCall("user").toSet())
    }
}
