package ru.obterel.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.fragment.HomeFragment
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import java.time.Duration

/**
 * Screen tests: the app from a fresh install, started by MainActivity as the host starts it,
 * against one shop stub per test class; a test taps and types as a user does and waits, with the
 * main looper's clock moving, until the screen shows what it expects.
 */
@RunWith(RobolectricTestRunner::class)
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

    /** Animations and timers run at their own pace: a frame comes only as the clock moves. */
    fun launch(intent: Intent? = null): MainActivity {
        ShadowChoreographer.setPaused(true)
        activity = (if (intent == null) Robolectric.buildActivity(MainActivity::class.java) else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get()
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

    fun tap(id: Int) {
        view<View>(id).performClick()
        idle()
    }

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
        type(R.id.login_phone_input, phone)
        tap(R.id.reg_personal_check)
        tap(R.id.next)
        val code = await { stub.codes.lastCode("+7$phone") }
        listOf(R.id.editCode1, R.id.editCode2, R.id.editCode3, R.id.editCode4).forEachIndexed { i, id -> type(id, code[i].toString()) }
    }

    /** A new user's first way into the shop: signed in, the first city, the address under the map's pin, the catalog. */
    fun toCatalog(phone: String = "9001234567"): HomeFragment {
        signIn(phone)
        tapItem(R.id.recycler)
        await { view<TextView>(R.id.address_title).text.isNotEmpty() }
        tap(R.id.address_button)
        return shown()
    }
}
