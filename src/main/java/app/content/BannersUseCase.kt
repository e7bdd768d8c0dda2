/*
 * Fetches the banner set from PromoApi and, before emitting it, sends the response's unread
 * message count to SyncApi, so the count is stored first. The two schedulers are only passed on to
 * BaseUseCase.
 */
package app.content

import app.api.PromoApi
import app.api.SyncApi
import app.delivery.Banners
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class BannersUseCase(
    private val repository: PromoApi,
    private val messagesRepository: SyncApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
    ) : BaseUseCase<Banners, Void?>(executionScheduler, postExecutionScheduler) {

    /**
     * Banners are emitted only after setUnreadMessageCount completes; if it fails, the banners are not
     * delivered.
     */
    override fun execute(v: Void?): Single<Banners> {
        return repository.getBanners()
            .flatMap { res -> sendMessagesThenReturn(res) }
    }

    private fun sendMessagesThenReturn(res: Banners): Single<Banners> {
        // andThen subscribes to Single.just only after the Completable completes, so the same
        // Banners object goes downstream unchanged.
        return messagesRepository.setUnreadMessageCount(res.unreadMessageCount)
            .andThen(Single.just(res))
    }
}
