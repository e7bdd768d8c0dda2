/*
 * Shows a vertical list of catalog sections, each a category title above a horizontal row of
 * product cards served by its own CatalogAdapter2. All section rows share one RecycledViewPool, so
 * card views scrapped in one row can be reused in another. Cart changes come in through
 * updateSection or updateQuantity, which find the section by category id and notify it with a
 * Selection payload. The payload bind passes the payload's position and item to the inner
 * adapter's updateOptions instead of resubmitting the section's list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItemModel
import app.catalog.CategoryModel
import app.delivery.CartItem
import app.ui.binding.HomeItemCatalogBinding

class SectionAdapter(
    private val width: Int,
    private val onEvent: (CardItem) -> Unit
) :
    ListAdapter<Pair<CategoryModel, List<CatalogItemModel>>, SectionAdapter.SectionViewHolder>(PairDiffCallback()) {

    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: SectionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The shortcut applies only when every payload is a Selection. Each one is forwarded in
        // order, and its position is passed to updateOptions as the product id. Any other mix of
        // payloads leads to a full bind.
        if (payloads.isNotEmpty() && payloads.all { it is Selection }) {
            payloads.forEach {
                holder.catalogAdapter.updateOptions(
                    (it as Selection).position,
                    it.item
                )
            }
            return
        }
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding =
            HomeItemCatalogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding, onEvent, width, viewPool)
    }

    /**
     * Only the first section with the category id is notified, with Selection(value). Nothing
     * happens when no section matches.
     */
    fun updateQuantity(value: Int, categoryId: Int) {
        for ((index, element) in currentList.withIndex()) {
            if (categoryId == element.first.id) {
                notifyItemChanged(index, Selection(value))
                return
            }
        }
    }

    /**
     * Заменяет позиции корзины у товара в указанной категории и обновляет её секцию.
     */
    fun updateSection(id: Int, categoryId: Int, item: CartItem?) {
        // Only the first matching category is used. The product's cart is rewritten in place when
        // the product is found, and the section is notified even when it is not, so the inner
        // adapter still runs updateOptions for that id.
        for ((index, element) in currentList.withIndex()) {
            if (element.first.id == categoryId) {
                val product = element.second.firstOrNull { it.id == id }
                product?.updateCart(if (item == null) emptyList() else listOf(item))
                notifyItemChanged(index, Selection(id, item))
                return
            }
        }
    }

    class SectionViewHolder(
        val binding: HomeItemCatalogBinding,
        onEvent: (CardItem) -> Unit,
        width: Int,
        pool: RecyclerView.RecycledViewPool
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder builds its inner adapter once, so its card width and callback stay the same
         * across rebinds.
         */
        val catalogAdapter = CatalogAdapter2(width, onEvent)

        init {
            binding.recycler.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recycler.adapter = catalogAdapter
            binding.recycler.setRecycledViewPool(pool)
        }

        fun bind(item: Pair<CategoryModel, List<CatalogItemModel>>) {
            binding.categoryTitle.text = item.first.title
            // submitList diffs against the list this holder showed before, which may belong to
            // another category after recycling.
            catalogAdapter.submitList(item.second)
        }
    }
}
