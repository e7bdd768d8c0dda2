/*
 * Checks the profile screens' presenters against a ShopStub this class starts itself. They are
 * wired through the same UserRepository, LocationRepository and AppCache the app uses, with
 * trampoline schedulers throughout. Each view records its callbacks as strings in calls, and
 * awaitCalls polls for the expected count and then clears the list, so each assertion sees only
 * the calls made since the previous one. Server-side state is arranged and checked directly
 * through the stub's User objects, which the stub's routes read and change. setUp points the app's
 * URLs at the stub; tearDown clears them and stops it.
 */
package ru.obterel.android.presenter

import android.app.Application
import androidx.room.Room
import api.ApiServiceImpl
import app.address2.AddressServiceProvider
import app.base.BaseView
import app.base.OverlayView
import app.catalog.Department
import app.catalog.Schedule
import app.city.CityMapper
import app.delivery.Address
import app.delivery.User
import app.mapper.CompensationMapper
import app.mapper.ContactsMapper
import app.mapper.DepartmentInfoMapper
import app.mapper.EntityPairMapper
import app.mapper.GeoMapper
import app.mapper.ListingMapper
import app.mapper.ProfileMapper
import app.mapper.RestaurantMapper
import app.mapper.RestaurantsMapper
import app.mapper.RouteMapper
import app.mapper.WorkTimeMapper
import app.mapping2.StoreMapper
import app.mapping2.UserMapper
import app.model.SealedResult
import app.mvp.view.CartItemsView
import app.mvp.view.CouponView
import app.mvp.view.LoginView
import app.mvp.view.PriceView
import app.mvp.view.ScheduleView
import app.network.error.ErrorLogger
import app.repository.AddressRepositoryImpl
import app.repository.LocationRepository
import app.repository.UserRepository
import app.repository2.RepositoryFactory
import app.repository3.RemoteDataSourceHolder
import app.usecase2.CurrentUserUseCase
import app.usecase2.GetUserUseCase
import app.usecase2.LogoutUseCase
import app.usecase2.RemoveCardsUseCase
import app.usecase2.UserAddressesUseCase
import app.usecase2.UserProfileUseCase
import com.google.gson.JsonObject
import departments.MapUseCase
import domain.usecase2.GetCurrentLocationUseCase
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import location.LocationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.EditAddressesUseCase
import profile.EditProfileUseCase
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.db.AppDatabase
import ru.obterel.android.presenter.profile.DepartmentsMapPresenter
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import usecase.ChangeDefaultUseCase
import usecase.GetCityRestaurantsUseCase
import java.util.Calendar

/** The profile screens' presenters against the shop stub, joined as DaggerFlowComponent and DepartmentsComponent join them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfilePresentersTest {
    /**
     * Started when the test instance is built, so every test gets an empty stub on its own port;
     * tearDown shuts it down.
     */
    private val stub = ShopStub().start()
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * One trampoline scheduler serves both the subscribe and the observe side, so use cases run on
     * the calling thread.
     */
    private val t = Schedulers.trampoline()

    private fun awaitCalls(n: Int): List<String> {
        val end = System.currentTimeMillis() + 5000
        while (calls.size < n && System.currentTimeMillis() < end) Thread.sleep(10)
        // Clearing after the copy lets each step assert only its own calls. A wait that times out
        // still returns what arrived, and the assertion then shows the shortfall.
        return calls.toList().also { calls.clear() }
    }

    /**
     * Strong references to every Recording, filled by its init block.
     */
    private val views = mutableListOf<Any>()

    private open inner class Recording : BaseView, OverlayView {
        init { views += this } // Moxy holds its views weakly: the test keeps them
        override fun showOverlay(isShown: Boolean) { calls += "overlay $isShown" }
        // Errors are recorded with the throwable's message, while showMessageFormatted records
        // nothing.
        override fun showError(throwable: Throwable) { calls += "error ${throwable.message}" }
        override fun showDefaultError() { calls += "default error" }
        override fun showMessage(message: String?) { calls += "message $message" }
        override fun showErrorRes(resId: Int) { calls += "error res $resId" }
        override fun showMessageFormatted(resId: Int, vararg formatArgs: Any) {}
    }

    @Before
    fun setUp() {
        HostKeyStoreProvider.install()
        // The URLs the app reads from system properties: the API and its fallback both at the
        // stub's api/ path, and the log collector at collector/.
        System.setProperty("shop.base.url", stub.url())
        System.setProperty("shop.fallback.url", stub.url())
        System.setProperty("shop.log.url", stub.url("collector/"))
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        listOf("shop.base.url", "shop.fallback.url", "shop.log.url").forEach { System.clearProperty(it) }
        stub.server.shutdown()
    }

    private val cache by lazy { AppCache(RuntimeEnvironment.getApplication()) }
    private val api by lazy { ApiServiceImpl(cache, ErrorLogger(cache, t, t)) }
    private val users by lazy {
        val profiles = ProfileMapper(CompensationMapper())
        UserRepository(cache, RemoteDataSourceHolder(api, cache, profiles, ListingMapper()), profiles, EntityPairMapper(), GeoMapper(),
            RuntimeEnvironment.getApplication())
    }
    private val cities by lazy {
        // Room refuses queries on the main thread unless this is set, and with trampoline
        // schedulers the queries run on the Robolectric test thread.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "local.db").allowMainThreadQueries().build()
        LocationRepository(RepositoryFactory(api, db, CityMapper(), app.store.StoreMapper()),
            RestaurantMapper(RestaurantsMapper(WorkTimeMapper()), WorkTimeMapper(), DepartmentInfoMapper(ContactsMapper())), cache)
    }

    /**
     * Signs in as the app does and returns the stub's record of the user, which the tests change
     * and read directly.
     */
    private fun signIn(phone: String): ShopStub.User {
        api.sendSmsCode(phone, "sms").blockingGet()
        cache.token = api.checkSmsCode(phone, stub.codes.lastCode(phone), null, true, "gms").blockingGet().token
        return stub.users.getValue(phone)
    }

    /**
     * Puts the address straight into the stub's state, with id 7 in city 1, and sets the app's
     * city to 1, because the stub lists only addresses whose city_id equals the requested city_id.
     */
    private fun addAddress(user: ShopStub.User) {
        user.addresses += JsonObject().apply { addProperty("id", 7); addProperty("city_id", 1); addProperty("street", "Ленина"); addProperty("house", "1") }
        cache.setCity(1)
    }

    /**
     * Attaching shows the shimmer, disables saving and fills the form, and each setter re-enables
     * saving. A malformed email gets error_incorrect_email with no overlay calls. A valid one is
     * saved through the stub's profile route, which copies name, email and sex into the user's
     * profile, and the presenter then calls hideKeyboard.
     */
    @Test
    fun theProfileIsSavedOnlyWithAWellFormedEmailThenLoggedOut() {
        val user = signIn("+79000000011")
        val presenter = EditProfilePresenter(UserMapper(), CurrentUserUseCase(users, t, t), EditProfileUseCase(users, t, t), LogoutUseCase(users, t, t))
        presenter.attachView(object : Recording(), ScheduleView {
            override fun setLoading(loading: Boolean) { calls += "shimmer $loading" }
            override fun setEnabled(enabled: Boolean) { calls += "enabled $enabled" }
            override fun showSchedule(schedule: Schedule) { calls += "form ${schedule.phone}" }
            override fun showEmptyState() { calls += "logged out" }
            override fun hideKeyboard() { calls += "back" }
            override fun showTitle(title: String) { calls += "date '$title'" }
            override fun showDate(date: Calendar) {}
        })
        // The title is the empty string here, recorded as "date ''".
        assertEquals(listOf("shimmer true", "enabled false", "shimmer false", "form +79000000011", "date ''"), awaitCalls(5))

        presenter.setName("Анна")
        presenter.setEmail("anna@")
        presenter.save()
        assertEquals(listOf("enabled true", "enabled true", "error res ${R.string.error_incorrect_email}"), awaitCalls(3))
        presenter.setEmail("anna@example.com")
        presenter.save()
        assertEquals(listOf("enabled true", "overlay true", "overlay false", "back"), awaitCalls(4))
        // The stub kept the name from the request body.
        assertEquals("Анна", user.profile["name"].asString)
        presenter.logout()
        assertEquals(listOf("logged out"), awaitCalls(1))
    }

    /**
     * Shared by the two address tests. Each entry is streetLine and detailsText joined by a space,
     * so an address without details ends in a space.
     */
    private val addressesView = object : Recording(), CouponView {
        override fun selectCoupon(id: Int) {}
        override fun showCoupons(list: List<Address>, changedW: Int?) { calls += "addresses ${list.map { it.streetLine + " " + it.detailsText }}" }
    }

    @Test
    fun theSavedAddressesOfTheCityAreListed() {
        // One address in city 1, shown with an empty details part.
        addAddress(signIn("+79000000012"))
        SavedAddressesPresenter(UserProfileUseCase(users, t, t), UserAddressesUseCase(users, t, t)).attachView(addressesView)
        assertEquals(listOf("overlay true", "overlay false", "addresses [Ленина, 1 ]"), awaitCalls(3))
    }

    /**
     * Saving with only an entrance is reported as Failed. Saving with a flat makes the stub
     * replace the address that has the same id, and the reloaded list shows the flat in the
     * details. Removing makes the stub delete the address with the matching id.
     */
    @Test
    fun anAddressNeedsAFlatUnlessItIsAHouseAndCanBeRemoved() {
        val user = signIn("+79000000013")
        addAddress(user)
        val addresses = UserAddressesUseCase(users, t, t)
        val list = SavedAddressesPresenter(UserProfileUseCase(users, t, t), addresses)
        list.attachView(addressesView)
        // Reads the app's model of the stored address from the repository; the copies saved below
        // start from it.
        val address = users.getUserAddresses(null, null).blockingGet().single()
        val presenter = EditAddressesPresenter(EditAddressesUseCase(users, t, t), addresses)
        presenter.attachView(object : Recording(), LoginView {
            override fun showLoginForm() { calls += "done" }
            override fun showLoginInfo(item: SealedResult) { calls += "input ${item.javaClass.simpleName}" }
        })
        // Drains the list presenter's three load calls before the edits.
        awaitCalls(3)

        presenter.save(address.copy(entrance = "2"))
        assertEquals(listOf("input Failed"), awaitCalls(1))
        presenter.save(address.copy(apartment = "5"))
        assertEquals(listOf("input Loaded", "done"), awaitCalls(2))
        // Reloads the list so the saved flat shows.
        list.loadAddresses()
        assertEquals(listOf("overlay true", "overlay false", "addresses [Ленина, 1 кв. 5]"), awaitCalls(3))
        presenter.remove(address)
        assertEquals(listOf("done"), awaitCalls(1))
        assertEquals(emptyList<JsonObject>(), user.addresses)
    }

    /**
     * The stub holds three cards, with card 1 the default, and the view shows each mask with a
     * star on the default. Selecting and removing only re-show the list and activate saving, with
     * no overlay until save, which ends with clearCart. The stub is left with card 2 alone, as the
     * default.
     */
    @Test
    fun savedCardsChangeTheirDefaultAndAreRemovedOnSave() {
        val user = signIn("+79000000014")
        listOf(1 to "4111111111111111", 2 to "2200000000000004", 3 to "5555555555554444").forEach { (id, number) ->
            user.cards += JsonObject().apply { addProperty("id", id); addProperty("number", number); addProperty("system", "visa"); addProperty("is_default", id == 1) }
        }
        val presenter = SavedCardsPresenter(GetUserUseCase(users, t, t), RemoveCardsUseCase(users, t, t), ChangeDefaultUseCase(users, t, t), CurrentUserUseCase(users, t, t))
        // Reassigned on every showDeliverySlots call. After the first removal, cards[1] is
        // therefore the 4444 card, not the 0004 card.
        var cards: List<User.PaymentCard> = emptyList()
        presenter.attachView(object : Recording(), CartItemsView {
            override fun setCartEmpty(empty: Boolean) { calls += "save active $empty" }
            override fun showDeliverySlots(slots: List<User.PaymentCard>) { cards = slots; calls += "cards ${slots.map { "${it.mask}${if (it.isDefaultCard) "*" else ""}" }}" }
            override fun clearCart() { calls += "back" }
        })
        // Saving is first reported inactive, before the cards load.
        assertEquals(listOf("save active false", "overlay true", "overlay false", "cards [*1111*, *0004, *4444]"), awaitCalls(4))

        presenter.selectCard(cards[1])
        presenter.removeCard(cards[0])
        presenter.removeCard(cards[1])
        presenter.save()
        assertEquals(listOf("cards [*1111, *0004*, *4444]", "save active true", "cards [*0004*, *4444]", "save active true", "cards [*0004*]", "save active true",
            "overlay true", "overlay false", "back"), awaitCalls(9))
        // Only card 2 survives, marked default by the stub's cards/default route and kept by its
        // cards/delete route.
        assertEquals(listOf(2 to true), user.cards.map { it["id"].asInt to it["is_default"].asBoolean })
    }

    /**
     * Setting the city and loading the cities fills Room from the stub before the city's
     * departments are read. With no location, the camera goes to the coordinates asserted below.
     * Selecting the department re-sends the markers with its id and then shows its details.
     */
    @Test
    fun theMapShowsTheCityCentreWithoutALocationAndATappedRestaurant() {
        cache.setCity(1)
        cities.getCities().blockingGet()
        // Maps the city's restaurants to Department models; single() below requires exactly one
        // for city 1 in the stub data.
        val departments: List<Department> = StoreMapper().mapStores(GetCityRestaurantsUseCase(cities, t, t).execute(1).blockingGet())
        // A location provider whose every request fails, so the presenter has no location to
        // centre on.
        val noLocation = object : LocationProvider { override val currentLocation = Single.error<android.location.Location>(IllegalStateException("off")) }
        val places = AddressRepositoryImpl(AddressServiceProvider(cache, api, noLocation), GeoMapper(), cache, RouteMapper())
        val presenter = DepartmentsMapPresenter(GetCurrentLocationUseCase(places, t, t), MapUseCase(cities, t, t))
        presenter.setDepartments(departments)
        presenter.attachView(object : Recording(), PriceView {
            override fun showPrice(token: Department) { calls += "details ${token.id}" }
            override fun showPriceOptions(list: List<Department>, changedW: Int?) { calls += "markers ${list.map { it.id }} $changedW" }
            override fun showPriceRange(priceFrom: Double?, priceTo: Double?, digit: Float) { calls += "camera $priceFrom $priceTo $digit" }
        })
        val id = departments.single().id
        assertEquals(listOf("markers [$id] null", "overlay true", "overlay false", "camera 55.75 37.61 11.0"), awaitCalls(4))
        presenter.selectDepartment(id)
        // The selected id comes back as changedW with the markers, followed by the details.
        assertEquals(listOf("markers [$id] $id", "details $id"), awaitCalls(2))
    }
}
