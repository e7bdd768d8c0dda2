/*
 * Hands out one ChatServiceImpl, built lazily on first access to chatService and reused
 * afterwards, so callers share one socket and chat state.
 */
package app.chat2

import api.ApiService
import app.mapper.MessageMapper
import ru.obterel.android.data.cache.AppCache

class ChatServiceProvider(
    private val restApi: ApiService,
    private val mapper: MessageMapper,
    private val appCache: AppCache
) {
    private val service: Lazy<ChatServiceImpl> = lazy { ChatServiceImpl(restApi, mapper, appCache) }

    val chatService: ChatService
        get() = service.value
}
