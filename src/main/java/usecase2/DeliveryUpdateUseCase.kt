/*
 * Places an order, then looks up addresses for the order type and department key of the returned
 * cart, and reports success as true.
 */
package usecase2

import app.api.AddressApi
import app.api.ShopApi
import app.delivery.Address
import app.delivery.OrderType
import app.delivery.ProductCheck
import io.reactivex.Scheduler
import io.reactivex.Single
import usecase.BaseUseCase

class DeliveryUpdateUseCase(private val repository: ShopApi, private val catalogRepository: AddressApi, executionScheduler: Scheduler, postExecutionScheduler: Scheduler) : BaseUseCase<Boolean, DeliveryUpdateUseCase.DeliveryParams>(executionScheduler, postExecutionScheduler) {
    override fun execute(params: DeliveryParams): Single<Boolean> {
        // The delivery type is turned into two booleans, each true only when type equals DELIVERY
        // or SELF respectively. The searchAddresses result is discarded by map, so the Single
        // either emits true or fails with the first error.
        return repository.placeOrder(params.storeId, params.type == OrderType.DeliveryType.DELIVERY, params.address, params.type == OrderType.DeliveryType.SELF, params.zoneId, params.flag, params.stopListStrategy)
                .flatMap { cart -> catalogRepository.searchAddresses(cart.orderType, cart.departmentKey) }.map { true }
    }

    class DeliveryParams(val storeId: Int?, val type: OrderType.DeliveryType, val zoneId: Int?, val address: Address?, val flag: Boolean, val stopListStrategy: ProductCheck)
}
