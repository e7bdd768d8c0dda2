/*
 * Shows cart lines in a RecyclerView, each row holding a photo, a name, the joined modifier names,
 * a quantity, a whole-number price and a weight. The rows come from the mutable items field.
 * updateItems diffs that field against a new list through CartDiffCallback, sends the resulting
 * change notifications to this adapter, and then stores the new list. From then on,
 * onBindViewHolder and getItemCount read the new list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.delivery.CartItem
import app.ui.binding.CartItemBinding
import app.ui.hideGone
import app.ui.show
import app.ui.swipe.CommonUtils

class CartAdapter(private var items: List<CartItem>) :
    RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        return CartViewHolder(
            CartItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount() = items.size

    class CartViewHolder(private val binding: CartItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Clips the photo to the view's outline, so the loaded image takes the outline's shape
            // rather than a plain rectangle.
            binding.cartItemPhoto.clipToOutline = true
        }

        fun bind(item: CartItem) {
            CommonUtils.loadImage(binding.cartItemPhoto, item.photo)
            binding.cartItemTitle.text = item.name
            // The modifiers line is set to VISIBLE or GONE on every bind, because a reused holder
            // may still show another row's state.
            if (item.modifiers.isNotEmpty()) {
                binding.cartItemModifiers.visibility = View.VISIBLE
                binding.cartItemModifiers.text = item.modifiers.joinTitles()
            } else {
                binding.cartItemModifiers.visibility = View.GONE
            }

            // The quantity is shown only when it is above zero. It goes through toInt before
            // display, so any fractional part is dropped.
            if (item.quantity > 0) {
                binding.itemQuantity.show()
                binding.itemQuantity.text = item.quantity.toInt().toString()
            } else {
                binding.itemQuantity.hideGone()
            }
            // The price also goes through toInt, so any fractional part is dropped, and it is
            // followed by the ruble sign.
            binding.textProductPrice.text = String.format("%d ₽", item.price.toInt())
            binding.textWeight.text = item.weight
        }

        /**
         * Joins modifier names with ", " by appending the separator after every name and then
         * cutting off the last two characters, so ["Cheese", "Bacon"] gives "Cheese, Bacon". The
         * empty check comes first because an empty builder would give the substring an end index
         * of -2, which throws.
         */
        private fun List<CartItem.Modifier2>.joinTitles(): String =
            if (isEmpty()) ""
            else buildString {
                this@joinTitles.forEach { mod ->
                    append(mod.name).append(", ")
                }
            }.let { it.substring(0, it.length - 2) }
    }

    fun updateItems(newItems: List<CartItem>) {
        val diffCallback = CartDiffCallback(items, newItems)
        // calculateDiff compares the still-current items with newItems. The items field is
        // replaced only after dispatchUpdatesTo has sent the insert, remove, move and change
        // notifications.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        this.items = newItems
    }

    inner class CartDiffCallback(
        private val oldList: List<CartItem>,
        private val newList: List<CartItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item when their ids are equal, so DiffUtil can report moves
            // rather than remove-and-insert pairs.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }
    }
}
