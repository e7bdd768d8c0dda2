/*
 * Lists catalog sort options as radio rows and reports the tapped option. updateSort stores the
 * selected option before submitting the list, so rows bound from that submission compare against
 * the new selection. bind checks a row's radio button when its option equals the stored one and
 * picks the label from the sort type and order.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.delivery.CatalogSort
import app.ui.binding.RadioItemBinding
import app.ui.inflateLayout
import ru.goulash.pushkasushi.R

class SortAdapter(
    private val onItemClick: (CatalogSort) -> Unit
) : ListAdapter<CatalogSort, SortAdapter.SortViewHolder>(diff) {

    private var selectedSort: CatalogSort? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder =
        SortViewHolder(parent.inflateLayout(R.layout.item_sort_catalog), onItemClick)

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun updateSort(list: List<CatalogSort>, sortModel: CatalogSort) {
        selectedSort = sortModel
        submitList(list)
    }

    inner class SortViewHolder(
        private val view: View,
        private val onItemClick: (CatalogSort) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        private val binding = RadioItemBinding.bind(view)

        /**
         * Both the row and its radio button report a tap, so either target selects the option. The
         * adapter does not change selectedSort itself, which happens only through updateSort.
         */
        init {
            binding.root.setOnClickListener(::onRowClick)
            binding.radioButton.setOnClickListener(::onRadioClick)
        }

        private fun onRowClick(view: View) = onItemClick.invoke(getItem(bindingAdapterPosition))

        private fun onRadioClick(view: View) = onItemClick.invoke(getItem(bindingAdapterPosition))

        fun bind(item: CatalogSort) {
            binding.radioButton.isChecked = item == selectedSort
            // PRICE labels depend on the order, ASK or DESC. Any type not listed gets an empty
            // label.
            binding.radioButton.text = when (item.type) {
                CatalogSort.SortType.TOP -> view.context.getString(R.string.sort_dialog_top_new)
                CatalogSort.SortType.PRICE -> when (item.order) {
                    CatalogSort.SortOrder.ASK -> view.context.getString(R.string.sort_dialog_price_asc_new)
                    CatalogSort.SortOrder.DESC -> view.context.getString(R.string.sort_dialog_price_desc_new)
                }

                CatalogSort.SortType.RATING -> view.context.getString(R.string.sort_dialog_top_scores_new)
                else -> ""
            }
        }
    }

    companion object {
        /**
         * Items match only when they are equal, and contents are then compared by order alone.
         */
        private val diff = object : DiffUtil.ItemCallback<CatalogSort>() {
            override fun areItemsTheSame(
                oldItem: CatalogSort,
                newItem: CatalogSort
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: CatalogSort,
                newItem: CatalogSort
            ): Boolean = oldItem.order == newItem.order
        }
    }
}
