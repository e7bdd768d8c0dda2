/*
 * Wraps an AppCache in a private field and exposes nothing else.
 */
package app.mapper

import ru.obterel.android.data.cache.AppCache

class CacheHolder(private val cache: AppCache)
