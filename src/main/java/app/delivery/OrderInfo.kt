/*
 * Summarises one order by id, order code, date and photo string.
 */
package app.delivery

import java.util.Date

data class OrderInfo(val id: Int, val orderCode: String, val orderDate: Date, val photo: String)
