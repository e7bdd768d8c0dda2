/*
 * Shows order summaries as tappable rows, each with the order code, the cleaned total and a line
 * about delivery or pickup timing. A tap passes the holder's position to the adapter, which hands
 * the Order at that position to the caller. The timing text is rebuilt on every bind from the
 * order's fields and string resources. Two shared formatters produce the day.month and hour:minute
 * strings.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.OrderSummaryBinding
import app.delivery.Order
import app.ui.applyPalette
import app.ui.inflateLayout
import app.ui.swipe.ColorResolver
import app.ui.swipe.DateFormatter
import app.ui.swipe.PriceFormatter

import ru.goulash.pushkasushi.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OrderTabsAdapter(
    private val onItemClickListener: ((Order) -> Unit),
    private val palette: ColorResolver
) : ListAdapter<Order, OrderTabsAdapter.OrderViewHolder>(
    object : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Order, newItem: Order) =
            oldItem == newItem
    }) {
    companion object {
        /**
         * The locale is read once, when the companion is first used, so a later locale change does
         * not affect these two formats.
         */
        private val DATE_FORMAT: DateFormat = SimpleDateFormat("dd.MM", Locale.getDefault())
        private val TIME_FORMAT: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    class OrderViewHolder(
        view: View,
        private val onItemClickListener: (Int) -> Unit,
        private val palette: ColorResolver
    ) :
        RecyclerView.ViewHolder(view) {
        private val binding = OrderSummaryBinding.bind(view)

        /**
         * Counts whole minutes from start to end and truncates any remainder. For example, 10:00
         * to 10:45 gives 45, and an end before the start gives a negative number.
         */
        private fun minutesBetween(
            start: Long,
            end: Long
        ) = TimeUnit.MILLISECONDS.toMinutes(end - start)

        private fun formatDate(date: Date?): String {
            return if (date == null) ""
            else DATE_FORMAT.format(date)
        }

        /**
         * For delivery, status 60 shows the delay text with the date and time. Otherwise the
         * minutes from currentTime to deliveryDate decide the text: over 90 shows a suspend time,
         * over 3 shows the minute count, and anything else shows the coming text. A missing time
         * counts as 0. For example, 45 minutes shows "45", and two missing dates give 0, which
         * shows the coming text.
         */
        private fun deliveryText(order: Order, context: Context): String {
            // Any other deliveryType, including null, takes the pickup branch.
            val text = if (order.deliveryType == "delivery") {
                val minutesBetween = minutesBetween(
                    order.currentTime?.time ?: 0,
                    order.deliveryDate?.time ?: 0
                )

                when {
                    order.status?.id == 60 -> {
                        context.getString(
                            R.string.main_tabs_delivery_time_delivery_delay,
                            formatDate(order.deliveryDate),
                            formatTime(order.deliveryDate)
                        )
                    }
                    // The order of the checks matters: status 60 wins over timing, and more than
                    // 90 minutes shows a clock time instead of a count.
                    minutesBetween > 90 -> {
                        context.getString(
                            R.string.order_delivery_suspend,
                            DateFormatter.formatTime(order.deliveryDate!!)
                        )
                    }
                    minutesBetween > 3 -> {
                        context.getString(
                            R.string.main_tabs_delivery_time,
                            minutesBetween.toString()
                        )
                    }
                    else -> context.getString(R.string.main_tabs_delivery_time_coming)
                }

            } else {
                // For pickup, status 60 gives the delay text and 80 the ready text. Any other or
                // null status shows the prepareTime clock, which is empty if prepareTime is null.
                when (order.status?.id) {
                    60 -> {
                        context.getString(
                            R.string.main_tabs_delivery_time_self_delay,
                            formatDate(order.deliveryDate),
                            formatTime(order.deliveryDate)
                        )
                    }
                    80 -> {
                        context.getString(R.string.main_tabs_delivery_time_self_ready)
                        }
                    else -> {
                        context.getString(
                            R.string.main_tabs_delivery_time_self,
                            formatTime(
                                order.prepareTime
                            )
                        )
                    }
                }
            }
            return text
        }

        private fun formatTime(date: Date?): String {
            return if (date == null) ""
            else TIME_FORMAT.format(date)
        }

        /**
         * The NO_POSITION check drops taps that arrive while the row has no adapter position, such
         * as during removal.
         */
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClickListener(position)
            }
        }

        /**
         * The time text is computed only here, so it changes only when the row is rebound.
         */
        fun bind(item: Order) = with(binding) {
            orderLayout.applyPalette(palette)
            orderTitle.text = root.context.getString(R.string.main_tabs_order, item.code)
            orderSum.text = PriceFormatter.formatPriceFloat(item.totalAmountClean)
            orderTime.text = deliveryText(item, binding.root.context)
        }
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // The click lambda calls getItem at tap time, so it hands over the order that is at that
    // position at that moment.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(
            parent.inflateLayout(R.layout.item_order_main_tabs, false),
            { position -> onItemClickListener.invoke(getItem(position)) },
            palette
        )
    }
}
