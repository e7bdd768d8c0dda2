package app.mapping2

import android.app.Application
import api.ApiServiceImpl
import app.delivery.OrderType
import app.mapper.CommentMapper
import app.mapper.DishMapper
import app.mapper.SectionMapper
import app.network.error.ErrorLogger
import app.repository.CatalogRepositoryImpl
import catalog.CatalogModule
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.obterel.android.data.cache.AppCache
import stub.backend.ShopStub
import stub.keystore.HostKeyStoreProvider

/** The shop's catalog, loaded through the catalog repository as the app joins it, becomes the products the catalog shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductMapperTest {
    private val stub = ShopStub().start()

    @After
    fun tearDown() {
        listOf("shop.base.url", "shop.fallback.url").forEach { System.clearProperty(it) }
        stub.server.shutdown()
    }

    @Test
    fun theCatalogShowsTitlesPricesAndModifierGroups() {
        HostKeyStoreProvider.install()
        System.setProperty("shop.base.url", stub.url())
        System.setProperty("shop.fallback.url", stub.url())
        val cache = AppCache(RuntimeEnvironment.getApplication())
        val api = ApiServiceImpl(cache, ErrorLogger(cache, Schedulers.trampoline(), Schedulers.trampoline()))
        val dishes = DishMapper(CommentMapper())
        val catalog = CatalogRepositoryImpl(CatalogModule(dishes, SectionMapper(dishes), api, cache))
            .searchAddresses(OrderType.DeliveryType.DELIVERY, "1").blockingGet()

        val rolls = ProductMapper().mapProducts(catalog.first().items, null)

        // The cucumber roll and the sauce carry the discount flag; they keep their own prices.
        assertEquals(listOf("Ролл с лососем 390.0", "Ролл с огурцом 190.0"), rolls.map { "${it.title} ${it.price}" })
        // One sauce at most, none required; the sauce keeps its own price.
        val sauce = rolls[0].modifiers.single()
        assertEquals(listOf("Соус", false, false, 1), listOf(sauce.title, sauce.isMultipleChoice, sauce.isChoiceRequired, sauce.maxModifierCount))
        assertEquals(listOf("Спайси 40.0 5"), sauce.modifiers.map { "${it.title} ${it.price} ${it.groupId}" })
        assertEquals(emptyList<Any>(), rolls[1].modifiers)
    }
}
