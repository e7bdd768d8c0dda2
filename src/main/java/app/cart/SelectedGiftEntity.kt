/*
 * A Gson-mapped selected gift: an id plus quantities keyed by the product id as text.
 */
package app.cart

import app.delivery.SelectedGift
import com.google.gson.annotations.SerializedName

data class SelectedGiftEntity(
    @SerializedName("id") private val id: Int,
    @SerializedName("products") private val products: HashMap<String, Int>
) {

    /**
     * If a product id repeats, its last quantity wins.
     */
    constructor(id: Int, products: List<SelectedGift.Product>) : this(id, HashMap()) {
        products.forEach {
            this.products[it.id.toString()] = it.quantity
        }
    }

}
