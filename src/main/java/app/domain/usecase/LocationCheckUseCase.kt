/*
 * Checks whether a location is in range by taking the Coordinates emitted by the price API's
 * getDeliverySlots and passing their latitude and longitude to the orders API's isWithinRange.
 */
package app.domain.usecase

import app.api.OrderApi
import app.api.PriceApi
import app.geo.Coordinates
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import usecase.BaseUseCase

class LocationCheckUseCase constructor(
    private val geoRepository: PriceApi,
    private val ordersRepository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : BaseUseCase<Boolean, Unit>(executionScheduler, postExecutionScheduler) {

    private fun submitLocation(location: Coordinates): SingleSource<Boolean> =
        ordersRepository.isWithinRange(location.latitude, location.longitude)

    /**
     * flatMap starts the range check only after the coordinates arrive, and an error from either
     * call ends the Single with that error.
     */
    override fun execute(params: Unit): Single<Boolean> =
        geoRepository.getDeliverySlots().flatMap { submitLocation(it) }


}
