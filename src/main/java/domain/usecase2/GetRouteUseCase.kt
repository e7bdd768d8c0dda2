/*
 * Use case obtaining an OsmRoute by calling PriceApi.validateCoupon with a base URL and a list of
 * points.
 */
package domain.usecase2

import app.api.PriceApi
import app.delivery.OsmRoute
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetRouteUseCase(
    private val repo: PriceApi, executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<OsmRoute, GetRouteUseCase.GetRouteParams>(executionScheduler, postExecutionScheduler) {
    public override fun execute(params: GetRouteParams): Single<OsmRoute> {
        return repo.validateCoupon(params.baseUrl, params.points)
    }

    /**
     * Both values are forwarded unchanged, so the points keep the order the caller gave them.
     */
    class GetRouteParams(val baseUrl: String, val points: List<OsmRoute.Point2>)
}
