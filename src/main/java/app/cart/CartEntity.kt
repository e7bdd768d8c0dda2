/*
 * Holds the cart response that Gson decodes from JSON, with every property bound to its snake_case
 * key through @SerializedName, so Kotlin names can differ from wire names (items comes from
 * products, type from delivery_type). CartEntity carries totals, the chosen delivery, payment
 * options, promotions, compensations and add-on groups, and each nested class models one kind of
 * repeated JSON object inside it. There is no logic here, so every value is exactly what was
 * parsed. Gson fills these classes reflectively rather than through their constructors, so a
 * missing key can leave a non-null reference property null and a primitive one zero at runtime.
 */
package app.cart

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Money is split across types: totals, bonuses and add-on costs are Float, while
 * freeDeliveryAmount and deliveryPrice are Double, so comparing them needs a conversion.
 * cartDepartmentId is a non-null String from its own key, separate from the nullable Int
 * departmentId, so the two cannot be compared without converting one of them.
 */
data class CartEntity(
        @SerializedName("city_id")
        val cityId: Int?,
        @SerializedName("total_amount")
        val totalAmount: Float,
        @SerializedName("total_amount_clean")
        val totalAmountClean: Float,
        @SerializedName("products")
        val items: List<Product>?,
        @SerializedName("delivery_type")
        val type: String?,
        @SerializedName("delivery_address")
        val address: GeoAddressEntity?,
        @SerializedName("delivery_department_id")
        val departmentId: Int?,
        @SerializedName("delivery_time")
        val deliveryDate: Date?,
        @SerializedName("deliver_in")
        val deliveryInterval: Int?,
        @SerializedName("free_delivery_amount")
        val freeDeliveryAmount: Double?,
        @SerializedName("delivery_price")
        val deliveryPrice: Double?,
        @SerializedName("available_payment_types")
        val paymentTypes: List<PaymentTypeEntity>?,
        //акции
        @SerializedName("promoevents")
        val promoEventsNewFormat: List<PromoEventEntity>?,
        @SerializedName("promoevents_cancelled")
        val promoeventsCancelled: List<PromoEventCancelledEntity>?,

        @SerializedName("payment_info")
        val paymentInfo: PaymentInfoEntity?,

        @SerializedName("paid_by_bonuses")
        val paidByBonuses: Float,
        @SerializedName("minimum_amount")
        val minimumAmount: Float,

        @SerializedName("minimum_amount_spec")
        val isSpecialMinAmount: Boolean,

        @SerializedName("discount_amount")
        val discountAmount: Float,
        @SerializedName("discount_percent")
        val discountPercent: Int,
        @SerializedName("promoevent_discount_percent")
        val promoDiscountPercent: Float?,
        @SerializedName("minimum_delivery_time")
        val minimumDeliveryDate: Date?,
        @SerializedName("bonuses_gained")
        val bonusesGained: Float,
        @SerializedName("additional_products")
        val additionalGroups: List<AdditionalProductsEntity>?,
        @SerializedName("additional_products_cost")
        val additionalProductsCost: Float,

        @SerializedName("time_message")
        val timeMessage: String?,

        @SerializedName("yandex_map")
        val isUseYandexMap: Boolean,

        @SerializedName("ingredients_changes")
        val ingredientsChanges: List<IngredientChangeEntity>?,
        @SerializedName("compensations")
        val compensations: List<CompensationEntity>?,
        @SerializedName("delivery_closest_self")
        val deliveryClosestSelf: List<DeliveryClosestSelfEntity>?,

        @SerializedName("eco_options")
        val ecoOptions: List<String>?,

        @SerializedName("eco_options_cost")
        val ecoOptionsCost: Float?,
        @SerializedName("order_flags")
        val flags: FlagsEntity?,
        @SerializedName("taxy_info")
        val taxiInfo: TaxiInfoEntity?,

        @SerializedName("promocodes")
        val personalPromocodes: List<String>?,
        @SerializedName("cart_department_id")
        val cartDepartmentId: String,
        @SerializedName("max_bonus_points")
        val maxBonusPoints: Int?
) {
   // The disabled flag is carried on each entry, so an unavailable payment type still appears in
   // paymentTypes and has to be checked wherever the list is shown.
   data class PaymentTypeEntity(
           @SerializedName("id")
           val id: String,
           @SerializedName("name")
           val name: String,
           @SerializedName("types")
           val types: List<OnlinePaymentType>?,
           @SerializedName("disabled")
           val disabled: Boolean
   ) {
      /**
       * Only type is non-null; token, gateway and name may be absent for a given online method.
       */
      data class OnlinePaymentType(
              @SerializedName("type")
              val type: String,
              @SerializedName("token")
              val token: String?,
              @SerializedName("gateway")
              val gateway: String?,
              @SerializedName("name")
              val name: String?
      )
   }

    // The JSON approval key becomes isApproval, and message can be null even when the change needs
    // approval.
    data class IngredientChangeEntity(
            @SerializedName("id")
            val id: Int,
            @SerializedName("message")
            val message: String?,
            @SerializedName("approval")
            val isApproval: Boolean
    )

    // The id is a String here but an Int in PromoEventCancelledEntity, so matching an active event
    // to a cancelled one needs a conversion. reward is declared non-null while gifts and error are
    // optional.
    data class PromoEventEntity(
            @SerializedName("id")
            val id: String,
            @SerializedName("title")
            val title: String?,
            @SerializedName("promocode")
            val code: String?,
            @SerializedName("stackable")
            val isStackable: Boolean,
            @SerializedName("description")
            val description: String?,
            @SerializedName("status")
            val status: String,
            @SerializedName("reward")
            val reward: RewardEntity,
            @SerializedName("gifts")
            val gifts: GiftEntity?,
            @SerializedName("error")
            val error: String?
    )

    // Reward products reuse GiftProductEntity, so rewards and gifts share one product shape.
    data class RewardEntity(
            @SerializedName("visual_type")
            val visualType: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("products")
            val products: List<GiftProductEntity>?
    )

    // Lists the promotions that no longer apply to the cart, with an optional reason text for
    // each.
    data class PromoEventCancelledEntity(
            @SerializedName("id")
            val id: Int,
            @SerializedName("title")
            val title: String?,
            @SerializedName("reason")
            val reason: String?
    )

    // changeFrom is an Int, so a fractional number under change_from makes Gson's parse fail
    // instead of rounding it.
    data class PaymentInfoEntity(
            @SerializedName("payment_type")
            val type: String?,
            @SerializedName("change_from")
            val changeFrom: Int?
    )

    // maxQuantity here belongs to the gift group and is non-null, unlike the nullable per-product
    // maxQuantity inside products.
    data class GiftEntity(
            @SerializedName("id")
            val id: Int,
            @SerializedName("max_quantity")
            val maxQuantity: Int,
            @SerializedName("products")
            val products: List<GiftProductEntity>?
    )

    // Every field except id is nullable, because the same shape is filled both from gift lists and
    // from reward product lists.
    data class GiftProductEntity(
            @SerializedName("id")
            val id: Int,
            @SerializedName("max_quantity")
            val maxQuantity: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("photo")
            val photo: String?,
            @SerializedName("count")
            val count: Int?
    )

    // products is declared non-null, unlike most lists in this file; freeCount and the add_price
    // value stay optional.
    data class AdditionalProductsEntity(
            @SerializedName("id")
            val id: String,
            @SerializedName("products")
            val products: List<AdditionalProductEntity>,
            @SerializedName("free_count")
            val freeCount: Int?,
            @SerializedName("add_price")
            val price:Float?,
            @SerializedName("title")
            val title: String?
    ) {
        // price has no @SerializedName, so Gson binds it by the field name price; it is a var, so
        // it can also be assigned after parsing.
        data class AdditionalProductEntity(
                @SerializedName("id")
                val id: Int,
                @SerializedName("title")
                val title: String?,
                @SerializedName("selected_count")
                val count: Int,
                var price:Float?=null
        )
    }

    // deliveryTime is a non-null Date read through the Gson instance's Date handling, so the JSON
    // must match the date format that instance is configured for.
    data class DeliveryClosestSelfEntity(
            @SerializedName("department_id")
            val departmentId: Int,
            @SerializedName("delivery_time")
            val deliveryTime: Date
    )

    // Each flag is a nullable Boolean, so a missing key yields null, which is distinct from an
    // explicit false.
    data class FlagsEntity(
            @SerializedName("whatsapp") val whatsapp: Boolean?,
            @SerializedName("enable_discounted") val enabledDiscount: Boolean?,
            @SerializedName("hot_dishes") val hotDishes: Boolean?
    )

    // All four fields are non-null and price is a whole number, unlike the Float and Double
    // amounts in the cart.
    data class TaxiInfoEntity(
            @SerializedName("title") val title: String,
            @SerializedName("description") val description: String,
            @SerializedName("button_label") val buttonLabel: String,
            @SerializedName("price") val price: Int
    )
}
