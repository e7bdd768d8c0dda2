/*
 * Runs presenters through the app's own use cases, repositories and ApiServiceImpl against the
 * ShopStub that StubPresenterTest starts for each test instance, with trampoline schedulers on the
 * app side. Every view callback is appended as a short string to calls. Each test polls for that
 * sequence with awaitCalls and compares it, then often reads the stub's users or the cart over the
 * API to check what the server kept. Tests that need an account first sign in with the code the
 * stub issued, and some shut the stub's server down midway to reach the failure path. Between
 * steps a test clears calls itself, because awaitCalls leaves them in place.
 */
package ru.obterel.android.presenter

import android.app.Application
import api.ApiServiceImpl
import androidx.room.Room
import app.checkout.model.ModifierToCart
import app.city.CityMapper
import app.delivery.Feedback
import app.domain.usecase.OrderStatusUseCase
import app.delivery.AgreementMessage
import app.delivery.CartItem
import app.mapper.CompensationMapper
import app.mapper.GiftMapper
import app.mapper2.AddressMapper
import app.mapper2.OfferMapper
import app.mvp.view.RecipesView
import app.repository.GeoGiftsFactory
import order.OrderApiProvider
import usecase2.ByIdUseCase
import usecase2.GetCartUseCase
import usecase2.UpdateItemsUseCase
import app.mapper.EntityPairMapper
import app.mapper.ListingMapper
import app.mapper.ProfileMapper
import app.mapper.CommentMapper
import app.mapper.ContactsMapper
import app.mapper.DepartmentInfoMapper
import app.mapper.GeoMapper
import app.mapper.RestaurantMapper
import app.mapper.RestaurantsMapper
import app.mapper.StoreMapper
import app.mapper.TripMapper
import app.mapper.WorkTimeMapper
import app.mvp.view.ProfileView2
import app.mvp.view.ScanView
import app.catalog.ImageModel
import app.usecase2.SendFeedbackUseCase
import app.repository.UserRepository
import app.repository3.RemoteDataSourceHolder
import usecase.UploadImageUseCase
import app.network.error.ErrorLogger
import app.remote.ApiServiceProvider
import app.repository.LocationRepository
import app.repository.OrderRepositoryImpl
import app.repository2.RepositoryFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.db.AppDatabase
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import usecase.GetAuthTokenUseCase
import java.util.Date
import app.usecase2.CheckUserUseCase
import app.usecase2.CurrentUserUseCase
import app.usecase2.BonusProgramUseCase
import app.delivery.User
import app.model.FieldName
import app.mvp.view.OrdersView
import app.base.BaseView
import app.base.OverlayView

/** The rules of the presenters, against the shop stub, with the use cases and repositories joined as the app joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PresentersTest : StubPresenterTest() {
    /**
     * A copy-on-write list, because view callbacks append to it from the network thread while the
     * test thread polls its size and copies it.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** The answer arrives on OkHttp's thread: waits for the view's n-th call. */
    private fun awaitCalls(n: Int = 3): List<String> {
        // Gives up after five seconds without failing, so a short list fails the assertEquals that
        // follows and shows which calls did arrive. Calls are not cleared here, and the copy holds
        // more than n entries if they arrived before it was taken.
        val end = System.currentTimeMillis() + 5000
        while (calls.size < n && System.currentTimeMillis() < end) Thread.sleep(10)
        return calls.toList()
    }
    /** The calls the views' shared interfaces get, recorded alike for every view. */
    private open inner class Recording : BaseView, OverlayView {
        override fun showOverlay(isShown: Boolean) { calls += "overlay $isShown" }
        override fun showError(throwable: Throwable) { calls += "error" }
        override fun showDefaultError() { calls += "default error" }
        override fun showMessage(message: String?) { calls += "message $message" }
        override fun showErrorRes(resId: Int) { calls += "error res $resId" }
        override fun showMessageFormatted(resId: Int, vararg formatArgs: Any) { calls += "formatted $resId" }
    }
    /**
     * The ScanView used by tests that need no view of their own; the cancel test reads a
     * successful cancel as "scanner".
     */
    private val view = object : Recording(), ScanView {
        override fun showScanner() { calls += "scanner" }
        override fun showScanResult(rating: Float, comment: String) { calls += "result $comment" }
    }

    private val cache by lazy { AppCache(RuntimeEnvironment.getApplication()) }
    /**
     * Trampoline schedulers make the error logger do its work on the calling thread.
     */
    private val api by lazy { ApiServiceImpl(cache, ErrorLogger(cache, Schedulers.trampoline(), Schedulers.trampoline())) }

    /**
     * One ProfileMapper instance is handed to both the remote source and the repository.
     */
    private val users by lazy {
        val profiles = ProfileMapper(CompensationMapper())
        UserRepository(cache, RemoteDataSourceHolder(api, cache, profiles, ListingMapper()), profiles, EntityPairMapper(), GeoMapper(),
            RuntimeEnvironment.getApplication())
    }

    /**
     * Asks the stub for an SMS code, reads back the code it issued for that phone and checks it.
     * The stub creates the user on that first check, and the returned token is kept in the cache
     * for the requests that follow.
     */
    private fun signIn(phone: String) {
        api.sendSmsCode(phone, "sms").blockingGet()
        cache.token = api.checkSmsCode(phone, stub.codes.lastCode(phone), null, true, "gms").blockingGet().token
    }

    /**
     * Before sign-in the presenter is expected to show and hide the overlay and then report false
     * through setNotificationsEnabled; after sign-in it reports true. The stub's profile/feedback
     * route answers only a known token and appends the request body to that user's feedback.
     */
    @Test
    fun aNotFoundSuggestionIsSentOnlyBySomeoneSignedIn() {
        val presenter = SearchFeedbackPresenter(SendFeedbackUseCase(users, Schedulers.trampoline(), Schedulers.trampoline()),
            UploadImageUseCase(users, Schedulers.trampoline(), Schedulers.trampoline()))
        val view = object : Recording(), ProfileView2 {
            override fun setNotificationsEnabled(enabled: Boolean) { calls += "sent $enabled" }
            override fun showVoucher(bonus: ImageModel) { calls += "image ${bonus.id}" }
            override fun setDarkMode(enabled: Boolean) { calls += "overlay $enabled" }
        }
        presenter.attachView(view)
        val feedback = Feedback(5, "Анна", "Нет роллов с угрём", null)

        presenter.sendFeedback(feedback)
        assertEquals(listOf("overlay true", "overlay false", "sent false"), awaitCalls())
        calls.clear()
        signIn("+79000000003")
        presenter.sendFeedback(feedback)
        assertEquals(listOf("overlay true", "overlay false", "sent true"), awaitCalls())
        // single() fails unless exactly one suggestion reached the stub for this user.
        assertEquals("Нет роллов с угрём", stub.users.getValue("+79000000003").feedback.single()["text"].asString)
    }

    /**
     * The stub refuses a second bonus card with success false and the message asserted below,
     * which the presenter passes to showMessage.
     */
    @Test
    fun aBonusCardIsRegisteredOnceThenRefused() {
        signIn("+79000000004")
        val t = Schedulers.trampoline()
        val presenter = RegistrationBonusPresenter(BonusProgramUseCase(users, t, t), CurrentUserUseCase(users, t, t), CheckUserUseCase(users, t, t))
        val view = object : Recording(), OrdersView {
            override fun showOrdersLoader() { calls += "loader" }
            override fun showOrderHistory(fields: List<FieldName>) { calls += "missing ${fields.map { it.javaClass.simpleName }}" }
            override fun showOrderInvoice(user: User) { calls += "user ${user.phoneNumber}" }
            override fun setStartDate(startDate: Date) {}
            override fun setEndDate(endDate: Date) {}
            override fun showOrderCount(countText: String, buttonId: Int) { calls += "agreement $countText $buttonId" }
            override fun hideOrders() { calls += "registered" }
        }
        presenter.attachView(view)
        // Attaching starts several loads whose four callbacks can arrive in any order, so they are
        // compared as a set.
        assertEquals(setOf("overlay true", "agreement Правила 1", "user +79000000004", "overlay false"), awaitCalls(4).toSet())
        calls.clear()

        // The first submit, with nothing filled in, is expected to report the three missing fields
        // by their FieldName class names; the second submit registers the card.
        presenter.submitForm()
        presenter.setEmail("anna@example.com")
        presenter.setName("Анна")
        presenter.setBirthDate(Date(0))
        presenter.submitForm()
        // Waits for both answers so that the third submit's refusal lands after "registered".
        // Nothing is cleared, so the next awaitCalls returns all three calls.
        awaitCalls(2)
        presenter.submitForm()
        assertEquals(listOf("missing [Email, Name, Birthday]", "registered", "message Бонусная карта уже оформлена"), awaitCalls())
        // The stub built the card from the phone, email and name fields of the request body.
        assertEquals("+79000000004", stub.users.getValue("+79000000004").bonusCard!!["phone"].asString)

        // Without a connection the form's loader goes away.
        calls.clear()
        // With the server shut, only the last overlay call is checked: whatever else arrives, the
        // overlay must end hidden.
        stub.server.shutdown()
        RegistrationBonusPresenter(BonusProgramUseCase(users, t, t), CurrentUserUseCase(users, t, t), CheckUserUseCase(users, t, t)).attachView(view)
        assertEquals("overlay false", awaitCalls(4).last { it.startsWith("overlay") })
    }

    /**
     * A new order starts at status 1, and the stub cancels only while the last status is 1 or
     * lower, appending status 9. The second cancel therefore gets the stub's error, which the
     * presenter shows as error_cancel_order_dialog. The default statusStep of one minute keeps the
     * order from advancing while the test runs.
     */
    @Test
    fun anOrderIsCancelledOnceThenRefused() {
        signIn("+79000000002")
        // The stub refuses cart/add while the cart has neither an address nor a department.
        api.chooseDelivery()
        api.addItemToCart(101, null, 2.0, emptyList<ModifierToCart>(), null, null).blockingGet()
        // Paid in cash, so the stub returns no payment URL.
        val order = api.createOrder(null, "cash", null, null, null).blockingGet()

        val orders = OrderRepositoryImpl(ApiServiceProvider(api), StoreMapper(GeoMapper(), CommentMapper(), ContactsMapper()), TripMapper())
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "local.db").build()
        val cities = LocationRepository(RepositoryFactory(api, db, CityMapper(), app.store.StoreMapper()),
            RestaurantMapper(RestaurantsMapper(WorkTimeMapper()), WorkTimeMapper(), DepartmentInfoMapper(ContactsMapper())), cache)
        val presenter = CancelOrderDialogPresenter(
            OrderStatusUseCase(orders, Schedulers.trampoline(), Schedulers.trampoline()),
            GetAuthTokenUseCase(cities, Schedulers.trampoline(), Schedulers.trampoline())
        )
        // The stub formats the order number from the order count with "%05d" and gives the order
        // that same count as its id. The first order, "00001", therefore becomes 1, which the
        // stub's id lookup matches.
        presenter.init(order.number!!.toInt(), 780f, "+70000000000", false)
        presenter.attachView(view)

        presenter.cancelOrder("Передумал")
        assertEquals(listOf("overlay true", "overlay false", "scanner"), awaitCalls())
        calls.clear()
        presenter.cancelOrder("Передумал")
        assertEquals(listOf("overlay true", "overlay false", "error res ${R.string.error_cancel_order_dialog}"), awaitCalls())
    }

    /**
     * Product 201 is put in the cart three times, which is over its max_quantity in the stub data:
     * the cart ends with two of it. Product 101 stays at 1.0. On attach, the presenter reports
     * only the lines over the maximum, and removeStopListItems cuts them down and re-enables the
     * view.
     */
    @Test
    fun theStopListCutsWhatIsOverItsMaximum() {
        val carts = GeoGiftsFactory.newInstance(OrderApiProvider(api), OfferMapper(GeoMapper(), CommentMapper(), CompensationMapper(), AddressMapper()),
            GeoMapper(), GiftMapper(), cache, RuntimeEnvironment.getApplication())
        val io = Schedulers.trampoline()
        val presenter = StopListPresenter(GetCartUseCase(carts, io, io), UpdateItemsUseCase(carts, io, io), ByIdUseCase(carts, io, io))
        val view = object : Recording(), RecipesView {
            override fun showRecipes(products: List<CartItem>, buttonId: String, text: String, locationText: String) { calls += "recipes" }
            override fun setRecipesEnabled(enabled: Boolean) { calls += "enabled $enabled" }
            override fun showRecipeItems(cartItems: List<CartItem>) { calls += cartItems.joinToString { "over ${it.id} x${it.quantity}" } }
            override fun showRecipeLocation(warnMsg: List<CartItem>, notification: AgreementMessage) { calls += "location" }
        }
        api.chooseDelivery()
        // The stub takes the quantity as the line's new quantity, not as an amount added to it.
        api.addItemToCart(201, null, 3.0, emptyList<ModifierToCart>(), null, null).blockingGet()
        api.addItemToCart(101, null, 1.0, emptyList<ModifierToCart>(), null, null).blockingGet()

        presenter.attachView(view)
        assertEquals(listOf("over 201 x3.0"), awaitCalls(1))
        calls.clear()
        presenter.removeStopListItems(true, false)
        assertEquals(listOf("overlay true", "overlay false", "enabled true"), awaitCalls())
        // Sorted by id so the check does not depend on the order in which the stub keeps its
        // lines.
        assertEquals(listOf(101 to 1.0, 201 to 2.0), api.getCartItems(null).blockingGet().items!!.map { it.id to it.quantity }.sortedBy { it.first })
        calls.clear()
        // With the server down, the same call must end in the default error after the overlay is
        // hidden.
        stub.server.shutdown()
        presenter.removeStopListItems(true, false)
        assertEquals(listOf("overlay true", "overlay false", "default error"), awaitCalls())
    }
}
