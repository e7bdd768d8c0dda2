/*
 * Keeps a lazy holder that builds one Repository from api and mapper on first read.
 */
package app.di2

import api.ApiService
import app.mapper.CacheHolder

class RepositoryProvider(
    private val api: ApiService,
    private val mapper: CacheHolder
) {

    private val repositoryLazy = lazy {
            Repository(api, mapper)
        }
}
