/*
 * Turns a possibly null list of CompensationEntity into Compensation models, copying id, amount
 * and code one to one.
 */
package app.mapper

import app.cart.CompensationEntity
import app.delivery.Compensation

class CompensationMapper {

    private fun mapCompensation(compensation: CompensationEntity): Compensation =
        with(compensation) {
            Compensation(
                id = id,
                amount = amount,
                code = code
            )
        }

    /**
     * A null receiver yields an empty list, and order is kept. Because this is an extension
     * declared inside the class, callers reach it through with(compensationMapper).
     */
    fun List<CompensationEntity>?.mapCompensations() : List<Compensation> {
        val compensations = mutableListOf<Compensation>()
        this?.forEach { compensation ->
            compensations.add(mapCompensation(compensation))
        }
        return compensations
    }
}
