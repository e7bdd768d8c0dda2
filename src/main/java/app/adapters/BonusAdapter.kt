/*
 * Shows bonus program levels as rows of a percentage and a sum range, using ListAdapter so list
 * updates are diffed off the main thread and only changed rows rebind. The text of each row
 * depends on the size of the whole list as well as on the level itself.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.delivery.BonusProgram
import app.ui.binding.BonusProgramItemBinding
import app.ui.swipe.PriceFormatter
import ru.goulash.pushkasushi.R

class BonusAdapter : ListAdapter<BonusProgram.BonusProgramLevel, BonusAdapter.BonusViewHolder>(
    object : DiffUtil.ItemCallback<BonusProgram.BonusProgramLevel>() {
        override fun areItemsTheSame(
            oldItem: BonusProgram.BonusProgramLevel,
            newItem: BonusProgram.BonusProgramLevel
        ): Boolean {
            // Levels are matched by percent alone, so two levels with the same percent count as
            // one entry for move and change animations.
            return oldItem.percent == newItem.percent
        }

        override fun areContentsTheSame(
            oldItem: BonusProgram.BonusProgramLevel,
            newItem: BonusProgram.BonusProgramLevel
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder {
        val binding = BonusProgramItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BonusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BonusViewHolder(private val binding: BonusProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BonusProgram.BonusProgramLevel) {
            binding.percent.text = "${item.percent}%"
            // The range form needs a maxSum and more than one level in the list, so a list holding
            // a single level with maxSum 5000 still shows only the minimum. A null minSum or
            // maxSum is formatted as 0.
            binding.intervalSum.text =
                if (item.maxSum != null && itemCount != 1) {
                    binding.root.context.getString(
                        R.string.bonus_registration_sum_interval,
                        PriceFormatter.formatPriceFloat(item.minSum ?: 0F),
                        PriceFormatter.formatPriceFloat(item.maxSum ?: 0F)
                    )
                } else {
                    binding.root.context.getString(
                        R.string.bonus_registration_sum,
                        PriceFormatter.formatPriceFloat(item.minSum ?: 0F)
                    )
                }
        }
    }
}
