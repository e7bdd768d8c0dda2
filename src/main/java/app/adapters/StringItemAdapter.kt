/*
 * Lists plain strings with a remove button and hands the tapped text back through removeItem or
 * onItemClick. Neither callback changes the list itself; the shown rows change only when a new
 * list is submitted to the adapter.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchDishHistoryItemBinding

class StringItemAdapter(
    private val removeItem: (String) -> Unit,
    private val onItemClick: (String) -> Unit,
) : ListAdapter<String, StringItemAdapter.StringItemViewHolder>(object :
    DiffUtil.ItemCallback<String>() {
    /**
     * Strings count as the same item only when they are equal, so two equal entries look identical
     * to the diff.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}) {

    class StringItemViewHolder(
        private val binding: SearchDishHistoryItemBinding,
        private val removeItem: (String) -> Unit,
        private val onItemClick: (String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.title.text = item
            // Listeners are set again on every bind so they capture the string now shown, not one
            // left over from a recycled row.
            binding.removeItem.setOnClickListener { removeItem(item) }
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    override fun onBindViewHolder(holder: StringItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SearchDishHistoryItemBinding.inflate(inflater, parent, false)
        return StringItemViewHolder(binding, removeItem, onItemClick)
    }
}
