/*
 * Shows one counter row per add-on product and turns plus/minus taps into QuantityChange events
 * for the caller. The view holder only knows adapter positions. The adapter's callbacks turn a
 * position into the current item's id and groupId through getItem, so taps always refer to the
 * latest submitted list. Counts are not changed here: the caller must submit a new list before the
 * row shows the new number.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.model.additionalproduct.AdditionalProductModel
import app.ui.binding.AdditionalItemBinding

import ru.goulash.pushkasushi.R

/**
 * Lists add-on products with plus/minus buttons and reports each tap as a QuantityChange carrying
 * the row's id and groupId.
 */
class CounterAdapter(
    private val additionalItemUpdateEvent: ((QuantityChange) -> Unit)
) : ListAdapter<AdditionalProductModel, CounterAdapter.CounterViewHolder>(object
    : DiffUtil.ItemCallback<AdditionalProductModel>() {
    override fun areItemsTheSame(
        oldItem: AdditionalProductModel,
        newItem: AdditionalProductModel
    ): Boolean {
        // Rows match by id, so a count change updates the row in place instead of replacing
        // it.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: AdditionalProductModel,
        newItem: AdditionalProductModel
    ): Boolean {
        // Uses the model's own equals, so whether a count change rebinds the row depends on how
        // AdditionalProductModel defines equality.
        return oldItem == newItem
    }
}) {
    class CounterViewHolder(
        private val binding: AdditionalItemBinding,
        updateEventIncrement: (Int) -> Unit,
        updateEventDecrement: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listeners are set once per holder and read adapterPosition at tap time, so a
         * recycled holder reports the row it currently shows.
         */
        init {
            with(binding) {
                plus.setOnClickListener {
                    updateEventIncrement(adapterPosition)
                }
                minus.setOnClickListener {
                    updateEventDecrement(adapterPosition)
                }
            }
        }

        /**
         * isFirst gives row 0 the background with rounded top corners, and every other row the
         * plain one. A count of 0 disables minus and greys the number. For example, count 0 gives
         * a disabled minus and mono_400 text, while count 2 gives an enabled minus and mono_900
         * text.
         */
        fun bind(item: AdditionalProductModel, isFirst: Boolean) {
            binding.root.background = if (isFirst)
                ContextCompat.getDrawable(binding.root.context, R.drawable.background_mono_200_16_top)
            else ContextCompat.getDrawable(binding.root.context, R.drawable.background_mono_200_50)
            with(binding) {
                itemTitle.text = item.title
                productCount.text = item.count.toString()
                minus.isEnabled = item.count != 0
                when (item.count) {
                    0 -> productCount.setTextColor(ContextCompat.getColor(root.context, R.color.mono_400))
                    else -> productCount.setTextColor(ContextCompat.getColor(root.context, R.color.mono_900))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CounterViewHolder, position: Int) {
        holder.bind(getItem(position), position == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterViewHolder {
        val view = AdditionalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CounterViewHolder(
            view,
            { position ->
                additionalItemUpdateEvent.invoke(
                    QuantityChange.Increment(
                        getItem(position).id,
                        getItem(position).groupId
                    )
                )
            },
            { position ->
                additionalItemUpdateEvent.invoke(
                    QuantityChange.Decrement(
                        getItem(position).id,
                        getItem(position).groupId
                    )
                )
            }
        )
    }
}
