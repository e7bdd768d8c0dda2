/*
 * Shows catalog product cards in a ListAdapter and turns taps on them into CardItem events for the
 * onEvent callback. A full bind fills in the photo, title, prices, discount, rating and click
 * handlers, then calls updateQuantityState to set the cart controls. A bind carrying a
 * ChangePayload reruns only that last step. updateOptions is where cart changes enter: it rewrites
 * the cart of matching models in place and triggers such a payload bind, so the counter updates
 * without reloading the image. Card width is computed once from the constructor's width and
 * applied to every view holder.
 */
package app.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItemModel
import app.delivery.CartItem
import app.ui.binding.CatalogItemBinding2
import app.ui.dpToPx
import app.ui.hideGone
import app.ui.show
import app.ui.swipe.CommonUtils
import app.ui.swipe.PriceFormatter
import ru.goulash.pushkasushi.R
import java.util.Locale

class CatalogAdapter2(
    width: Int,
    private val onEvent: (CardItem) -> Unit
) : ListAdapter<CatalogItemModel, CatalogAdapter2.CatalogViewHolder>(ItemDiffCallback()) {
    /**
     * Card width is width divided by 2.5, truncated, then converted from dp to pixels. For a width
     * of 400 that is dpToPx(160), so about two and a half cards fit across.
     */
    private val itemWidth: Int = dpToPx((width / 2.5).toInt())

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is inspected. A ChangePayload there means only the cart controls
        // changed, so the rest of the card is left untouched. Anything else, including no payload,
        // falls back to a full bind.
        if (payloads.isNotEmpty() && payloads[0] is ChangePayload) {
            holder.updateQuantityState(getItem(position))
            return
        }
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
        val binding = CatalogItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return CatalogViewHolder(binding, itemWidth, onEvent)
    }

    class CatalogViewHolder(
        private val binding: CatalogItemBinding2,
        width: Int,
        private val onEvent: (CardItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Replaces the inflated layout params with a fixed pixel width and wrapped height, so
            // every card in a row has the same width whatever its content.
            binding.root.layoutParams = ConstraintLayout.LayoutParams(width, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        fun bind(item: CatalogItemModel) {
            binding.title.text = item.title
            bindProduct(item)
        }

        private fun bindProduct(c: CatalogItemModel) {
            CommonUtils.loadImage(binding.catalogPhoto, c.photo)
            val context = binding.root.context

            // Products with modifiers show the price through the price_format_with_modifiers
            // string; all others show the formatted total price alone.
            binding.catalogCartBtnLayout.catalogPriceBtn.text = if (c.hasModifiers()) context.getString(
                R.string.price_format_with_modifiers,
                PriceFormatter.formatPriceDouble(c.totalPrice)
            ) else PriceFormatter.formatPriceDouble(c.totalPrice)
            binding.countAndWeightText.text = c.weight

            // The discount sticker and the struck-through old price appear only when
            // priceBeforeDiscount is set; otherwise both are hidden with hideGone.
            if (c.priceBeforeDiscount != null) {
                binding.discountSticker.show()
                binding.catalogCartBtnLayout.catalogOldPrice.show()
                binding.catalogCartBtnLayout.catalogOldPrice.text = binding.root.context.getString(
                    R.string.price_before_discount,
                    PriceFormatter.formatPriceFloat(c.priceBeforeDiscount!!)
                )
                binding.catalogCartBtnLayout.catalogOldPrice.setPaintFlags(binding.catalogCartBtnLayout.catalogOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                binding.discountSticker.hideGone()
                binding.catalogCartBtnLayout.catalogOldPrice.hideGone()
            }
            // Listeners are set again on every bind so each one captures the model now shown, and
            // a recycled holder reports its current product.
            binding.catalogCartBtnLayout.catalogPriceBtn.setOnClickListener { onCardClick(c, it) }
            binding.catalogCartBtnLayout.catalogAddBtn.setOnClickListener { onAddClick(c, it) }
            binding.catalogCartBtnLayout.catalogRemoveBtn.setOnClickListener { onRemoveClick(c, it) }
            binding.photoCard.setOnClickListener { onShowCardClick(c, it) }

            // A rating is shown only when above zero. Exactly 10 shows as "10"; any other value
            // shows with one decimal under Locale.US, so the separator is a dot whatever the
            // device locale, e.g. 4.7 gives "4.7".
            if (c.score > 0) {
                val scoreText = if (c.score == 10f) "10" else String.format(
                    Locale.US, "%.01f",
                    c.score
                )
                binding.ratingText.text = scoreText
                binding.ratingText.visibility = View.VISIBLE
            } else {
                binding.ratingText.visibility = View.GONE
            }
            // The cart controls are set last, through the same method the payload bind uses, so
            // both paths produce the same state.
            updateQuantityState(c)
        }

        /**
         * Tapping the price button adds plain products straight to the cart but opens the product
         * card for products with modifiers.
         */
        private fun onCardClick(model: CatalogItemModel, view: View?) {
            onEvent(
                CardItem(
                    model = model,
                    action = if (model.hasModifiers()) CardItem.CardAction.SHOW_CARD else CardItem.CardAction.ADD
                )
            )
        }

        private fun onAddClick(model: CatalogItemModel, view: View?) {
            onEvent(CardItem(model = model, action = CardItem.CardAction.ADD))
        }

        private fun onRemoveClick(model: CatalogItemModel, view: View?) {
            onEvent(CardItem(model = model, action = CardItem.CardAction.REMOVE))
        }

        private fun onShowCardClick(model: CatalogItemModel, view: View?) {
            onEvent(CardItem(model = model, action = CardItem.CardAction.SHOW_CARD))
        }

        /**
         * Picks one of three layouts for the cart controls, checked in order. While hasSelection
         * is true, a progress indicator shows and the add, remove and price views turn INVISIBLE,
         * keeping their space. An empty quantity leaves only the price button; products with
         * modifiers always get an empty quantity, so outside hasSelection they always get this
         * layout. Otherwise the counter with add and remove buttons, the quantity text and the
         * price are shown.
         */
        fun updateQuantityState(model: CatalogItemModel) {
            val quantity = if (model.hasModifiers()) "" else model.selectedValue
            when {
                model.hasSelection -> {
                    binding.catalogCartBtnLayout.catalogProgress.visibility = View.VISIBLE
                    binding.catalogCartBtnLayout.catalogRemoveBtn.visibility = View.INVISIBLE
                    binding.catalogCartBtnLayout.catalogPrice.visibility = View.INVISIBLE
                    binding.catalogCartBtnLayout.catalogAddBtn.visibility = View.INVISIBLE
                }

                quantity.isEmpty() -> {
                    binding.itemQuantity.hideGone()
                    binding.catalogCartBtnLayout.catalogProgress.visibility = View.GONE
                    binding.catalogCartBtnLayout.catalogAddBtn.visibility = View.GONE
                    binding.catalogCartBtnLayout.catalogRemoveBtn.visibility = View.GONE
                    binding.catalogCartBtnLayout.catalogPrice.visibility = View.GONE
                    binding.catalogCartBtnLayout.catalogPriceBtn.visibility = View.VISIBLE
                    binding.catalogCartBtnLayout.catalogCounterLayout.visibility = View.GONE

                    // The price button text is set here as well because this method also runs
                    // alone on payload binds, where bindProduct is skipped.
                    if (model.hasModifiers()) {
                        binding.catalogCartBtnLayout.catalogPriceBtn.text = String.format(
                            binding.root.context.getString(R.string.price_format_with_modifiers),
                            PriceFormatter.formatPriceDouble(model.totalPrice)
                        )
                    } else {
                        binding.catalogCartBtnLayout.catalogPriceBtn.text = PriceFormatter.formatPriceDouble(model.totalPrice)
                    }
                }

                else -> {
                    binding.catalogCartBtnLayout.catalogProgress.visibility = View.GONE
                    binding.catalogCartBtnLayout.catalogAddBtn.visibility = View.VISIBLE
                    binding.catalogCartBtnLayout.catalogRemoveBtn.visibility = View.VISIBLE
                    binding.catalogCartBtnLayout.catalogPriceBtn.visibility = View.GONE
                    binding.catalogCartBtnLayout.catalogPrice.visibility = View.VISIBLE
                    binding.catalogCartBtnLayout.catalogCounterLayout.visibility = View.VISIBLE
                    binding.itemQuantity.show()
                    binding.itemQuantity.text = quantity
                    binding.catalogCartBtnLayout.catalogPrice.text = PriceFormatter.formatPriceDouble(model.totalPrice)
                }
            }
        }
    }

    /**
     * Заменяет позиции корзины у товаров с указанным id и обновляет их карточки.
     */
    fun updateOptions(id: Int, modifiers: CartItem?) {
        // Scans the whole list and updates every element with the id, not only the first. Each
        // match is changed in place through updateCart: null gives an empty cart list and anything
        // else a one-element list. notifyItemChanged with a ChangePayload then rebinds only that
        // card's cart controls.
        for ((index, element) in currentList.withIndex()) {
            if (element.id == id) {
                element.updateCart(if (modifiers == null) emptyList() else listOf(modifiers))
                notifyItemChanged(index, ChangePayload())
            }
        }
    }

    /**
     * Marker payload that is recognised by its type only; each notification passes a fresh
     * instance.
     */
    private class ChangePayload
}
