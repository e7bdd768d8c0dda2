/*
 * Pairs a department with a delivery time; address and range stay mutable, range starting at -1.
 */
package app.checkout.model

import java.util.Date

data class DeliveryClosestSelf(
    val departmentId: Int,
    val deliveryTime: Date,
    var address: String? = null,
    var range: Int = -1
)
