/*
 * Runs the launch, login-type, SMS-code and legal-page presenters under Robolectric against a
 * local shop stub, with a real cache, API client and user repository built over it. Each test
 * attaches a hand-written view whose callbacks append a short label to the shared calls list, then
 * asserts on the order of those labels. setUp must point the shop URL properties at the stub
 * before a test first touches the lazy cache, api or users, and tearDown clears them and stops the
 * server. Presenter answers come from other threads, so tests poll with awaitCalls or awaitTimer,
 * up to five seconds, instead of reading calls at once.
 */
package ru.obterel.android.presenter

import android.app.Application
import api.ApiServiceImpl
import app.analytics.AnalyticsReporter
import app.analytics.AuthorizationType
import app.base.BaseView
import app.base.OverlayView
import app.delivery.InfoPage
import app.mapper.CommentMapper
import app.mapper.CompensationMapper
import app.mapper.EntityPairMapper
import app.mapper.GeoMapper
import app.mapper.GiftMapper
import app.mapper.ListingMapper
import app.mapper.PaymentMapper
import app.mapper.ProfileMapper
import app.mapper2.AddressMapper
import app.mapper2.OfferMapper
import app.model.LoginTypeModel
import app.mvp.view.BannerView
import app.mvp.view.ErrorsView
import app.mvp.view.OrderView
import app.mvp.view.StartupView
import app.network.error.ErrorLogger
import app.repository.GeoGiftsFactory
import app.repository.SettingsRepository
import app.repository.UserRepository
import app.repository3.RemoteDataSourceHolder
import app.usecase2.AuthUseCase
import app.usecase2.CodeService
import app.usecase2.LoginTypesUseCase
import app.usecase2.LoginUseCase
import app.usecase2.SmsRepository
import app.usecase2.UserProfileUseCase
import content.InfoPageType
import content.MessengerType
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
import ru.obterel.android.data.cache.AppCache
import settings.SettingsRepositoryProvider
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import usecase.GetSettingsUseCase
import usecase2.BooleanParamUseCase

/** Launch, login, code and legal pages, through their presenters against the shop stub. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchPresentersTest {
    /**
     * Started as the instance is built; JUnit builds a new instance for each test, so each test
     * gets its own stub server.
     */
    private val stub = ShopStub().start()
    /**
     * Copy-on-write because the views append from other threads while the test thread counts and
     * copies the list.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * Trampoline runs scheduled work on the subscribing thread; it is passed wherever a use case
     * or the error logger takes a scheduler.
     */
    private val t = Schedulers.trampoline()
    /** Moxy holds views weakly: the test holds them. */
    private val views = mutableListOf<Any>()
    /**
     * Returns the same view after keeping it, so the call can wrap the view inline inside
     * attachView.
     */
    private fun <V : Any> kept(view: V) = view.also { views += it }

    /** Answers arrive on other threads: waits until the calls (countdown ticks aside) reach n. */
    private fun awaitCalls(n: Int): List<String> {
        // Polls every 10 ms for at most 5000 ms, then returns whatever arrived, so a timeout shows
        // up as a failing assertion on the partial list.
        val end = System.currentTimeMillis() + 5000
        // Ticks are left out because the countdown keeps adding them at any time, which would make
        // counts and exact lists unstable.
        while (calls.count { !it.startsWith("timer") } < n && System.currentTimeMillis() < end) Thread.sleep(10)
        return calls.filterNot { it.startsWith("timer") }
    }

    /** The first countdown tick. */
    private fun awaitTimer(): String? {
        val end = System.currentTimeMillis() + 5000
        // Returns null if no tick arrives within the five seconds.
        while (calls.none { it.startsWith("timer") } && System.currentTimeMillis() < end) Thread.sleep(10)
        return calls.firstOrNull { it.startsWith("timer") }
    }

    /**
     * Base for the anonymous views below: each overlay, error and message callback adds its own
     * label, and formatted messages add none.
     */
    private open inner class Recording : BaseView, OverlayView {
        override fun showOverlay(isShown: Boolean) { calls += "overlay $isShown" }
        override fun showError(throwable: Throwable) { calls += "error ${throwable.message}" }
        override fun showDefaultError() { calls += "default error" }
        override fun showMessage(message: String?) { calls += "message $message" }
        override fun showErrorRes(resId: Int) { calls += "error res $resId" }
        override fun showMessageFormatted(resId: Int, vararg formatArgs: Any) {}
    }

    @Before
    fun setUp() {
        // Installed before anything builds the API client.
        HostKeyStoreProvider.install()
        // The lazy cache, api and users are built only inside a test body, which runs after these
        // properties are set; base and fallback both go to the same stub.
        System.setProperty("shop.base.url", stub.url())
        System.setProperty("shop.fallback.url", stub.url())
        // Log collection goes to the collector path on the same stub.
        System.setProperty("shop.log.url", stub.url("collector/"))
    }

    @After
    fun tearDown() {
        // Cleared so no later test sees this stub's address.
        listOf("shop.base.url", "shop.fallback.url", "shop.log.url").forEach { System.clearProperty(it) }
        stub.server.shutdown()
    }

    private val cache by lazy { AppCache(RuntimeEnvironment.getApplication()) }
    private val api by lazy { ApiServiceImpl(cache, ErrorLogger(cache, t, t)) }
    /**
     * One ProfileMapper instance is shared by the remote data source and the repository.
     */
    private val users by lazy {
        val profiles = ProfileMapper(CompensationMapper())
        UserRepository(cache, RemoteDataSourceHolder(api, cache, profiles, ListingMapper()), profiles, EntityPairMapper(), GeoMapper(),
            RuntimeEnvironment.getApplication())
    }

    @Test
    fun theFirstLaunchShowsTheOnboardingThenTheCityChoiceThenTheMainScreen() {
        val settings = SettingsRepository(SettingsRepositoryProvider(api), PaymentMapper(), cache)
        val carts = GeoGiftsFactory.newInstance(OrderApiProvider(api), OfferMapper(GeoMapper(), CommentMapper(), CompensationMapper(), AddressMapper()),
            GeoMapper(), GiftMapper(), cache, RuntimeEnvironment.getApplication())
        // Labels differ from method names: showSplash records "select delivery" and hideContent
        // records "main".
        val view = object : StartupView {
            override fun showSplash() { calls += "select delivery" }
            override fun showOnboarding() { calls += "onboarding" }
            override fun showIntro() { calls += "update" }
            override fun hideContent() { calls += "main" }
        }
        // Each call builds a fresh presenter and attaches the same kept view, so the three
        // launches see the cache state left by the ones before.
        fun launch() = LaunchPresenter(cache, GetSettingsUseCase(settings, t, t), BooleanParamUseCase(carts, t, t)).attachView(kept(view))

        launch()
        // Each launch's answer must arrive before the next launch: after the first the list is
        // [onboarding], after the second it is [onboarding, select delivery].
        awaitCalls(1)
        launch()
        awaitCalls(2)
        // Choosing city 1 before the third launch is what turns its answer into "main".
        cache.selectCity(1)
        launch()
        assertEquals(listOf("onboarding", "select delivery", "main"), awaitCalls(3))
    }

    @Test
    fun theChosenWayAndAValidPhoneLeadToTheCodeScreen() {
        val presenter = LoginFromCartPresenter(cache, LoginTypesUseCase(users, t, t))
        presenter.attachView(kept(object : Recording(), OrderView {
            override fun showSort(sort: String, order: MessengerType) { calls += "code $sort $order" }
            override fun showAddress(address: LoginTypeModel) { calls += "unselect ${address.type}" }
            override fun setSubmitEnabled(enabled: Boolean) { calls += "next $enabled" }
            override fun showAddresses(addresses: List<LoginTypeModel>) { calls += "types ${addresses.map { it.type to it.selected }}" }
            override fun showLoading(isShown: Boolean) { calls += "connection error $isShown" }
        }))
        // The six opening calls are: next false, connection error false, overlay true, overlay
        // false, the three login types with SMS selected, and next false again.
        awaitCalls(6)
        // This number is one digit short, so the button stays off ("next false"); the agreement
        // alone also leaves it off, and the full number turns it on.
        presenter.setPhone("+7900000001")
        presenter.setAgreement(true)
        presenter.setPhone("+79000000010")
        // Choosing Telegram unselects SMS and keeps the button on.
        presenter.selectLoginType(LoginTypeModel(1, MessengerType.Telegram, true))
        presenter.submit()
        // Compares calls directly rather than awaiting, so the navigation that submit triggers
        // must already be recorded when submit returns.
        assertEquals(listOf("next false", "connection error false", "overlay true", "overlay false",
            "types [(SMS, true), (Telegram, false), (Call, false)]", "next false",
            "next false", "next false", "next true", "unselect SMS", "next true", "code +79000000010 Telegram"), calls)
    }

    @Test
    fun aWrongCodeIsRefusedTheRightOneSignsInAndANewCodeWaits() {
        val phone = "+79000000011"
        val reported = mutableListOf<AuthorizationType>()
        // Every reporter method returns null; only reportAuthorization has its first argument
        // recorded.
        val reporter = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsReporter::class.java)) { _, m, args ->
            if (m.name == "reportAuthorization") reported += args[0] as AuthorizationType; null
        } as AnalyticsReporter
        val presenter = SmsCodePresenter(cache, LoginUseCase(users, t, t), CodeService(users, t), SmsRepository(users, t, t),
            AuthUseCase(users, t, t), reporter)
        // Arguments are set before attaching the view, which starts the code request.
        presenter.setArguments(phone, MessengerType.SMS)
        presenter.attachView(kept(object : Recording(), ErrorsView {
            override fun showFieldError(field: String, order: MessengerType) { calls += "phone $field" }
            override fun hideErrors() { calls += "hide keyboard" }
            override fun showGeneralError(message: String) { calls += "open $message" }
            override fun setErrorsVisible(visible: Boolean) { calls += "errors $visible" }
            override fun showErrorDialog() { calls += "signed in" }
            override fun showCodeError(code: Int, order: MessengerType) { calls += "timer $code" }
        }))
        // The first code request shows the phone, then the overlay around the request; the
        // countdown label is then awaited separately.
        assertEquals(listOf("phone $phone", "overlay true", "overlay false"), awaitCalls(3))
        assertEquals("timer 60", awaitTimer())
        // The code the stub issued for this phone; the !! fails the test if none was issued.
        val code = stub.codes.lastCode(phone)!!
        // Later awaits count only new calls; ticks still arrive but are filtered out.
        calls.clear()

        // Picks whichever of "0000" or "1111" differs from the issued code, so this input is
        // always wrong.
        presenter.onCodeChanged(if (code == "0000") "1111" else "0000")
        assertEquals(listOf("errors false", "hide keyboard", "overlay true", "overlay false", "errors true", "error Неверный код"), awaitCalls(6))
        calls.clear()
        presenter.onCodeChanged(code)
        assertEquals(listOf("errors false", "hide keyboard", "overlay true", "overlay false", "signed in"), awaitCalls(5))
        // Signing in must store in the cache the token the stub holds for this user.
        assertEquals(stub.users.getValue(phone).token, cache.token)
        // Exactly one authorization event, of type SMS, for the one successful sign-in.
        assertEquals(listOf(AuthorizationType.SMS), reported)
        calls.clear()

        presenter.requestCode()
        assertEquals(listOf("overlay true", "overlay false"), awaitCalls(2))
        // Either of the first two countdown values is accepted.
        assertTrue(awaitTimer() in listOf("timer 60", "timer 59"))
    }

    @Test
    fun aLegalPageIsShownByItsType() {
        val presenter = AgreementPresenter(UserProfileUseCase(users, t, t))
        // The page type is set before attaching, since attachView starts the load.
        presenter.setPageType(InfoPageType.PUBLIC_OFFER)
        presenter.attachView(kept(object : BannerView {
            override fun showStore(storeInfo: InfoPage) { calls += "page ${storeInfo.title}" }
            override fun showOverlay(isShown: Boolean) { calls += "overlay $isShown" }
            override fun showLoading(isShown: Boolean) { calls += "connection error $isShown" }
        }))
        // The page title comes from the stub's public-offer page.
        assertEquals(listOf("connection error false", "overlay true", "overlay false", "page Оферта"), awaitCalls(4))
    }
}
