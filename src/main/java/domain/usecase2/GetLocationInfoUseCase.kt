/*
 * Use case that turns a latitude/longitude point into an Address through
 * PriceApi.findNearestStore; its schedulers are handed to BaseUseCase.
 */
package domain.usecase2

import app.api.PriceApi
import app.delivery.Address
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class GetLocationInfoUseCase(
    private val repo: PriceApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Address, GetLocationInfoUseCase.GetLocationInfoParams>(executionScheduler, postExecutionScheduler) {
    /**
     * Coordinates go straight to findNearestStore; null cityId and achievable are forwarded
     * unchanged.
     */
    public override fun execute(params: GetLocationInfoParams): Single<Address> {
        return repo.findNearestStore(
            params.latitude, params.longitude, params.cityId,
            params.achievable
        )
    }

    /**
     * Holds the four arguments of findNearestStore in the order execute passes them: latitude,
     * longitude, cityId, achievable.
     */
    class GetLocationInfoParams(
        val latitude: Double,
        val longitude: Double,
        val cityId: Int?,
        val achievable: Boolean?
    )
}
