package settings

import api.ApiService

/**
 * Lazily creates the [SettingsRepository] backed by the given [api].
 */
class SettingsRepositoryProvider(
    private val api: ApiService
) {
    /**
     * Default lazy is synchronized, so one instance is built on the first getRepository call.
     */
    private val repositoryLazy = lazy {
        SettingsRepositoryImpl(api)
    }

    private val instance: SettingsRepository by repositoryLazy

    private fun resolveRepository(): SettingsRepository = instance
    fun getRepository(): SettingsRepository = resolveRepository()
}
