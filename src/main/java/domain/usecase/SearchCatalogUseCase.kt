/*
 * Runs getAddressDetails with a query string and returns only the items list of the resulting
 * SearchResult.
 */
package domain.usecase

import app.api.AddressApi
import app.delivery.CategoryItem
import app.delivery.SearchResult
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class SearchCatalogUseCase(
    private val repository: AddressApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<List<CategoryItem>, String>(
    executionScheduler,
    postExecutionScheduler
) {
    private fun extractItems(res: SearchResult): List<CategoryItem> {
        return res.items
    }

    /**
     * The query is passed unchanged; empty or blank strings are not filtered here.
     */
    public override fun execute(params: String): Single<List<CategoryItem>> {
        return repository.getAddressDetails(params)
            .map { res: SearchResult ->
                extractItems(
                    res
                )
            }
    }
}
