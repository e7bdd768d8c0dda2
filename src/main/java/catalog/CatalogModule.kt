/*
 * Builds the catalog repository and cache lazily on first request and returns the same instances
 * afterwards, so all callers of local() share one saved catalog.
 */
package catalog

import api.ApiService
import app.mapper.DishMapper
import app.mapper.SectionMapper
import ru.obterel.android.data.cache.AppCache

class CatalogModule(
    private val mapper: DishMapper,
    private val categoryMapper: SectionMapper,
    private val restApi: ApiService,
    private val cache: AppCache
) {

    /**
     * Created only when remote() is first called.
     */
    private val remoteLazy = lazy { RemoteCatalogRepository(restApi, mapper, categoryMapper) }
    private val cacheLazy = lazy { CatalogCacheImpl(cache) }

    private fun createCache() = cacheLazy.value
    private fun createRemote() = remoteLazy.value

    fun local(): CatalogCache = createCache()
    fun remote(): CatalogRepository = createRemote()
}
