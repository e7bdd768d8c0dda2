/*
 * Lists order products, each row showing the name and a styled line made of the quantity, a gray
 * slash and the price in bold. Rows are matched by product id and redrawn when equals finds any
 * change. The view holder needs nothing from the adapter, so it is a nested class rather than an
 * inner one.
 */
package app.adapters

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.delivery.Order
import app.ui.binding.AdditionalProductBinding2
import app.ui.swipe.PriceFormatter
import ru.goulash.pushkasushi.R
import spans.CustomTypefaceSpan

class PriceListAdapter: ListAdapter<Order.Product, PriceListAdapter.PriceViewHolder>(
    object : DiffUtil.ItemCallback<Order.Product>() {
        override fun areItemsTheSame(oldItem: Order.Product, newItem: Order.Product): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Order.Product, newItem: Order.Product): Boolean =
            oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val binding =  AdditionalProductBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PriceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int)
        = holder.bind(getItem(position))

    class PriceViewHolder(private val binding: AdditionalProductBinding2): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Order.Product) {
            binding.title.text = item.name
            binding.quantity.text = buildPriceText(
                item.formatQuantity(),
                item.price,
                ContextCompat.getColor(binding.root.context, R.color.mono_300),
            )
        }

        // Each span is placed by reading length before and after an append. For quantity "2", the
        // text "2 " has length 2, so the gray span covers [2,3), which is the slash alone. The
        // bold span starts at 4, after the second space. INCLUSIVE_EXCLUSIVE means text inserted
        // at a span's start joins it, while text at its end does not. The builder is then copied
        // into an immutable SpannedString.
        private fun buildPriceText(quantity: String, price: Double, grayColor: Int): SpannedString{
            return SpannableStringBuilder().apply {
                append(quantity)
                append(" ")
                var startIndex = length
                val colorSpan = ForegroundColorSpan(grayColor)
                append("/")
                setSpan(colorSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" ")
                val boldSpan = CustomTypefaceSpan(ResourcesCompat.getFont(binding.root.context, R.font.raleway_bold))
                startIndex = length
                append(PriceFormatter.formatPriceDouble(price))
                setSpan(boldSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) }
        }
    }
}
