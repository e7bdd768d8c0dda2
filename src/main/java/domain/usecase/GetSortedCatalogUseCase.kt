/*
 * Combines the CatalogSort list from getFavoriteAddresses with the single CatalogSort from
 * getDefaultAddress into one o_2 value.
 */
package domain.usecase

import app.api.AddressApi
import app.delivery.CatalogSort
import io.reactivex.Scheduler
import io.reactivex.Single
import util.Pair2 as o_2
import usecase.BaseUseCase

class GetSortedCatalogUseCase(
    private val repository: AddressApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<o_2<List<CatalogSort>, CatalogSort>, Void?>(
    executionScheduler,
    postExecutionScheduler
) {
    private fun combineSortResult(sortList: List<CatalogSort>, sortModel: CatalogSort): o_2<List<CatalogSort>, CatalogSort> {
        return o_2(sortList, sortModel)
    }

    /**
     * zipWith waits for both Singles to succeed and passes them in list-then-model order. If
     * either fails, the result fails and combineSortResult never runs.
     */
    public override fun execute(params: Void?): Single<o_2<List<CatalogSort>, CatalogSort>> {
        return repository.getFavoriteAddresses()
            .zipWith(
                repository.getDefaultAddress()
            ) { sortList: List<CatalogSort>, sortModel: CatalogSort ->
                combineSortResult(
                    sortList,
                    sortModel
                )
            }
    }
}
