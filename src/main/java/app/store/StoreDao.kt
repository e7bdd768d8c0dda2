/*
 * Storage contract for stores: bulk insert, Rx lookup by city, and lookup by id.
 */
package app.store

import io.reactivex.Maybe
import io.reactivex.Single

interface StoreDao {

    fun insertAll(stores: List<Store>)

    fun getByCityId(id: Int): Single<List<Store>>

    fun getById(id: Int): Maybe<Store>
}
