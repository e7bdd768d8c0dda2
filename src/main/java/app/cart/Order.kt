/*
 * Gson models of a server order and its nested status, product lines, rating and tips info. Money
 * fields are Float on the order but Double on product lines. cityId is a String here, while
 * DepartmentEntity reads city_id as an Int. Gson fills fields by reflection, so required Booleans
 * such as isCancelled or canCancel read as false when their key is missing.
 */
package app.cart

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An order as the server sends it, shaped after app.delivery.Order.
 */
data class Order(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String,
    @SerializedName("amount") val amount: Float,
    @SerializedName("total_amount_clean") val totalAmountClean: Float,
    @SerializedName("delivery_price") val deliveryPrice: Float?,
    @SerializedName("delivery_type") val deliveryType: String?,
    @SerializedName("department_id") val departmentId: Int,
    @SerializedName("products") val products: List<ProductItemSource>?,
    @SerializedName("status") val status: OrderStatus?,
    @SerializedName("discount_amount") val discountAmount: Float?,
    @SerializedName("creation_date") val creationDate: Date?,
    @SerializedName("delivery_date") val deliveryDate: Date?,
    @SerializedName("products_count") val productsCount: Int,
    @SerializedName("address") val address: String?,
    @SerializedName("department_address") val departmentAddress: String?,
    @SerializedName("department_name") val departmentName: String?,
    @SerializedName("department_phone") val departmentPhone: String?,
    @SerializedName("paid_by_bonuses") val paidByBonuses: Float?,
    @SerializedName("bonuses_gained") val bonusesGained: Float?,
    @SerializedName("is_complete") val isComplete: Boolean,
    @SerializedName("is_cancelled") val isCancelled: Boolean,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("can_score") val canScore: Boolean,
    @SerializedName("has_score") val hasScore: Boolean,
    @SerializedName("can_cancel") val canCancel: Boolean,
    @SerializedName("compensation") val compensation: Float?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("order_score") val orderScore: RatingSource?,
    @SerializedName("tips_info") val tipsInfo: TipsSource?,
    @SerializedName("current_time") val currentTime: Date?,
    @SerializedName("prepare_time") val prepareTime: Date?
) {
    // The order's status: a required numeric code, with an optional title, description, date and
    // complete flag.
    data class OrderStatus(
        @SerializedName("code") val code: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("date") val date: Date?,
        @SerializedName("complete") val complete: Boolean?
    )

    // One product line; quantity is a Double, isGift and isCountable are required flags, and score
    // and weight are optional.
    data class ProductItemSource(
        @SerializedName("id") val id: Int,
        @SerializedName("order_product_id") val orderProductId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("photo") val photo: String?,
        @SerializedName("quantity") val quantity: Double,
        @SerializedName("is_gift") val isGift: Boolean,
        @SerializedName("price") val price: Double,
        @SerializedName("score") val score: Int?,
        @SerializedName("is_countable") val isCountable: Boolean,
        @SerializedName("weight") val weight: String?
    )

    // Both score and comment are nullable, so the object can arrive with neither set.
    data class RatingSource(
        @SerializedName("score") val score: Int?,
        @SerializedName("comment") val comment: String?
    )

    // The courier phone, courier name and partner id are non-null strings, while amount is
    // nullable, so a tips block may come without an amount.
    data class TipsSource(
        @SerializedName("courier_phone") val courierPhone: String,
        @SerializedName("courier_name") val courierName: String,
        @SerializedName("partner_id") val partnerId: String,
        @SerializedName("amount") val amount: Int?
    )
}
