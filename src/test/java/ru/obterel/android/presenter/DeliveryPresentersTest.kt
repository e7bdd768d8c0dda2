/*
 * Runs the delivery screens' presenters (city choice, delivery type and pickup point, address
 * search) against a shop stub that this class starts and stops itself. setUp points the api's URLs
 * at the stub through system properties and makes one warm-up request; tearDown undoes the RxJava
 * hooks and the properties and shuts the server. Repositories are built lazily over one AppCache
 * and ApiServiceImpl, and every use case gets trampoline schedulers. Views and the reporter are
 * proxies that write into one calls list, which await polls because network answers arrive on
 * another thread.
 */
package ru.obterel.android.presenter

import android.app.Application
import android.location.Location
import androidx.room.Room
import api.ApiServiceImpl
import app.address2.AddressServiceProvider
import app.analytics.AnalyticsReporter
import app.city.CityMapper
import app.delivery.OrderType.DeliveryType
import app.location.LocationService
import app.mapper.CommentMapper
import app.mapper.CompensationMapper
import app.mapper.ContactsMapper
import app.mapper.DepartmentInfoMapper
import app.mapper.DishMapper
import app.mapper.GeoMapper
import app.mapper.GiftMapper
import app.mapper.RestaurantMapper
import app.mapper.RestaurantsMapper
import app.mapper.RouteMapper
import app.mapper.SectionMapper
import app.mapper.WorkTimeMapper
import app.mapper.PaymentMapper
import app.mapper.ListingMapper
import app.mapper.ProfileMapper
import app.mapper.EntityPairMapper
import app.mapper2.OfferMapper
import app.mapping2.AddressMapper
import app.mvp.view.CatalogView
import app.mvp.view.FavoritesView
import app.mvp.view.LoaderView
import app.mvp.view.SettingsView
import app.network.error.ErrorLogger
import app.repository.AddressRepositoryImpl
import app.repository.CatalogRepositoryImpl
import app.repository.GeoGiftsFactory
import app.repository.LocationRepository
import app.repository.SettingsRepository
import app.repository.UserRepository
import app.repository2.RepositoryFactory
import app.repository3.RemoteDataSourceHolder
import app.usecase2.UserAddressesUseCase
import catalog.CatalogModule
import city.SelectCityUseCase
import domain.usecase2.GetCoordinatesUseCase
import domain.usecase2.GetCurrentLocationUseCase
import domain.usecase2.GetLocationInfoUseCase
import domain.usecase2.GetPriceTimeUseCase
import domain.usecase2.SearchAddressUseCase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import ru.obterel.android.presenter.select_city.SelectCityPresenter
import ru.obterel.android.presenter.select_city.SelectDeliveryFlowPresenter
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter
import settings.SettingsRepositoryProvider
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import usecase.GetRestaurantListByIdUseCase
import usecase2.CartByIdUseCase
import usecase2.DeliveryUpdateUseCase
import usecase2.GetCartUseCase
import usecase3.MarkDeliveryAddressUseCase
import java.lang.reflect.Proxy

/** The delivery flow's presenters against the shop stub, joined as the components join them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryPresentersTest {
    /**
     * Started while the instance is built. JUnit 4 makes a new instance for each test, so each
     * test gets its own stub, which tearDown shuts down.
     */
    private val stub = ShopStub().start()
    /**
     * Every recorded call, in arrival order. It is copy-on-write because answers add to it from
     * another thread while await reads it.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * io and main are both trampolines, so each use case subscribes and delivers on the thread
     * that triggers it.
     */
    private val io = Schedulers.trampoline()
    private val main = Schedulers.trampoline()

    @Before
    fun setUp() {
        // Operators that default to the computation scheduler also run on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // Errors RxJava cannot deliver are recorded as "rx error ..." so they show up in await's
        // failure message.
        RxJavaPlugins.setErrorHandler { calls += "rx error $it" }
        HostKeyStoreProvider.install()
        // The base, fallback and log URLs all point at the stub, the log one at its collector/
        // path. They are set before the lazy api is first touched by the warm-up request below.
        System.setProperty("shop.base.url", stub.url())
        System.setProperty("shop.fallback.url", stub.url())
        System.setProperty("shop.log.url", stub.url("collector/"))
        // The JVM's first request made from a use case's chain never answers under Robolectric
        // (a direct one does): one is made and awaited here first.
        api.cities().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // Removes the scheduler and error hooks so they do not carry into other test classes.
        RxJavaPlugins.reset()
        listOf("shop.base.url", "shop.fallback.url", "shop.log.url").forEach { System.clearProperty(it) }
        // Shuts down this test's own stub server.
        stub.server.shutdown()
    }

    /** A view (or reporter) that records each call as "name arg arg". */
    private inline fun <reified T : Any> recorder(): T = kept(Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, a ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === a!![0]
            "toString" -> "recorder"
            else -> { calls += (listOf(m.name) + a.orEmpty().map { (it as? List<*>)?.size ?: it }).joinToString(" "); null }
        }
    } as T)

    /** Moxy holds its views weakly: the test keeps them. */
    private val views = mutableListOf<Any>()
    /**
     * Adds the view to views and returns the same instance, keeping it reachable for the whole
     * test.
     */
    private fun <T : Any> kept(view: T): T = view.also { views += it }

    /** Waits for a call starting with the text, and gives it. */
    private fun await(prefix: String): String {
        // Polls every 10 ms for up to 15 seconds and returns the first call with the prefix. A
        // later call with the same prefix is seen only after calls.clear().
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            calls.firstOrNull { it.startsWith(prefix) }?.let { return it }
            Thread.sleep(10)
        }
        // The failure message lists every call recorded.
        throw AssertionError("no $prefix in $calls")
    }

    private val cache by lazy { AppCache(context) }
    /**
     * Built on first touch, which is the warm-up request in setUp, after the URL properties are
     * set.
     */
    private val api by lazy { ApiServiceImpl(cache, ErrorLogger(cache, main, main)) }
    private val cities by lazy {
        // In memory, so no cities carry over between tests. allowMainThreadQueries lets Room query
        // on the calling thread, which under Robolectric is the test's own main thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        LocationRepository(RepositoryFactory(api, db, CityMapper(), app.store.StoreMapper()),
            RestaurantMapper(RestaurantsMapper(WorkTimeMapper()), WorkTimeMapper(), DepartmentInfoMapper(ContactsMapper())), cache)
    }
    /**
     * One cart repository behind every cart use case, so a saved delivery choice is visible
     * through carts.getCart().
     */
    private val carts by lazy {
        GeoGiftsFactory.newInstance(OrderApiProvider(api), OfferMapper(GeoMapper(), CommentMapper(), CompensationMapper(), app.mapper2.AddressMapper()),
            GeoMapper(), GiftMapper(), cache, context)
    }
    /**
     * One address repository behind the location, coordinates, price-time and address-search use
     * cases.
     */
    private val geo by lazy { AddressRepositoryImpl(AddressServiceProvider(cache, api, LocationService(context)), GeoMapper(), cache, RouteMapper()) }

    @Test
    fun theFlowOpensTheCityListUntilACityIsSelected() {
        val presenter = SelectDeliveryFlowPresenter(SelectCityUseCase(cities, io, main))
        presenter.attachView(recorder<LoaderView>())

        // With no city in the cache, continueFlow ends in hideFullLoader.
        presenter.continueFlow()
        await("hideFullLoader")
        // After city 1 is selected in the cache, the same call ends in showFullLoader.
        cache.selectCity(1)
        presenter.continueFlow()
        await("showFullLoader")
    }

    @Test
    fun aCityIsFoundByNameAndPickedInTheCart() {
        val presenter = SelectCityPresenter(SelectCityUseCase(cities, io, main), CartByIdUseCase(carts, io, main))
        presenter.attachView(recorder<CatalogView>())
        // The recorder writes a list argument as its size, so this means two cities are listed.
        assertEquals("showItems 2", await("showItems"))

        // Cleared so the next check sees only the search's own calls.
        calls.clear()
        presenter.search("москва")
        // Checked at once, without await, so search must emit both calls before it returns: an
        // empty list, then showEmpty.
        assertEquals(listOf("showItems 0", "showEmpty"), calls)
        presenter.selectCity(1)
        // Selecting city 1 ends in showPage 1 and stores 1 as the cache's city.
        await("showPage 1")
        assertEquals(1, cache.city)
    }

    private fun deliveryPresenter(): SelectDeliveryPresenter {
        // The catalog repository is used only by DeliveryUpdateUseCase.
        val catalog = CatalogRepositoryImpl(CatalogModule(DishMapper(CommentMapper()), SectionMapper(DishMapper(CommentMapper())), api, cache))
        val settings = SettingsRepository(SettingsRepositoryProvider(api), PaymentMapper(), cache)
        // The reporter is a recorder too, so reportDeliveryChange lands in calls next to the
        // view's commands.
        return SelectDeliveryPresenter(recorder<AnalyticsReporter>(), SelectCityUseCase(cities, io, main), GetCartUseCase(carts, io, main),
            GetCurrentLocationUseCase(geo, io, main), GetLocationInfoUseCase(geo, io, main), DeliveryUpdateUseCase(carts, catalog, io, main),
            GetCoordinatesUseCase(geo, io, main), AddressMapper(), GetPriceTimeUseCase(geo, io, main), MarkDeliveryAddressUseCase(settings, io, main))
    }

    @Test
    fun aPickupPointIsSavedToTheCart() {
        cache.selectCity(1)
        val presenter = deliveryPresenter()
        presenter.attachView(recorder<SettingsView>())
        // The city's name comes through showLanguage.
        assertEquals("showLanguage Тестоград", await("showLanguage"))
        // Three choices are listed, with DELIVERY as the current type.
        assertEquals("showChoices 3 DELIVERY", await("showChoices"))
        // The courier address is the one under the map's centre, the city's.
        assertTrue(await("showCartItem Delivery").contains("addressTitle=ул. Первая"))

        presenter.selectDeliveryType(DeliveryType.SELF)
        // The size is part of the prefix, so a showCartItems with any other size does not satisfy
        // the wait.
        assertEquals("showCartItems 1", await("showCartItems 1"))
        // Department 11 is picked before confirm.
        presenter.onDepartmentClick(11)
        presenter.confirm()
        // setNotifications true arrives once the choice has been saved.
        await("setNotifications true")
        assertTrue("reportDeliveryChange SELF" in calls)
        val cart = carts.getCart().blockingGet()
        // The stub's cart now holds pickup as its order type and department 11 as its source.
        assertEquals(DeliveryType.SELF to 11, cart.orderType to cart.sourceId)
    }

    @Test
    fun nothingIsSavedWhileNoAddressIsChosen() {
        cache.selectCity(1)
        val presenter = deliveryPresenter()
        presenter.attachView(recorder<SettingsView>())
        await("showChoices")
        // SELF_CAR is chosen and no department is clicked.
        presenter.selectDeliveryType(DeliveryType.SELF_CAR)
        await("showCartItems 1")

        presenter.confirm()
        // The refusal is the last call and is checked at once, so confirm reports it before
        // returning.
        assertEquals("showErrorRes ${R.string.address_not_selected}", calls.last())
    }

    @Test
    fun theSearchFindsStreetsAndPickupPointsWithTheirDistance() {
        // Loads the cities into the in-memory database before any search presenter asks for
        // restaurants.
        cities.getCities().blockingGet()
        // A user repository for the user-address use case of the search presenter.
        val users = ProfileMapper(CompensationMapper()).let { UserRepository(cache, RemoteDataSourceHolder(api, cache, it, ListingMapper()), it, EntityPairMapper(), GeoMapper(), context) }
        fun search(type: DeliveryType, location: Location?) = SelectDeliverySearchPresenter(GetRestaurantListByIdUseCase(cities, io, main),
            UserAddressesUseCase(users, io, main), SearchAddressUseCase(geo, io, main), AddressMapper()).apply {
            // Set before attachView: the delivery type as its ordinal, city 1, and the location,
            // which is null for the street search.
            setArguments(type.ordinal, 1, location)
            // By Kotlin delegation the object forwards every FavoritesView method to a recorder
            // and replaces only showFavorites, which records "found" with each address's title and
            // position.
            attachView(object : FavoritesView by recorder<FavoritesView>() {
                override fun showFavorites(favorites: List<app.catalog.DeliveryAddressModel>) {
                    calls += "found " + favorites.joinToString { "${it.addressTitle} ${it.position}" }
                }
            })
        }

        val streets = search(DeliveryType.DELIVERY, null)
        // With no text yet, the street search records "found " with nothing after it.
        assertEquals("found ", await("found"))
        calls.clear()
        streets.onSearchTextChanged("мира")
        // "мира" finds one street, whose position is -1 when no location was given.
        assertEquals("found пр. Мира -1", await("found"))
        calls.clear()
        // A pickup search from a location gives the pickup point 167 as its position.
        search(DeliveryType.SELF, Location("map").apply { latitude = 55.75; longitude = 37.61 })
        assertEquals("found ул. Первая, 1 167", await("found"))
    }
}
