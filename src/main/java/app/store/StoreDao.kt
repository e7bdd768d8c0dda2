package app.store

import io.reactivex.Maybe
import io.reactivex.Single

interface StoreDao {

    fun saveAll(stores: List<Store>)

    fun loadList(id: Int): Single<List<Store>>

    /**
     * Maybe lets callers handle a store that is absent without an error.
     */
    fun findById(id: Int): Maybe<Store>
}
