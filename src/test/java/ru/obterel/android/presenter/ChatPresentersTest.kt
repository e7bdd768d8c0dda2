/*
 * Builds the chat, bonus and promo-banner presenters by hand over a live shop stub, and signs in
 * with a separate phone where a test needs a user. Each test attaches a hand-written view whose
 * commands are recorded as short strings in calls. Use cases get trampoline schedulers, but
 * answers come on OkHttp and socket threads and through the main looper. So awaitCalls idles the
 * looper and polls until a count or a condition holds. Waiting never clears the list; tests clear
 * it themselves between phases. Recording gives the views their shared overlay and error commands
 * and keeps each one strongly reachable.
 */
package ru.obterel.android.presenter

import android.app.Application
import android.os.Looper
import api.ApiServiceImpl
import app.banner.BannerModel
import app.banner.ViewState
import app.base.BaseView
import app.base.OverlayView
import app.chat.ChatState
import app.chat.Message
import app.chat.usecase.FinishChat
import app.chat.usecase.LoadChatInfo
import app.chat.usecase.LoadMessages
import app.chat.usecase.SendFile
import app.chat.usecase.SendMessage
import app.chat.usecase.SetUnreadMessages
import app.chat.usecase.VoteChat
import app.chat2.ChatServiceProvider
import app.content.PromoPageUseCase
import app.delivery.BonusProgram
import app.delivery.User
import app.mapper.MessageMapper
import app.mapper.OfferMapper
import app.mapper.PaymentMapper
import app.mapper.EntityPairMapper
import app.mapper.GeoMapper
import app.mapper.ListingMapper
import app.mapper.ProfileMapper
import app.mapper.CompensationMapper
import app.mapping2.BonusCardMapper
import app.mvp.view.DeliveryView
import app.mvp.view.MapView2
import app.mvp.view.NoticeView
import app.mvp.view.NotifyView
import app.mvp.view.TimerView
import app.network.error.ErrorLogger
import app.repository.BannerRepositoryImpl
import app.repository.ChatRepository
import app.repository.SettingsRepository
import app.repository.UserRepository
import app.repository3.RemoteDataSourceHolder
import app.usecase2.BonusProgramUseCase
import app.usecase2.CurrentUserUseCase
import app.usecase2.UserWithBonusUseCase
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import promo.PromoModule
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.banners.BannerNewPresenter
import ru.obterel.android.presenter.banners.BannersPagerPresenter
import settings.SettingsRepositoryProvider
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import usecase3.BonusSystemUseCase
import usecase3.ExistUnreadMessagesUseCase
import usecase3.SetUnreadMessagesUseCase

/** The chat, bonus and promo-story presenters against the shop stub, joined as their components join them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPresentersTest {
    /**
     * One stub per test instance, so each test starts with its own users and codes.
     */
    private val stub = ShopStub().start()
    /**
     * Written from OkHttp, socket and looper threads while the test thread reads it, hence a
     * copy-on-write list.
     */
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * Used as both schedulers of every use case.
     */
    private val t = Schedulers.trampoline()

    /** The socket's wait for its connection times out on the computation scheduler, so it stays real here.
     * Answers arrive on OkHttp's threads and the socket's through the main looper: waits for the n-th call. */
    private fun awaitCalls(n: Int, timeout: Long = 5000, done: () -> Boolean = { calls.size >= n }): List<String> {
        // After the timeout, whatever has been recorded is returned, so the assertion shows what
        // did arrive.
        val end = System.currentTimeMillis() + timeout
        // Idles the main looper every 10 ms so that results posted to it get delivered, then
        // checks done again.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return calls.toList()
    }

    private fun record(call: String) { calls += call }

    private val views = mutableListOf<Any>()

    /**
     * The base for every view here but the pager's. An error is recorded with its message, and a
     * formatted message with its resource id only.
     */
    private open inner class Recording : BaseView, OverlayView {
        init { views += this } // Moxy holds its views weakly: the test keeps them
        override fun showOverlay(isShown: Boolean) = record("overlay $isShown")
        override fun showError(throwable: Throwable) = record("error ${throwable.message}")
        override fun showDefaultError() = record("default error")
        override fun showMessage(message: String?) = record("message $message")
        override fun showErrorRes(resId: Int) = record("error res $resId")
        override fun showMessageFormatted(resId: Int, vararg formatArgs: Any) = record("formatted $resId")
    }

    /**
     * A getter, so setUp and tearDown set and clear the same keys; the log URL goes to the stub's
     * collector path.
     */
    private val urls get() = mapOf("shop.base.url" to stub.url(), "shop.fallback.url" to stub.url(), "shop.log.url" to stub.url("collector/"))

    @Before
    fun setUp() {
        HostKeyStoreProvider.install()
        urls.forEach { (key, url) -> System.setProperty(key, url) }
    }

    @After
    fun tearDown() {
        urls.keys.forEach { System.clearProperty(it) }
        stub.server.shutdown()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val cache by lazy { AppCache(app) }
    private val api by lazy { ApiServiceImpl(cache, ErrorLogger(cache, t, t)) }
    /**
     * One ProfileMapper is shared by the remote source and the repository.
     */
    private val users by lazy {
        val profiles = ProfileMapper(CompensationMapper())
        UserRepository(cache, RemoteDataSourceHolder(api, cache, profiles, ListingMapper()), profiles, EntityPairMapper(), GeoMapper(), app)
    }

    /**
     * Has the stub send a code, reads back the code it recorded for that phone, and stores the
     * token that checking it returns in cache.
     */
    private fun signIn(phone: String) {
        api.sendSmsCode(phone, "sms").blockingGet()
        cache.token = api.checkSmsCode(phone, stub.codes.lastCode(phone), null, true, "gms").blockingGet().token
    }

    @Test
    fun theFirstMessageStartsTheChatAndTheAnswerComesOverTheSocket() {
        signIn("+79000000021")
        val mapper = MessageMapper()
        val chat = ChatRepository(ChatServiceProvider(api, mapper, cache), mapper)
        val settings = SettingsRepository(SettingsRepositoryProvider(api), PaymentMapper(), cache)
        val presenter = MessagesPresenter(app, cache, chat, LoadMessages(chat, t, t), SendFile(chat, t, t), SendMessage(chat, t, t),
            VoteChat(chat, t, t), FinishChat(chat, t, t), LoadChatInfo(chat, t, t), SetUnreadMessages(chat, t, t),
            SetUnreadMessagesUseCase(settings, t, t), ExistUnreadMessagesUseCase(settings, t, t))
        // Translates the view commands into readable records: showMenu gives the chat's state,
        // hideMenu an empty chat, showMenuItems the unread messages and clear a sent message.
        val view = object : Recording(), MapView2 {
            override fun showMenu(menu: ChatState) { calls += "chat finished=${menu.closeRequest}" }
            override fun hideMenu() { calls += "empty" }
            override fun showMenuItems(list: List<Message>) { calls += "unread ${list.map { it.message }}" }
            override fun showMenuWithFlag(list: List<Message>, refresh: Boolean) { calls += "messages ${list.map { it.message }}" }
            override fun clear() { calls += "sent" }
            override fun setMapVisible(visible: Boolean) {}
            override fun showMapHint() { calls += "offline" }
        }
        presenter.attachView(view)
        // Attaching loads the history with the overlay shown and hidden, and finds it empty.
        assertEquals(listOf("overlay true", "overlay false", "empty"), awaitCalls(3))
        calls.clear()

        // The spaces around the text are not kept: the stub stores "Привет", as the last check
        // shows.
        presenter.sendMessage(" Привет ")
        // No count is waited for here: the wait lasts until the message counts as sent and an
        // unread answer has come over the socket, up to 15 seconds.
        awaitCalls(0, 15000) { "sent" in calls && calls.any { it.startsWith("unread") } }
        // The socket is closed once the answer is in, before the records are checked.
        chat.disconnect().blockingAwait()
        val answer = "Оператор: получили «Привет»"
        // Compared as a set because these records come from several threads in no fixed order.
        assertEquals(setOf("overlay true", "chat finished=false", "messages [Привет]", "messages [$answer, Привет]", "unread [$answer]",
            "overlay false", "sent"), calls.toSet())
        assertEquals("Привет", stub.users.getValue("+79000000021").chat!!.messages.first()["text"].asString)
    }

    @Test
    fun theBonusCardShowsOnceRegistered() {
        signIn("+79000000022")
        val settings = SettingsRepository(SettingsRepositoryProvider(api), PaymentMapper(), cache)
        // A local function, so that each attach gets a fresh presenter that loads again.
        fun presenter() = BonusDetailsPresenter(UserWithBonusUseCase(users, t, t), BonusSystemUseCase(settings, users, t, t), CurrentUserUseCase(users, t, t))
        val view = object : Recording(), NotifyView {
            override fun showUnread(unread: Int) { calls += "bonuses pay $unread%" }
            override fun showReview(bonusProgram: BonusProgram) { calls += "program ${bonusProgram.levels.size} levels" }
            override fun showTitle(title: String) { calls += "register $title" }
            override fun showInvoiceItem(invoice: User.BonusCard, bonusProgram: BonusProgram) { calls += "card ${invoice.bonus}" }
        }
        presenter().attachView(view)
        // Before registration, the view gets the program and the percentage that bonuses can pay,
        // but no card.
        assertEquals(setOf("program 2 levels", "bonuses pay 30%"), awaitCalls(2).toSet())
        calls.clear()

        // Saving a name and an e-mail registers the user, and the next load shows a card.
        users.updateUser(User("Анна", null, "+79000000022", null, java.util.Date(0), "anna@example.com", null, false, 0,
            User.Flags(false, false, null, false, false, false), emptyList(), emptyList(), emptyList(), null)).blockingGet()
        presenter().attachView(view)
        // The new card starts with a bonus of 0.0.
        assertEquals(setOf("card 0.0", "bonuses pay 30%"), awaitCalls(2).toSet())
    }

    @Test
    fun theBonusProgramIsShown() {
        signIn("+79000000023")
        val presenter = BonusProgramPresenter(BonusProgramUseCase(users, t, t))
        presenter.attachView(object : Recording(), NoticeView {
            override fun showNotice(notice: BonusProgram) { calls += "${notice.title}: ${notice.levels.map { "${it.title} ${it.percent}%" }}" }
        })
        // The program's title and its two levels, each with its percentage.
        assertEquals(listOf("Бонусы: [Старт 3%, Гурман 5%]"), awaitCalls(1))
    }

    /**
     * Shared by both banner tests; its commands are renamed after what the story screen does with
     * them.
     */
    private val stories = object : Recording(), DeliveryView {
        override fun showDeliveryOptions(start: Int, list: List<BannerModel>) { calls += "header $start ${list.size}" }
        override fun close() { calls += "close" }
        override fun setDeliveryEnabled(enabled: Boolean) { if (enabled) calls += "offline" }
        override fun showDeliveryLoader() { calls += "next page" }
        override fun showDeliveryEmpty() { calls += "previous page" }
        override fun showDeliveryList(list: List<BannerModel>) { calls += "prefetch ${list.map { it.title }}" }
        override fun showDeliveryRule(bonus: BannerModel) { calls += "action ${bonus.id}" }
        override fun showDeliveryLevel(amount: BannerModel, changedPrice: Int, loadState: ViewState.LoadState) { calls += "banner $changedPrice $loadState" }
    }

    /**
     * The page number picks the stub's promo page; page 99 is one it does not have.
     */
    private fun storyPresenter(page: Int) = BannerNewPresenter(PromoPageUseCase(BannerRepositoryImpl(PromoModule(api), OfferMapper(), cache), t, t), BonusCardMapper())
        .apply { setArguments(page) }

    @Test
    fun aPromoPageShowsItsBannersThenHandsOverToTheNextPage() {
        val presenter = storyPresenter(1)
        presenter.attachView(stories)
        // Page 1 holds one banner, titled with the promo code; its image then starts loading.
        assertEquals(listOf("overlay true", "overlay false", "header 1 1", "prefetch [Промокод HELLO10]", "banner 0 LOADING"), awaitCalls(5))
        calls.clear()
        // A loaded image turns the banner to SUCCESS; next and previous then ask for the page
        // changes.
        presenter.onImageLoaded(true)
        presenter.next()
        presenter.previous()
        assertEquals(listOf("banner 0 SUCCESS", "next page", "previous page"), awaitCalls(3))
    }

    @Test
    fun anUnknownPromoPageIsAnError() {
        storyPresenter(99).attachView(stories)
        // Overlay on and off come first, so the third record is the error; only its first word is
        // checked.
        assertEquals("error", awaitCalls(3)[2].substringBefore(' '))
    }

    @Test
    fun thePagerStartsAtTheTappedPageAndEndsAfterTheLast() {
        // Starts at page 1 of a two-page pager whose page ids are [1, 2].
        val presenter = BannersPagerPresenter().apply { setArguments(1, intArrayOf(1, 2)) }
        presenter.attachView(object : TimerView {
            override fun showCountdown(radius: Int, changedW: Boolean) { calls += "page $radius $changedW" }
            override fun showSlots(slots: IntArray) { calls += "pages ${slots.toList()}" }
        })
        // Already on the last page, so nextPage reports false and moves nothing.
        assertEquals(false, presenter.nextPage())
        assertEquals(true, presenter.previousPage())
        // The view is not a Recording and commands arrive at once, so no wait is needed: going
        // back shows page 0.
        assertEquals(listOf("pages [1, 2]", "page 1 false", "page 0 true"), calls.toList())
    }
}
