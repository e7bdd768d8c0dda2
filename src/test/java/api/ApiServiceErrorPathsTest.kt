/*
 * Tests for how ApiServiceImpl reports failures, run against a local shop stub that the API finds
 * through system properties. setUp installs the key store, points every host at the stub and
 * builds the cache; tearDown stops the stub and clears the properties. Each test builds its own
 * ApiServiceImpl through api(), over the shared cache, and then checks the error kind, the cache,
 * the log collector, the fallback host or the local database.
 */
package api

import android.app.Application
import androidx.room.Room
import app.city.CityMapper
import app.delivery.error.DeliveryTimeException
import app.mapper.ContactsMapper
import app.mapper.DepartmentInfoMapper
import app.mapper.RestaurantMapper
import app.mapper.RestaurantsMapper
import app.mapper.WorkTimeMapper
import app.repository.LocationRepository
import app.repository2.RepositoryFactory
import app.store.StoreMapper
import app.network.error.ApiException
import app.network.error.ErrorLogger
import exception.TooOftenException
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.db.AppDatabase
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider
import java.net.ServerSocket
import java.util.Date

/** The error paths ApiServiceImpl maps, against the shop stub on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceErrorPathsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own stub.
     */
    private val stub = ShopStub().start()
    /**
     * Assigned in setUp, after the key store is installed.
     */
    private lateinit var cache: AppCache
    private val phone = "+79000000001"

    @Before
    fun setUp() {
        HostKeyStoreProvider.install()
        // The base and the fallback host both start at the stub, and a test can later point the
        // base somewhere else.
        hosts(stub.url())
        cache = AppCache(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        stub.server.shutdown()
        // Clears all three hosts so that later tests in the same JVM do not pick them up.
        listOf("shop.base.url", "shop.fallback.url", "shop.log.url").forEach { System.clearProperty(it) }
    }

    /**
     * Only the base host varies. The fallback always goes to the stub, and the log collector goes
     * to the stub's "collector/" path.
     */
    private fun hosts(base: String) {
        System.setProperty("shop.base.url", base)
        System.setProperty("shop.fallback.url", stub.url())
        System.setProperty("shop.log.url", stub.url("collector/"))
    }

    /**
     * Trampoline schedulers run the logger's work on the calling thread rather than on a pool.
     */
    private fun api() = ApiServiceImpl(cache, ErrorLogger(cache, Schedulers.trampoline(), Schedulers.trampoline()))

    /**
     * Requests a code, reads back the code the stub recorded for this phone, exchanges it and
     * stores the returned token. The calls that follow then go out as a signed-in user.
     */
    private fun signIn(api: ApiService) {
        api.sendSmsCode(phone, "sms").blockingGet()
        cache.token = api.checkSmsCode(phone, stub.codes.lastCode(phone), null, true, "gms").blockingGet().token
    }

    /**
     * Subscribes a TestObserver and waits for it to end. single() fails unless there was exactly
     * one error.
     */
    private fun <T> io.reactivex.Single<T>.error(): Throwable = test().await().errors().single()

    @Test
    fun forbiddenClearsTheSession() {
        // The stub does not know this token, so the expected FORBIDDEN answer must also null the
        // cached token.
        cache.token = "unknown"
        val e = api().getProfile().error() as ApiException
        assertEquals(ApiException.ErrorKind.FORBIDDEN, e.kind)
        assertNull(cache.token)
    }

    @Test
    fun serverErrorIsLoggedToTheCollector() {
        val api = api()
        signIn(api)
        val e = api.getStatuses("first").error() as ApiException
        assertEquals(ApiException.ErrorKind.HTTP, e.kind)
        // single() also requires that the collector got exactly one entry.
        assertEquals("error", stub.logs.single()["level"].asString)
    }

    @Test
    fun secondCodeTooSoonIsTooOften() {
        val api = api()
        api.sendSmsCode(phone, "sms").blockingGet()
        // A second request straight after the first must fail. The !! fails the test if
        // retrySeconds is null.
        val e = api.sendSmsCode(phone, "sms").error() as TooOftenException
        assertTrue(e.retrySeconds!! > 0)
    }

    @Test
    fun pastDeliveryTimeIsNotFree() {
        // A delivery time one hour (3,600,000 ms) in the past.
        val e = api().setCartTime(Date(System.currentTimeMillis() - 3_600_000), null).error()
        assertTrue(e is DeliveryTimeException)
    }

    @Test
    fun networkFailureRetriesOnTheFallbackHost() {
        val closed = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        hosts("http://127.0.0.1:$closed/api/")
        assertEquals("Тестоград", api().cities().blockingGet().cities.first()!!.name)
    }

    @Test
    fun citiesComeFromTheDatabaseWhenTheServerIsGone() {
        // Main-thread queries are allowed because the repository calls block the test's own
        // thread.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "local.db").allowMainThreadQueries().build()
        // Each call builds a new repository over a new ApiServiceImpl. Only the database and the
        // cache are carried from one call to the next.
        fun repo() = LocationRepository(RepositoryFactory(api(), db, CityMapper(), StoreMapper()),
            RestaurantMapper(RestaurantsMapper(WorkTimeMapper()), WorkTimeMapper(), DepartmentInfoMapper(ContactsMapper())), cache)
        // This call reaches the stub. The later reads must still find the same city and store data
        // after the server is gone.
        assertEquals(1, repo().getCities().blockingGet().first.first().departments.size)
        stub.server.shutdown()
        assertEquals("Тестоград", repo().getCities().blockingGet().first.first().name)
        assertEquals("На Первой", repo().getProductsForStore(1).blockingGet().single().name)
    }
}
