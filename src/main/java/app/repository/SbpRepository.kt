package app.repository

import app.payment.SbpBank as Store
import io.reactivex.Single

/**
 * The banks that take SBP payments.
 */
interface SbpRepository {
    fun getSbpMembers(): Single<List<Store>>
}
