/*
 * One page of orders with total, count and offset for paging.
 */
package app.delivery

data class OrdersPage(val orders: List<Order>, val total: Int, val count: Int, val offset: Int)
