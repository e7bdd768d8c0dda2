/*
 * Use case asking PriceApi.getPriceTime for a PriceTime at one point; its schedulers go to
 * BaseUseCase.
 */
package domain.usecase2

import app.api.PriceApi
import app.delivery.PriceTime
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetPriceTimeUseCase(
    private val repo: PriceApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<PriceTime, GetPriceTimeUseCase.GetPriceTimeParams>(executionScheduler, postExecutionScheduler) {
    public override fun execute(params: GetPriceTimeParams): Single<PriceTime> {
        return repo.getPriceTime(
            params.latitude,
            params.longitude
        )
    }

    /**
     * Only these two coordinates are sent, latitude first and longitude second; no city or address
     * is involved.
     */
    class GetPriceTimeParams(
        val latitude: Double,
        val longitude: Double
    )
}
