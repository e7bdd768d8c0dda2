/*
 * Converts payment types between the catalog model and the delivery entity. The string type
 * becomes a PayType through fromApiName and turns back into a string through apiName.
 */
package app.mapping2

import app.catalog.PaymentTypeModel
import app.delivery.PaymentType
import ru.obterel.android.data.cache.AppCache

class TypeMapper(
    private val appCache: AppCache,
) {

    /**
     * disabled is copied; selection, card and cache info are dropped.
     */
    fun toTypeEntity(type: PaymentTypeModel) = PaymentType(
        PaymentType.PayType.fromApiName(type.type),
        type.title,
        type.merchant,
        type.gateway,
        type.disabled
    )

    /**
     * A null list stays null, and an empty list maps to an empty list.
     */
    fun toTypeEntities(types: List<PaymentTypeModel>?) = types?.map(::toTypeEntity)

    /**
     * Always unselected with no card. additionalInfo is read from the cache on each call.
     */
    fun toTypeModel(type: PaymentType) = PaymentTypeModel(
        type.payType.apiName,
        type.title,
        type.merchant,
        type.gateway,
        type.disabled,
        isSelected = false,
        paymentCard = null,
        additionalInfo = appCache.paymentTypeAdditionally
    )

    fun toTypes(types: List<PaymentType>?) = types?.map(::toTypeModel)
}
