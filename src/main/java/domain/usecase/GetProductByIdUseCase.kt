/*
 * Returns the CategoryItem for an id through repository.getAccountStats.
 */
package domain.usecase

import app.api.AddressApi
import app.delivery.CategoryItem
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetProductByIdUseCase(
    private val repository: AddressApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<CategoryItem, Int>(
    executionScheduler,
    postExecutionScheduler
) {
    public override fun execute(id: Int): Single<CategoryItem> {
        return getProductById(id)
    }

    /**
     * execute delegates here, so calling this method directly returns the same source without
     * going through BaseUseCase.
     */
    fun getProductById(id: Int): Single<CategoryItem> {
        return repository.getAccountStats(id)
    }
}
