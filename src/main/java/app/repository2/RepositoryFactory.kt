/*
 * Builds the remote source and the local repository from shared dependencies; each is created on
 * first access and then reused, so remote() and local() always return the same instance.
 */
package app.repository2

import api.ApiService
import app.city.CityMapper
import app.store.StoreMapper
import ru.obterel.android.data.db.AppDatabase

class RepositoryFactory(
    private val restApi: ApiService,
    private val db: AppDatabase,
    private val mapper: CityMapper,
    private val departmentMapper: StoreMapper,
) {

    /**
     * Default lazy is synchronized, so concurrent first calls still build just one instance.
     */
    private val remoteSourceLazy = lazy {
        RemoteCitySourceImpl(restApi = restApi)
    }

    private val cityRepositoryLazy = lazy {
        LocalCityRepository(
            db = db,
            mapper = mapper,
            departmentMapper = departmentMapper
        )
    }

    private val cachedCityRepository: CityRepository get() = cityRepositoryLazy.value

    private val cachedRemoteSource: RemoteCitySource get() = remoteSourceLazy.value

    fun remote() = cachedRemoteSource

    fun local() = cachedCityRepository
}
