/*
 * Groups add-on products under one shared price and free allowance, and prices the units beyond
 * it.
 */
package app.delivery

data class AdditionalProducts(val id: String, val products: List<AdditionalProduct>,
                              val freeCount: Int?, val price: Float, val title: String) {
    fun computeExtraCost(): Double {
        val count = products.sumBy { it.count }
        val freeCounts = freeCount ?: 0
        // Counts 2 and 3 with freeCount 2 and price 1.5 give (5 - 2) * 1.5 = 4.5; a null freeCount
        // means nothing is free.
        return if (count > freeCounts) (count - freeCounts) * price.toDouble()
        else 0.0
    }
}
