package app.api

import app.delivery.CatalogSort
import app.delivery.CategoryItem
import app.delivery.CategoryWithItems
import app.delivery.OrderType
import app.delivery.SalesCategory
import app.delivery.SearchResult
import io.reactivex.Single
import stream.Flow

/**
 * API истории адресов и избранного пользователя.
 */
interface AddressApi {
    /** Загружает результаты поиска адресов. */
    fun searchAddresses(orderType: OrderType.DeliveryType, query: String): Single<List<CategoryWithItems>>

    /** Возвращает недавно использованные адреса. */
    fun getRecentAddresses(): Single<List<SalesCategory>>

    /** Подписывает на изменения адресного поиска. */
    fun observeAddresses(): Flow<List<CategoryWithItems>>

    /** Возвращает детальную карточку адреса по id. */
    fun getAddressDetails(id: String): Single<SearchResult>

    /** Возвращает избранные адреса. */
    fun getFavoriteAddresses(): Single<List<CatalogSort>>

    /** Подписывает на изменения избранных адресов. */
    fun observeFavorites(): Flow<CatalogSort>

    /** Сохраняет адрес в профиль пользователя. */
    fun saveAddress(catalogSort: CatalogSort): Single<Boolean>

    /** Возвращает адрес по умолчанию, если backend его помнит. */
    fun getDefaultAddress(): Single<CatalogSort>

    /** Возвращает bonus/loyalty статистику по аккаунту. */
    fun getAccountStats(balance: Int): Single<CategoryItem>
}
