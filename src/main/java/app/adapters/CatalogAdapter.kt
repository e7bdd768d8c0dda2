/*
 * Renders catalog search results as rows with photo, title, price and cart controls, and reports
 * every tap through onEvent as a CardItem action rather than changing any cart state itself. A
 * full bind sets text, image and listeners, then updateQuantity chooses which cart controls are
 * visible. A partial bind with the ITEM_COUNT payload reruns only updateQuantity. The caller
 * submits new CatalogItemModel lists, and the diff callback decides which rows rebind.
 */
package app.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItemModel
import app.ui.binding.CatalogSearchItemBinding
import app.ui.dpToPx
import app.ui.hideGone
import app.ui.show
import app.ui.swipe.CommonUtils
import app.ui.swipe.PriceFormatter
import ru.goulash.pushkasushi.R

/**
 * Rows are narrow when screenWidth is 320 or less. The value is fixed for the adapter's life, so
 * every row takes the same branch in bind, and recycled rows never need the photo shown again.
 */
class CatalogAdapter(
    private val onEvent: (CardItem) -> Unit,
    private val screenWidth: Int,
) :
    ListAdapter<CatalogItemModel, CatalogAdapter.CatalogViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = CatalogDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
        val binding = CatalogSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CatalogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: CatalogViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the super call falls through to the full bind. A partial update
        // happens only when the first payload equals the string ITEM_COUNT. Any other payload
        // leaves the row as it was.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads[0]
            if (payload == "ITEM_COUNT") {
                holder.updateQuantity(getItem(position))
            }
        }
    }

    inner class CatalogViewHolder(
        private val binding: CatalogSearchItemBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CatalogItemModel) {
            binding.catalogTitle.text = item.title

            bindPrices(item, null)


            // Narrow screens hide the photo card and give the title a 16 dp top margin. setMargins
            // also resets the title's left, right and bottom margins to 0.
            if (screenWidth <= 320) {
                binding.catalogPhotoCard.hideGone()
                val marginParams =
                    binding.catalogTitle.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.setMargins(0, dpToPx(16), 0, 0)
                binding.catalogTitle.layoutParams = marginParams
                binding.catalogTitle.setOnClickListener {
                    onEvent(CardItem(item, CardItem.CardAction.SHOW_CARD))
                }
            }
        }

        /**
         * Loads the photo, writes the current and crossed-out prices and wires every tap target.
         * It finishes with updateQuantity so the cart controls match the model.
         */
        private fun bindPrices(item: CatalogItemModel, price: Int?) {
            CommonUtils.loadImage(binding.catalogPhoto, item.photo)
            val context = binding.root.context
            // When the item has a priced modifier, the total is wrapped in the
            // price_format_with_modifiers template through String.format. Otherwise the bare
            // formatted total is shown.
            if (item.hasPricedModifier) {
                val priceFormatted = PriceFormatter.formatPriceDouble(item.totalPrice)
                val text = context.getString(R.string.price_format_with_modifiers).format(priceFormatted)
                binding.catalogCartBtnLayout.priceText.text = text
            } else {
                binding.catalogCartBtnLayout.priceText.text =
                    PriceFormatter.formatPriceDouble(item.totalPrice)
            }
            // A recycled row may have shown an old price for an earlier item, so the view is
            // hidden explicitly when priceBeforeDiscount is null.
            if (item.priceBeforeDiscount != null) {
                binding.catalogCartBtnLayout.catalogOldPrice.show()
                binding.catalogCartBtnLayout.catalogOldPrice.text =
                    context.getString(
                        R.string.price_before_discount,
                        PriceFormatter.formatPriceFloat(
                            item.priceBeforeDiscount!!.toFloat()
                        )
                    )
                binding.catalogCartBtnLayout.catalogOldPrice.setPaintFlags(binding.catalogCartBtnLayout.catalogOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                binding.catalogCartBtnLayout.catalogOldPrice.hideGone()
            }

            // Tapping the price sends ADD only when the item has no modifiers; otherwise it sends
            // SHOW_CARD.
            binding.catalogCartBtnLayout.priceText.setOnClickListener {
                onEvent(
                    CardItem(
                        item,
                        if (item.modifiers.isEmpty()) CardItem.CardAction.ADD else CardItem.CardAction.SHOW_CARD
                    )
                )
            }
            binding.catalogCartBtnLayout.addButton.setOnClickListener {
                onEvent(CardItem(item, CardItem.CardAction.ADD))
            }
            binding.catalogCartBtnLayout.removeButton.setOnClickListener {
                onEvent(CardItem(item, CardItem.CardAction.REMOVE))
            }
            binding.catalogPhotoCard.setOnClickListener {
                onEvent(CardItem(item, CardItem.CardAction.SHOW_CARD))
            }
            binding.catalogTitle.setOnClickListener {
                onEvent(CardItem(item, CardItem.CardAction.SHOW_CARD))
            }
            updateQuantity(item)
        }

        /**
         * Picks one of three states: a selected badge when hasSelection is set, a plain price
         * button when the quantity string is empty, or plus and minus controls with a count. Items
         * with modifiers always get an empty quantity, so they never reach the count state.
         */
        fun updateQuantity(model: CatalogItemModel) {
            val quantity = if (model.modifiers.isEmpty()) model.selectedValue else ""
            if (model.hasSelection) {
                binding.catalogCartBtnLayout.selectedBadge.visibility = View.VISIBLE
                // INVISIBLE, rather than GONE, keeps the space of the hidden controls reserved.
                binding.catalogCartBtnLayout.removeButton.visibility = View.INVISIBLE
                binding.catalogCartBtnLayout.countText.visibility = View.INVISIBLE
                binding.catalogCartBtnLayout.addButton.visibility = View.INVISIBLE
            } else if (quantity.isEmpty()) {
                binding.itemQuantity.hideGone()
                binding.catalogCartBtnLayout.selectedBadge.visibility = View.GONE
                binding.catalogCartBtnLayout.addButton.visibility = View.GONE
                binding.catalogCartBtnLayout.removeButton.visibility = View.GONE
                binding.catalogCartBtnLayout.countText.visibility = View.GONE
                binding.catalogCartBtnLayout.priceText.visibility = View.VISIBLE
                binding.catalogCartBtnLayout.countContainer.visibility = View.GONE

                if (model.hasPricedModifier) {
                    binding.catalogCartBtnLayout.priceText.text =
                        binding.root.context.getString(R.string.price_format_with_modifiers)
                            .format(PriceFormatter.formatPriceDouble(model.totalPrice))
                } else {
                    binding.catalogCartBtnLayout.priceText.text = PriceFormatter.formatPriceDouble(model.totalPrice)
                }
            } else {
                binding.catalogCartBtnLayout.selectedBadge.visibility = View.GONE
                binding.catalogCartBtnLayout.addButton.visibility = View.VISIBLE
                binding.catalogCartBtnLayout.removeButton.visibility = View.VISIBLE
                binding.catalogCartBtnLayout.priceText.visibility = View.GONE
                binding.catalogCartBtnLayout.countText.visibility = View.VISIBLE
                binding.catalogCartBtnLayout.countContainer.visibility = View.VISIBLE
                binding.itemQuantity.show()
                // selectedValue must parse as a number. "2.0" becomes 2.0, then 2, and is shown as
                // "2"; fractions are truncated, so "1.5" shows as "1". countText, beside it, shows
                // the formatted total price rather than the count.
                binding.itemQuantity.text = quantity.toDouble().toInt().toString()
                binding.catalogCartBtnLayout.countText.text = PriceFormatter.formatPriceDouble(model.totalPrice)
            }
        }
    }


    /**
     * Matches rows by id and counts them as changed whenever equals reports a difference, which
     * triggers a rebind of that row.
     */
    class CatalogDiffCallback : DiffUtil.ItemCallback<CatalogItemModel>() {
        override fun areItemsTheSame(
            oldItem: CatalogItemModel,
            newItem: CatalogItemModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CatalogItemModel,
            newItem: CatalogItemModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: CatalogItemModel, newItem: CatalogItemModel): Any? {
            val oldSelectedValue = oldItem.selectedValue
            if (oldSelectedValue != oldItem.selectedValue) {
                return true
            }
            return null
        }

    }
}
