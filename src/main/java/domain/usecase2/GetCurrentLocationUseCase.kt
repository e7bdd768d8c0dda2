/*
 * Use case whose Coordinates come from PriceApi.getDeliverySlots and which needs no params.
 */
package domain.usecase2

import app.api.PriceApi
import app.geo.Coordinates
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import usecase.BaseUseCase

class GetCurrentLocationUseCase(
    private val repo: PriceApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Coordinates, Void?>(executionScheduler, postExecutionScheduler) {
    public override fun execute(params: Void?): Single<Coordinates> {
        // If nothing is emitted within 10 seconds, timeout fails the Single with a
        // TimeoutException instead of waiting indefinitely.
        return repo.getDeliverySlots().timeout(10, TimeUnit.SECONDS)
    }
}
