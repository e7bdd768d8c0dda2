/*
 * Converts cart entities for the closest self-pickup options into DeliveryClosestSelf models,
 * keeping each department id and delivery time in input order.
 */
package app.mapper2

import app.cart.CartEntity
import app.checkout.model.DeliveryClosestSelf

class AddressMapper {
    fun mapAll(source: MutableList<CartEntity.DeliveryClosestSelfEntity>?): List<DeliveryClosestSelf> {
        val deliveryClosestList = mutableListOf<DeliveryClosestSelf>()
        // A null source gives an empty list rather than null.
        source?.let {
            it.forEach { item ->
                deliveryClosestList.add(mapEntry(item))
            }
        }
        return deliveryClosestList
    }

    private fun mapEntry(source: CartEntity.DeliveryClosestSelfEntity) =
        DeliveryClosestSelf(source.departmentId, source.deliveryTime)
}
