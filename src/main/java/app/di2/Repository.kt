/*
 * Holds an ApiService and a CacheHolder but declares no members that use them.
 */
package app.di2

import api.ApiService
import app.mapper.CacheHolder

class Repository(
    private val api: ApiService,
    private val mapper: CacheHolder
) {
}
