/*
 * Renders cart lines (CartItem) as product cards in an adapter-delegate list and turns taps on a
 * card into cart commands. The delegate claims positions that hold a CartItem, creates a view
 * holder per card and binds it on every display. The view holder fills the title, image, quantity,
 * price, old price, weight and modifier list, and wires three clicks to CartItemListener. Each
 * callback passes the cart line id with that line's modifiers: ids alone for removal, or id and
 * group pairs for quantity changes.
 */
package app.cart.ui

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model.ModifierToCart
import app.delivery.CartItem
import app.ui.binding.ProductCardBinding
import app.ui.hideGone
import app.ui.inflateLayout
import app.ui.show
import app.ui.swipe.CommonUtils
import app.ui.swipe.PriceFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.goulash.pushkasushi.R
import java.util.Objects

class CartItemsAdapter(
    private val listener: CartItemListener
) : AdapterDelegate<List<Any>>() {

    /**
     * Receives cart commands from the cards; all three take the cart line id plus its modifiers,
     * in different shapes.
     */
    interface CartItemListener {
        fun onIncreaseModifiers(id: Int, modifiers: List<ModifierToCart>)
        fun onDecreaseModifiers(id: Int, modifiers: List<ModifierToCart>)
        fun onRemoveModifiers(id: Int, modifiers: IntArray)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CartItemViewHolder(parent.inflateLayout(R.layout.list_item_cart_item), listener)

    /**
     * Claims only positions whose element is a CartItem, which the unchecked casts in
     * onBindViewHolder rely on.
     */
    override fun isForViewType(data: List<Any>, position: Int): Boolean = data[position] is CartItem

    /**
     * Payloads are ignored, so every bind redraws the whole card.
     */
    override fun onBindViewHolder(
        data: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as CartItemViewHolder).bind(data[position] as CartItem)
    }

    private inner class CartItemViewHolder(
        private val containerView: View,
        private val listener: CartItemListener
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding: ProductCardBinding = ProductCardBinding.bind(containerView)

        /**
         * Sets every view on each call because recycled holders keep the previous line's state, so
         * each optional view is explicitly shown or hidden.
         */
        fun bind(model: CartItem) {
            val cartID = model.id
            val ingredientIds = model.ingredientIds
            Objects.toString(ingredientIds)
            CommonUtils.loadImage(binding.productImage, model.photo)
            // A tap anywhere on the card asks to remove the line, sending only the modifier ids as
            // an IntArray.
            binding.root.setOnClickListener {
                listener.onRemoveModifiers(
                    model.id,
                    model.modifiers
                        .map { it.id }
                        .toIntArray()
                )
            }
            // Minus and plus send identical id and group pairs; only the callback they call
            // differs.
            binding.minusButton.setOnClickListener {
                listener.onDecreaseModifiers(
                    model.id,
                    model.modifiers.map { ModifierToCart(it.id, it.groupId) }
                )
            }
            binding.plusButton.setOnClickListener {
                listener.onIncreaseModifiers(
                    model.id,
                    model.modifiers.map { ModifierToCart(it.id, it.groupId) }
                )
            }
            val priceBeforeDiscount = model.priceBeforeDiscount
            // The old price shows struck through only when it is present and differs from the
            // current price. For example, price 350.0 with priceBeforeDiscount 400f shows it,
            // while 400.0 against 400f hides it.
            if (priceBeforeDiscount != null && priceBeforeDiscount != model.price.toFloat()) {
                binding.productDiscount.show()
                binding.productDiscount.text = binding.root.context.getString(
                    R.string.price_before_discount,
                    PriceFormatter.formatPriceFloat(priceBeforeDiscount)
                )
                binding.productDiscount.paintFlags = binding.productDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.productDiscount.hideGone()
            }
            binding.productTitle.text = model.name
            // Quantity goes through CommonUtils.formatRounded with the item's countable flag; the
            // %s format only turns the result into text.
            binding.productCount.text = String.format(
                "%s",
                CommonUtils.formatRounded(
                    model.quantity,
                    model.isCountable,
                    false
                )
            )
            binding.productPrice.text = PriceFormatter.formatPriceDouble(model.price)
            val weight = model.weight
            if (weight != null) {
                binding.productWeight.text = weight
                binding.productWeight.show()
            } else {
                binding.productWeight.hideGone()
            }
            val modifiers = model.modifiers
            if (!modifiers.isNullOrEmpty()) {
                binding.productMods.show()
                val sb = StringBuilder()
                for (modifier in modifiers) {
                    // Each modifier becomes its own line, e.g. Cheese and Sauce give "+ Cheese \n+
                    // Sauce \n".
                    sb.append("+ " + modifier.name + " \n")
                }
                binding.productMods.text = sb
            } else {
                binding.productMods.hideGone()
            }
        }
    }
}
