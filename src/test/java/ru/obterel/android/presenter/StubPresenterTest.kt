package ru.obterel.android.presenter

import api.ApiService
import app.cart.GeoAddressEntity
import app.network.request.DeliveryBody
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider

/** Starts the shop stub for each test and points the app at it, as the presenter tests share it. */
abstract class StubPresenterTest {
    protected val stub = ShopStub().start()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        HostKeyStoreProvider.install()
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
}

/** A delivery to an address of the first city, chosen as the app chooses it: the stub adds to no cart that has neither address nor pickup point. */
internal fun ApiService.chooseDelivery() =
    setOrderType(DeliveryBody(1, "delivery", GeoAddressEntity(null, 1, "Тестоград", "ул. Первая", "1", null, null, null, null, null, 55.76, 37.611), null)).blockingGet()
