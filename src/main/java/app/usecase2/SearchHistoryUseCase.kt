package app.usecase2

import app.api.UserApi
import app.delivery.SearchHistory
import usecase.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SearchHistoryUseCase(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<SearchHistory, Void?>(executionScheduler, postExecutionScheduler) {
    /**
     * The param is ignored, so callers pass null. The SearchHistory comes straight from UserApi.
     */
    override fun execute(params: Void?): Single<SearchHistory> {
        return repository.getSearchHistory()
    }
}
