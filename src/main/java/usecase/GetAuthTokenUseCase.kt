/*
 * Ignores its params and yields the String from CatalogApi.getCatalogTitle, with scheduling left
 * to BaseUseCase.
 */
package usecase

import app.api.CatalogApi
import io.reactivex.Scheduler

class GetAuthTokenUseCase(
    private val repository: CatalogApi,
    executionScheduler: Scheduler, postExecutionScheduler: Scheduler,
) : BaseUseCase<String, Void?>(executionScheduler, postExecutionScheduler) {

    override fun execute(params: Void?) = repository.getCatalogTitle()
}
