/*
 * Gson request body that links one product id to a list of kitchen comment ids.
 */
package app.network.request

import com.google.gson.annotations.SerializedName

class ProductCommentsBody(@SerializedName("product_id") private val productId: Int,
                          @SerializedName("kitchen_comments") private val comments: List<Int>)
