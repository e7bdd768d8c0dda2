package ru.obterel.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AdditionalProductConfirmationDialog
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.HomeFragment
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import java.time.Duration

/**
 * Screen tests: the app from a fresh install, started by MainActivity as the host starts it,
 * against one shop stub per test class; a test taps and types as a user does and waits, with the
 * main looper's clock moving, until the screen shows what it expects. The phone is the one the
 * start command (launch.Session) shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class ScreenTest {
    companion object {
        lateinit var stub: ShopStub

        /** Runs before Robolectric creates the application: the keystore and the hosts must be there for onCreate. */
        @BeforeClass
        @JvmStatic
        fun startHost() {
            HostKeyStoreProvider.install()
            stub = ShopStub().start()
            listOf("shop.base.url", "shop.fallback.url").forEach { System.setProperty(it, stub.url()) }
            System.setProperty("shop.log.url", stub.url("collector/"))
            System.setProperty("shop.routing.url", stub.url("routing/"))
        }

        @AfterClass
        @JvmStatic
        fun stopHost() {
            listOf("shop.base.url", "shop.fallback.url", "shop.log.url", "shop.routing.url").forEach { System.clearProperty(it) }
            stub.server.shutdown()
        }
    }

    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    /** Animations and timers run at their own pace: a frame comes only as the clock moves. */
    fun launch(intent: Intent? = null): MainActivity {
        ShadowChoreographer.setPaused(true)
        controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java) else Robolectric.buildActivity(MainActivity::class.java, intent)
        activity = controller.setup().get()
        idle()
        return activity
    }

    /** Lets the main looper run for ms of its clock, in small steps of real time, so that answers from the stub arrive. */
    fun idle(ms: Long = 100) {
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 20)))
            Thread.sleep(5)
            left -= 20
        } while (left > 0)
    }

    /** Waits up to seconds for what, with the looper moving; fails with the screens shown when it never comes. */
    fun <T : Any> await(seconds: Int = 10, what: () -> T?): T {
        repeat(seconds * 20) {
            idle(50)
            what()?.takeUnless { it == false }?.let { return it }
        }
        fail("not shown; shown: " + fragments().filter { it.isVisible }.map { it.javaClass.simpleName })
        error("unreachable")
    }

    fun fragments(): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    /** The shown fragment of type T, once it is resumed with its view. */
    inline fun <reified T : Fragment> shown(seconds: Int = 10): T = await(seconds) { fragments().lastOrNull { it is T && it.isResumed && it.view != null } as T? }

    /** The shown view of that id, in the topmost window that holds one: dialogs and sheets first. */
    fun <V : View> view(id: Int): V = await { windows().firstNotNullOfOrNull { w -> w.findViewById<V>(id)?.takeIf { it.isShown } } }

    fun windows(): List<View> =
        fragments().filter { it.isResumed }.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }.reversed() + activity.window.decorView

    fun text(id: Int) = view<TextView>(id).text.toString()

    /** The view and every view under it, depth first. */
    fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    /** The shown view under root that shows the text, or null. */
    fun withText(root: View, text: String): View? = views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /** The shown view that shows the text, in the topmost window that has one. */
    fun withText(text: String): View = await { windows().firstNotNullOfOrNull { withText(it, text) } }

    /** The list item that holds the view. */
    fun item(v: View): View = generateSequence(v) { it.parent as? View }.first { it.parent is RecyclerView }

    fun tap(id: Int) = tapOn(view(id))

    /** A finger's tap: the view takes it where it is clickable, else the nearest clickable view holding it. */
    fun tapOn(v: View) {
        generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /** Taps the view that shows the text, as a finger does. */
    fun tapText(text: String) = tapOn(withText(text))

    /** Taps item n of the shown list of that id, once the list has it. */
    fun tapItem(listId: Int, n: Int = 0) {
        await { view<RecyclerView>(listId).findViewHolderForAdapterPosition(n) }.itemView.performClick()
        idle()
    }

    /** The device's back key. */
    fun back() {
        activity.onBackPressed()
        idle()
    }

    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        idle()
    }

    /** First launch as a new user: past the onboarding, the phone login and its code, to the screen after the sign-in. */
    fun signIn(phone: String = "9001234567") {
        launch()
        tap(R.id.skip)
        logIn(phone)
    }

    /** On the login screen: the phone, the consent, and on the code screen the code the stub sent. */
    fun logIn(phone: String) {
        type(R.id.login_phone_input, phone)
        tap(R.id.reg_personal_check)
        tap(R.id.next)
        view<View>(R.id.editCode1)
        val code = await { stub.codes.lastCode("+7$phone") }
        listOf(R.id.editCode1, R.id.editCode2, R.id.editCode3, R.id.editCode4).forEachIndexed { i, id -> type(id, code[i].toString()) }
    }

    /** The city in that place of the list, and the map with the address under its pin. */
    fun pickCity(n: Int = 0) {
        tapItem(R.id.recycler, n)
        await { text(R.id.address_title).isNotEmpty() }
    }

    /** A new user's first way into the shop: signed in, the first city, the address under the map's pin, the catalog. */
    fun toCatalog(phone: String = "9001234567"): HomeFragment {
        signIn(phone)
        pickCity()
        tap(R.id.address_button)
        return shown()
    }

    /** The catalog's card of the dish, once shown: the catalog is swiped down, as a user does, until the dish's title shows. */
    fun card(dish: String): View = await {
        val catalog = view<RecyclerView>(R.id.catalog_main_recycler)
        withText(catalog, dish)?.let { item(it) }.also { if (it == null) catalog.scrollBy(0, 100) }
    }

    /** Puts the dish into the cart from its catalog card, times times: by its price, then by its plus, each once the card counts the one before. */
    fun add(dish: String, times: Int = 1) {
        repeat(times) {
            val count = card(dish).findViewById<TextView>(R.id.itemQuantity).takeIf { it.isShown }?.text?.toString()?.toInt() ?: 0
            card(dish).findViewById<View>(if (count == 0) R.id.catalogCartAddBtn else R.id.catalogCartIncBtn).performClick()
            await<Boolean> { card(dish).findViewById<TextView>(R.id.itemQuantity).text.toString() == "${count + 1}" }
        }
    }

    /** The cart, opened by the catalog's cart button. */
    fun toCart(): CartDeliveryFragment {
        tap(R.id.toCartButton)
        view<View>(R.id.additionalCard)
        return shown()
    }

    /** One of the first add-on, taken in the picker that the cart's add-on card opens. */
    fun addOn() {
        tap(R.id.additionalCard)
        tap(R.id.plus)
        await { text(R.id.productCount) == "1" }
        tap(R.id.buttonAdd)
        await { view<ViewGroup>(R.id.chipGroupAdditionalItems).childCount == 1 }
    }

    /** From the cart on to checkout: the add-on prompt, where it asks, is answered with the button that goes on to checkout. */
    fun checkout(): CartConfirmationFragment {
        tap(R.id.submit)
        val next = await { fragments().lastOrNull { it.isResumed && (it is CartConfirmationFragment || it is AdditionalProductConfirmationDialog) } }
        if (next is AdditionalProductConfirmationDialog) tap(R.id.back)
        return shown()
    }

    /** At checkout, orders by the payment method of that title for a delivery to the flat (a pickup has none): cash without change, any other with a receipt by e-mail. */
    fun order(method: String, flat: String? = "5") {
        tap(R.id.payment_selection)
        tapText(method)
        if (method == "Наличные") tap(R.id.no_change) else type(R.id.emailET, "anna@example.com")
        tap(R.id.submit)
        if (flat == null) return
        type(R.id.editAddressFlat, flat)
        tap(R.id.save)
    }

    /** Opens the drawer by the catalog's menu icon. */
    fun openDrawer() {
        tap(R.id.menuIcon)
        slideDrawer(open = true)
    }

    /** Opens the drawer and, once it shows the signed-in user (signed out at once), taps its item and lets the drawer slide shut. */
    fun drawer(item: Int, signedIn: Boolean = true) {
        openDrawer()
        if (signedIn) await { text(R.id.phoneDescription).isNotEmpty() }
        tap(item)
        slideDrawer(open = false)
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped as each drawing pass would step it, until it is open or shut. */
    private fun slideDrawer(open: Boolean) = await {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer?.computeScroll()
        (drawer?.isDrawerOpen(GravityCompat.START) ?: false) == open
    }
}
