/*
 * Displays a fixed list of delivery options as product rows with image, name, price, quantity,
 * weight and modifier lines. There is no diffing: getItemCount and onBindViewHolder read the list
 * given to the constructor, and each holder's bind fills every field and delegates the modifier
 * text to bindDetails.
 */
package app.adapters

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.catalog.DeliveryOption
import app.ui.binding.ProductDetailsItemBinding
import app.ui.swipe.CommonUtils
import app.ui.swipe.PriceFormatter
import ru.goulash.pushkasushi.R

class ProductDetailsAdapter(data: List<DeliveryOption>) :
    RecyclerView.Adapter<ProductDetailsAdapter.ProductDetailsViewHolder>() {

    private var items: List<DeliveryOption> = data

    override fun onBindViewHolder(holder: ProductDetailsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailsViewHolder {
        val binding =
            ProductDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ProductDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    class ProductDetailsViewHolder(private val binding: ProductDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * When there is an old price, it comes first, struck through and colored, on its own line;
         * the current price follows unstyled. For oldPrice 500.0 and price 400.0 the text is the
         * formatted 500 with a strike, a newline, then the formatted 400; with a null oldPrice
         * only the current price appears.
         */
        private fun formatPrice(price: Double, oldPrice: Double?, color: Int): SpannedString {
            val builder  = SpannableStringBuilder()
            if (oldPrice != null) {
                val oldPriceSpan = ForegroundColorSpan(color)
                val startIndexOld = builder.length
                val strikethroughSpan = StrikethroughSpan()
                val startStrikethroughIndex = builder.length
                builder.append(PriceFormatter.formatPriceDouble(oldPrice))
                builder.setSpan(
                    strikethroughSpan,
                    startStrikethroughIndex,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The newline is appended before the color span is set, so the color covers it
                // while the strike-through does not.
                builder.append("\n")
                builder.setSpan(
                    oldPriceSpan, startIndexOld, builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(PriceFormatter.formatPriceDouble(price))
            return SpannedString(builder)
        }

        private fun bindDetails(model: DeliveryOption) {
            val values = model.values
            // Null or empty values hide the view and also clear its text, so a recycled holder
            // never shows modifiers of an earlier option.
            if (values.isNullOrEmpty()) {
                binding.modifiers.visibility = View.GONE
                binding.modifiers.text = ""
            } else {
                val stringBuilder = StringBuilder()
                for (i in values.indices) {
                    stringBuilder.append("+ ").append(values[i].text)
                    // The newline goes between entries only, so two values give two "+ " lines
                    // with no trailing line break.
                    if (i != values.size - 1) {
                        stringBuilder.append("\n")
                    }
                }
                binding.modifiers.visibility = View.VISIBLE
                binding.modifiers.text = stringBuilder.toString()
            }
        }

        fun bind(model: DeliveryOption) {
            CommonUtils.loadImage(binding.productImage, model.imageUrl)
            binding.productName.text = model.name
            binding.price.text = formatPrice(
                model.price,
                model.priceBeforeDiscount,
                ContextCompat.getColor(binding.root.context, R.color.mono_400)
            )
            binding.quantity.text = model.quantity
            binding.weight.text = model.weight?.text
            bindDetails(model)
        }
    }


}
