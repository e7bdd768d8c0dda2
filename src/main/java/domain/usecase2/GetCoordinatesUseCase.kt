/*
 * Use case that produces a pair of doubles by forwarding cityId and address to
 * PriceApi.getPriceBreakdown; both schedulers go unchanged to BaseUseCase.
 */
package domain.usecase2

import app.api.PriceApi
import app.delivery.Address
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetCoordinatesUseCase(
    private val repo: PriceApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Pair<Double, Double>, GetCoordinatesUseCase.GetCoordinatesParams>(
    executionScheduler,
    postExecutionScheduler
) {
    /**
     * No mapping or error handling is added, so the Single's value and errors come from the
     * repository call as is.
     */
    public override fun execute(params: GetCoordinatesParams): Single<Pair<Double, Double>> {
        return repo.getPriceBreakdown(params.cityId, params.address)
    }

    /**
     * cityId is an Int here and is passed as the first argument.
     */
    class GetCoordinatesParams(val cityId: Int, val address: Address)
}
