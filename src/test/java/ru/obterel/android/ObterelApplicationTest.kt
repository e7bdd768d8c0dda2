package ru.obterel.android

import androidx.core.app.NotificationManagerCompat
import com.yandex.metrica.YandexMetrica
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.goulash.pushkasushi.R
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider

/** The application as the manifest names it, started from a fresh install against the shop stub. */
@RunWith(RobolectricTestRunner::class)
class ObterelApplicationTest {
    companion object {
        private val stub = ShopStub()

        /** Runs before Robolectric creates the application: the keystore and the hosts must be there for onCreate. */
        @BeforeClass
        @JvmStatic
        fun startHost() {
            HostKeyStoreProvider.install()
            stub.start()
            listOf("shop.base.url", "shop.fallback.url").forEach { System.setProperty(it, stub.url()) }
            System.setProperty("shop.log.url", stub.url("collector/"))
        }

        @AfterClass
        @JvmStatic
        fun stopHost() {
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
    fun startsAndItsComponentReachesTheShop() {
        val app = RuntimeEnvironment.getApplication() as ObterelApplication
        assertNotNull(YandexMetrica.getActivatedConfig())
        assertNotNull(NotificationManagerCompat.from(app).getNotificationChannel(app.getString(R.string.channel_id)))
        val settings = app.appComponent!!.getDataSourceRepository().getSettings().blockingGet()
        assertEquals("#E30613", settings.appTheme?.main_color)
    }
}
