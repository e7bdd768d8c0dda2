/*
 * Hands out one shared RemoteDataSourceImpl built from the injected dependencies.
 */
package app.repository3

import api.ApiService
import app.mapper.ListingMapper
import app.mapper.ProfileMapper
import ru.obterel.android.data.cache.AppCache

class RemoteDataSourceHolder(
    private val restApi: ApiService,
    private val appCache: AppCache,
    private val mapper: ProfileMapper,
    private val bonusProgramMapper: ListingMapper
) {

    /**
     * Created on the first get() call and reused after that; Kotlin's default lazy is
     * synchronized, so concurrent first calls still build only one instance.
     */
    private val repository: RemoteDataSource by lazy {
        RemoteDataSourceImpl(
            restApi = restApi,
            appCache = appCache,
            mapper = mapper,
            bonusProgramMapper = bonusProgramMapper
        )
    }

    fun get(): RemoteDataSource {
        return repository
    }
}
