/*
 * Boots the real application under Robolectric against a ShopStub. It checks the first screen, a
 * payment-result link, the first screen of the delivery flow, and what the application sets up at
 * start. The companion starts the stub and points the shop URL system properties at it once for
 * the whole class, before any application exists. Afterwards it clears those properties and shuts
 * the server down. Each test builds MainActivity itself and idles the main looper, so posted
 * fragment transactions run before anything is inspected.
 */
package ru.obterel.android

import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import app.screens.OrderFragment
import com.yandex.metrica.YandexMetrica
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.activity.MainTabsFragment
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider

/** The application as the manifest names it, started from a fresh install against the shop stub. */
@RunWith(RobolectricTestRunner::class)
class ObterelApplicationTest {
    companion object {
        /**
         * One stub serves the whole class; it lives in the companion so that the static setup and
         * teardown share it.
         */
        private val stub = ShopStub()

        /** Runs before Robolectric creates the application: the keystore and the hosts must be there for onCreate. */
        @BeforeClass
        @JvmStatic
        fun startHost() {
            HostKeyStoreProvider.install()
            stub.start()
            // The base URL and the fallback both point at the stub's root, while the log URL gets
            // its collector/ path.
            listOf("shop.base.url", "shop.fallback.url").forEach { System.setProperty(it, stub.url()) }
            System.setProperty("shop.log.url", stub.url("collector/"))
        }

        @AfterClass
        @JvmStatic
        fun stopHost() {
            // System properties are global to the JVM, so they are cleared to keep them out of any
            // later test class.
            listOf("shop.base.url", "shop.fallback.url", "shop.log.url").forEach { System.clearProperty(it) }
            stub.server.shutdown()
        }
    }

    @Test
    fun theActivityStartsOnTheStartScreen() {
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.activity_content))
    }

    @Test
    fun aPaymentResultLinkOpensTheOrdersInTheMainTabs() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.test/paymentResult"))
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.activity_content)
        assertTrue(tabs is MainTabsFragment)
        // Walks the fragment tree depth-first through child managers, since the order screen can
        // sit below the tabs rather than at the top level.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        assertTrue(all(tabs!!).any { it is OrderFragment })
    }

    @Test
    fun theDeliveryFlowOpensTheCityListBeforeACityIsChosen() {
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.router.newRootScreen(app.navigation.Screens.deliveryFlowScreen())
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        // Up to 50 rounds of idling plus a 50 ms sleep, about 2.5 s in all. any stops at the first
        // round that finds SelectCityFragment.
        val shown = (1..50).any {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            activity.supportFragmentManager.fragments.flatMap(::all).any { it is ru.obterel.android.view.fragment.SelectCityFragment }
        }
        assertTrue(shown)
    }

    @Test
    fun startsAndItsComponentReachesTheShop() {
        val app = RuntimeEnvironment.getApplication() as ObterelApplication
        assertNotNull(YandexMetrica.getActivatedConfig())
        assertNotNull(NotificationManagerCompat.from(app).getNotificationChannel(app.getString(R.string.channel_id)))
        // The settings call goes through the application's component, so the stub's theme colour
        // can only come back if the component talks to the stub.
        val settings = app.appComponent!!.getSettingsApi().getSettings().blockingGet()
        assertEquals("#E30613", settings.appTheme?.main_color)
    }
}
