/*
 * Renders a list of orders as history rows with date, price, a numbered title, and either a rate
 * button or a star score. ListAdapter diffs orders by id and equality; onCreateViewHolder passes
 * the click callback and color resolver into each holder, and onBindViewHolder calls bind. Because
 * holders are recycled, bind resets every style it may have changed for an earlier order, then
 * picks cancelled or normal styling and at most one of two rating views. Clicks leave the adapter
 * only as OrderClickEvent values through the callback.
 */
package app.adapters

import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.BidiFormatter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.delivery.Order
import app.ui.binding.OrderItemBinding
import app.ui.show
import app.ui.swipe.ColorResolver
import app.ui.swipe.DateFormatter
import app.ui.swipe.PriceFormatter
import kotlin.math.roundToInt
import ru.goulash.pushkasushi.R

class OrderAdapter(
    itemClick: (OrderClickEvent) -> Unit,
    palette: ColorResolver,
) : ListAdapter<Order, OrderAdapter.OrderViewHolder>(object : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem == newItem
}) {
    private val itemClickListener: (OrderClickEvent) -> Unit = itemClick

    private val palette: ColorResolver = palette

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OrderViewHolder(binding, itemClickListener, palette)
    }

    class OrderViewHolder(
        private val binding: OrderItemBinding,
        itemClick: (OrderClickEvent) -> Unit,
        palette: ColorResolver,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val itemClickListener: (OrderClickEvent) -> Unit = itemClick
        private val palette: ColorResolver = palette
        /**
         * Gray tint applied to the text of cancelled orders.
         */
        private val tintList: ColorStateList = ColorStateList.valueOf(
            ContextCompat.getColor(binding.root.context, R.color.mono_400)
        )
        /**
         * Original text colors, read before any tint is set, so bind can restore them when a
         * recycled holder shows an order that is not cancelled.
         */
        private val defaultDateColors: ColorStateList = binding.deliveryDate.textColors
        private val defaultPriceColors: ColorStateList = binding.price.textColors
        private val defaultNumberColors: ColorStateList = binding.orderNumber.textColors

        fun bind(model: Order) {
            val bidiFormatter = BidiFormatter.getInstance()
            binding.deliveryDate.text = DateFormatter.formatDate(model.deliveryDate)
            binding.price.text = PriceFormatter.formatPriceFloat(selectPrice(model))

            // Cancelled orders get struck-through gray date and price, a gray number, and the
            // cancelled title string instead of the bonus title.
            if (model.isCancelled) {
                binding.deliveryDate.paintFlags = binding.deliveryDate.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.price.paintFlags = binding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.deliveryDate.setTextColor(tintList)
                binding.price.setTextColor(tintList)
                binding.orderNumber.setTextColor(tintList)
                binding.orderNumber.text = bidiFormatter.unicodeWrap(
                    binding.root.context.getString(
                        R.string.order_history_number_canceled, model.code
                    )
                )
            } else {
                // Clearing only the strike-through bit keeps the other paint flags and undoes
                // styling left from a cancelled order bound earlier.
                binding.deliveryDate.paintFlags =
                    binding.deliveryDate.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.price.paintFlags = binding.price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.deliveryDate.setTextColor(defaultDateColors)
                binding.price.setTextColor(defaultPriceColors)
                binding.orderNumber.setTextColor(defaultNumberColors)
                binding.orderNumber.text = formatOrderTitle(model.code, model.bonusesGained)
            }
            // The item click marks the order as history when it is complete or cancelled, so an
            // order that is neither opens as active.
            binding.orderInfoLayout.setOnClickListener {
                itemClickListener
                    .invoke(
                        OrderClickEvent.ClickOnItem(
                            orderId = model.id,
                            isHistory = model.isComplete || model.isCancelled
                        )
                    )
            }
            val scoreValue = model.orderScore?.score
            // Only a score of exactly 5 gets the high background; any other score, and null, get
            // the low one.
            val scoreBg = when (scoreValue) {
                5 -> {
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.background_rating_high
                    )
                }
                else -> {
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.background_rating_low
                    )
                }
            }
            // Both rating views start hidden so a recycled holder never keeps one from its
            // previous order; at most one is shown below.
            binding.rating.visibility = View.GONE
            binding.scoreRatingCard.visibility = View.GONE
            // A completed order that can be scored and has no score shows the rate button, colored
            // from the resolver's secondary control colors; an order with a score shows the
            // read-only star card instead.
            if (model.isComplete && model.canScore && !model.hasScore) {
                binding.rating.show()
                binding.rating.setOnClickListener {
                    itemClickListener
                        .invoke(
                            OrderClickEvent.ClickOnRating(
                                model.id,
                            )
                        )
                }
                binding.rating.backgroundTintList = ColorStateList.valueOf(
                    palette.getColorByName(
                        ColorResolver.ColorKey.CONTROL_COLOR_SECONDARY.value
                    )
                )
                binding.rating.setTextColor(
                    ColorStateList.valueOf(
                        palette.getColorByName(
                            ColorResolver.ColorKey.CONTROL_ON_COLOR_SECONDARY.value
                        )
                    )
                )
            } else if (scoreValue != null && model.hasScore) {
                binding.scoreRatingCard.show()
                binding.scoreRatingCard.background = scoreBg
                binding.scoreRating.rating = scoreValue.toFloat()
                // Indicator mode makes the stars display the score without accepting touches.
                binding.scoreRating.setIsIndicator(true)
            }
        }

        /**
         * Builds the order number title, appending the bonuses gained when they are non-zero. For
         * code "42" and bonuses 12.6 the result is "№ 42" wrapped for bidirectional text, then "
         * + " and the plural bonus text picked for quantity 13, both colored mono_900.
         */
        private fun formatOrderTitle(code: String, bonuses: Float?): SpannedString {
            val bidiFormatter = BidiFormatter.getInstance()
            if (bonuses == 0.0f || bonuses == null) {
                val builder = SpannableStringBuilder().apply {
                    append(
                        bidiFormatter.unicodeWrap(String.format("\u2116 %s", code))
                    )
                }
                return SpannedString(builder)
            } else {
                val textColor =
                    ContextCompat.getColor(binding.root.context, R.color.mono_900)
                val builder = SpannableStringBuilder().apply {
                    append(
                        bidiFormatter.unicodeWrap(String.format("\u2116 %s", code))
                    )
                    val orderBluePoint = ForegroundColorSpan(textColor)
                    // The span runs from the length before the append to the length after it, so
                    // it covers exactly the appended text.
                    val startIndex = length
                    append("  + ")
                    setSpan(orderBluePoint, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val bonusTransaction = ForegroundColorSpan(textColor)
                    val startIndex2 = length
                    // The plural form is chosen from the rounded bonus count while the displayed
                    // number comes from formatFloatSafe, so 1.4 uses the form for 1.
                    append(
                        binding.root.context.resources.getQuantityString(
                            R.plurals.bonuses_formatted,
                            bonuses.roundToInt(),
                            PriceFormatter.formatFloatSafe(bonuses)
                        )
                    )
                    setSpan(bonusTransaction, startIndex2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                return SpannedString(builder)
            }
        }
        /**
         * Cancelled orders show the full amount; others show totalAmountClean.
         */
        private fun selectPrice(order: Order): Float {
            return if (order.isCancelled) {
                order.amount
            } else {
                order.totalAmountClean
            }
        }
    }
}
