/*
 * Shows a list of order score details as checkboxes and reports each toggle through the
 * constructor callback as the new checked state plus the item id. ListAdapter diffs submitted
 * lists by id and by equality, and each holder installs its checkbox listener once in init. bind
 * sets the checked state from the score while a flag mutes that listener, so only changes made
 * outside bind reach the callback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.delivery.Order
import app.ui.binding.OrderScoreItemBinding

class CheckableAdapter(checkedChangeState: ((Boolean, Int?) -> Unit)) :
    ListAdapter<Order.OrderScoreDetail, CheckableAdapter.CheckableViewHolder>(
        object : DiffUtil.ItemCallback<Order.OrderScoreDetail>() {
            override fun areItemsTheSame(
                oldItem: Order.OrderScoreDetail,
                newItem: Order.OrderScoreDetail
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Order.OrderScoreDetail,
                newItem: Order.OrderScoreDetail
            ): Boolean =
                oldItem == newItem
        }
    ) {
    private val checkedChangeListener: ((Boolean, Int?) -> Unit) = checkedChangeState

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val binding =
            OrderScoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CheckableViewHolder(binding, checkedChangeListener)
    }

    inner class CheckableViewHolder(
        private val binding: OrderScoreItemBinding,
        onCheckedChangeListener: (Boolean, Int?) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val listener: (Boolean, Int?) -> Unit = onCheckedChangeListener

        /**
         * True only while bind sets the checkbox programmatically; the listener checks it to
         * ignore that change.
         */
        private var isBinding = false

        init {
            binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isBinding) return@setOnCheckedChangeListener
                // The item is looked up from the current adapter position at tap time rather than
                // captured in bind, because the listener is set once per holder and reused across
                // items.
                listener.invoke(
                    isChecked,
                    getItem(bindingAdapterPosition).id,
                )
            }
        }

        fun bind(item: Order.OrderScoreDetail) {
            binding.checkbox.text = item.title
            isBinding = true
            // A score of exactly 1 means checked; any other value, such as 0, unchecks.
            binding.checkbox.isChecked = item.score == 1
            isBinding = false
        }
    }
}
