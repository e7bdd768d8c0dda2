/*
 * Displays groups of additional products, each row holding a title, a nested list of per-product
 * counters and a price summary. The outer ListAdapter binds whole groups, and the nested
 * CounterAdapter in each row receives the group's products and forwards QuantityChange events to
 * the callback passed in here. addAdditional posts an AdditionalCount payload, so that a row's
 * counter list and price text are refreshed without rebinding its title and product list. Any
 * other payload, or none, falls back to a full bind.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.additionalproduct.AdditionalProductsModel
import app.ui.binding.AdditionalProductBinding
import app.ui.hideGone
import app.ui.show
import app.ui.swipe.PriceFormatter
import ru.goulash.pushkasushi.R

class AdditionalAdapter(
    private val additionalItemUpdateEvent: (QuantityChange) -> Unit
) : ListAdapter<AdditionalProductsModel, AdditionalAdapter.AdditionalViewHolder>(diff) {

    override fun onBindViewHolder(holder: AdditionalViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Only the first payload is inspected. An AdditionalCount refreshes the nested counter and
     * recomputes prices from the current item, while an empty payload list or any other payload
     * type does a full bind.
     */
    override fun onBindViewHolder(
        holder: AdditionalViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (val firstOrNull: Any? = payloads.getOrNull(0)) {
            is AdditionalCount -> {
                holder.refreshCount(firstOrNull.count)
                val item = getItem(position)
                holder.bindPrices(item)
            }

            else -> onBindViewHolder(holder, position)
        }
    }

    /**
     * This payload marker is private, so addAdditional is the only way to reach the partial-update
     * path.
     */
    private class AdditionalCount(val count: Int)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdditionalViewHolder {
        val inflate = AdditionalProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AdditionalViewHolder(inflate, additionalItemUpdateEvent)
    }

    /**
     * RecyclerView delivers the AdditionalCount payload to the three-argument onBindViewHolder for
     * the row at adapterPosition.
     */
    fun addAdditional(adapterPosition: Int, count: Int) {
        notifyItemChanged(adapterPosition, AdditionalCount(count))
    }

    class AdditionalViewHolder(
        private val binding: AdditionalProductBinding,
        additionalItemUpdateEvent: (QuantityChange) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder creates its own nested list and CounterAdapter once and reuses them across
         * rebinds. bind relies on that adapter being a CounterAdapter.
         */
        init {
            binding.recyclerAdditional.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerAdditional.adapter = CounterAdapter(additionalItemUpdateEvent)
            binding.prices.background =
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.background_mono_100_16_bottom
                )
        }

        /**
         * Sums the counts of every product in the group, giving 0 for an empty group.
         */
        private fun totalCount(item: AdditionalProductsModel): Int {
            var sum = 0
            item.products.forEach { sum += it.count }
            return sum
        }

        /**
         * toList() hands the nested ListAdapter a new list instance rather than the model's own
         * list, then the title and prices are set.
         */
        fun bind(item: AdditionalProductsModel) {
            val counterAdapter = binding.recyclerAdditional.adapter
            if (counterAdapter is CounterAdapter) {
                counterAdapter.submitList(item.products.toList())
            }
            binding.titleGroup.text = item.title
            bindPrices(item)
        }

        /**
         * When freeCount is null or 0, the free labels are hidden and every unit is charged.
         * Otherwise free units are capped at freeCount and only the excess is charged. With
         * freeCount 2, a total of 5 gives 2 free and 3 charged, a total of 2 gives 2 free and 0
         * charged, and a total of 1 gives 1 free and 0 charged.
         */
        fun bindPrices(item: AdditionalProductsModel) {
            val totalCount = totalCount(item)
            val freeCount: Int = item.freeCount ?: 0
            if (freeCount == 0) {
                binding.freeText.hideGone()
                binding.freeTitle.hideGone()
                binding.addCoastText.text = binding.root.context.getString(
                    R.string.add_additional_format,
                    totalCount,
                    PriceFormatter.formatFloatSafe(item.price)
                )
            } else {
                binding.freeText.show()
                binding.freeTitle.show()
                val countForFree: Int = if (totalCount > freeCount) freeCount else totalCount
                val countForOrder: Int = if (countForFree == freeCount) {
                    totalCount - countForFree
                } else {
                    0
                }
                binding.addCoastText.text = binding.root.context.getString(
                    R.string.add_additional_format,
                    countForOrder, PriceFormatter.formatFloatSafe(item.price)
                )
                binding.freeText.text = binding.root.context.getString(
                    R.string.free_additional_format,
                    countForFree, item.freeCount
                )
            }
        }

        /**
         * The nested adapter's notifyItemChanged takes count as the position of the counter row to
         * rebind.
         */
        fun refreshCount(count: Int) {
            binding.recyclerAdditional.adapter?.notifyItemChanged(count)
        }
    }

    companion object {
        /**
         * Diff callback for the outer ListAdapter. Items match only when the models are equal, and
         * contents are then judged by id alone.
         */
        private val diff = object : DiffUtil.ItemCallback<AdditionalProductsModel>() {
            override fun areItemsTheSame(
                oldItem: AdditionalProductsModel,
                newItem: AdditionalProductsModel
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: AdditionalProductsModel,
                newItem: AdditionalProductsModel
            ): Boolean = oldItem.id == newItem.id
        }
    }
}
