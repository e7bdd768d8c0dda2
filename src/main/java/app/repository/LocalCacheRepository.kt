/*
 * Implements LocalCacheSource over an AppCache, a RepositoryProvider and a private Int-keyed map,
 * defining no methods here.
 */
package app.repository

import app.api.LocalCacheSource
import ru.obterel.android.data.cache.AppCache
import app.di2.RepositoryProvider

class LocalCacheRepository(
    private val cache: AppCache,
    private val factory: RepositoryProvider
) : LocalCacheSource {

    private var cacheMap = mutableMapOf<Int, Any>()

}
