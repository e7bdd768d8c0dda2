/*
 * Pairs a delivery type with a discount flag, an optional discount and departments.
 */
package app.delivery

data class OrderType(val type: DeliveryType, val hasDiscount: Boolean, val discount: Int?, val departments: List<Department>?) {
    enum class DeliveryType(){DELIVERY, SELF, SELF_CAR, UNDEFINED}
}
