/*
 * Displays combo modifier choices as fixed-width cards in a RecyclerView, each filled by
 * ProductHolder from a ComboModifierModel. updateItems diffs the new list against the held one
 * with ProductDiffCallback, dispatches the resulting change notifications and then stores the new
 * list. Each bind sets the photo, title, composition, weight, rating and a collapsible nutrient
 * panel. It also wires the select button to the onClick lambda, refreshing the button afterwards
 * from the item's isSelected.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItemModel
import app.ui.binding.ComboItemBinding
import app.ui.dpToPx
import app.ui.hideGone
import app.ui.hideInvisible
import app.ui.show
import app.ui.swipe.CommonUtils
import ru.goulash.pushkasushi.R
import java.util.Locale

class ProductAdapter(private var items: List<CatalogItemModel.ComboModifierModel>,
                     private var width: Int,
                     private val onClick: (CatalogItemModel.ComboModifierModel) -> Unit
) : RecyclerView.Adapter<ProductAdapter.ProductHolder>() {

    private var hasAmount: Boolean = false

    /**
     * Computed once at construction from width minus 80, so reassigning width later leaves the
     * card width unchanged. Every holder uses this value as its root layout width.
     */
    private val itemWidth = dpToPx(width - 80)

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        return ProductHolder(ComboItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Compares the new list with the held one by id and selection state, with move detection on,
     * and returns what the callback's isChanged reports.
     */
    fun updateItems(newItems: List<CatalogItemModel.ComboModifierModel>): Boolean {
        val diffCallback = ProductDiffCallback(newItems, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        diffResult.dispatchUpdatesTo(this)
        items = newItems
        // hasAmount is true when at least one item has a price above zero. For example, prices
        // [0.0, 150.0] give true, while [0.0] or an empty list give false.
        hasAmount = newItems.firstOrNull { it.price > 0.0 } != null
        return diffCallback.isChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Define items diff rules
     */
    class ProductDiffCallback(
        private val newList: List<CatalogItemModel.ComboModifierModel>,
        private val oldList: List<CatalogItemModel.ComboModifierModel>
    ) : DiffUtil.Callback() {

        private var changed: Boolean = false

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Items are matched by id, so a reordered list is reported as moves rather than removals
         * and inserts.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Only id and isSelected are compared, so a change to title, price or photos alone
            // does not rebind that row.
            return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
        }

        /**
         * Any pair of distinct instances yields the old model as payload, even when their fields
         * are equal. This adapter binds only through the two-argument onBindViewHolder, so
         * payloads lead to a full rebind.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldEntity = oldList[oldItemPosition]
            val newEntity = newList[newItemPosition]

            if (oldEntity !== newEntity)
                return oldEntity

            return null
        }

        fun isChanged(): Boolean = changed
    }

    inner class ProductHolder(private val binding: ComboItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Limit the composition text to as many lines as fit into its height
            binding.compositionText.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                if (view is TextView) {
                    // Line height is descent minus ascent. For example, a 120 px tall view with a
                    // 38 px line height gives 120 / 38 = 3.15, truncated to 3 lines.
                    view.maxLines = (view.height / view.paint.fontMetrics.let { it.descent - it.ascent }).toInt()
                }
            }
        }

        fun bind(item: CatalogItemModel.ComboModifierModel) {
            bindItem(item)
        }

        private fun updateSelectLabel(selected: Boolean, context: Context) {
            if (selected) {
                binding.selectComboItemBtn.text = context.getText(R.string.cancel_it)
            } else {
                binding.selectComboItemBtn.text = context.getText(R.string.select)
            }
        }

        private fun setSelectedWidth(selected: Boolean) {
            if (selected) {
                // A huge minimum width lets the selected button widen as far as its layout
                // permits. When deselected, it falls back to the WRAP_CONTENT value.
                binding.selectComboItemBtn.minimumWidth = Integer.MAX_VALUE
            } else {
                binding.selectComboItemBtn.minimumWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        private fun bindNutrients(fats: String, proteins: String, carbohydrates: String, calories: String, context: Context) {
            // With no visible weight label, the nutrient panel is collapsed and the label loses
            // its click handler.
            if (binding.itemWeight.visibility != View.VISIBLE) {
                binding.nutrientsLayout.hideGone()
                binding.itemWeight.setOnClickListener(null)
            }
            // If all four values are empty, the info icon is removed and the panel cannot be
            // opened.
            if (calories.isEmpty() && proteins.isEmpty() && fats.isEmpty() && carbohydrates.isEmpty()) {
                binding.itemWeight.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                binding.nutrientsLayout.hideGone()
                binding.itemWeight.setOnClickListener(null)
            } else {
                // The panel starts collapsed on every bind, so a recycled holder never shows an
                // earlier item's nutrients open.
                binding.nutrientsLayout.hideGone()
                binding.itemWeight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_s, 0, 0, 0)
                // Each tap toggles the panel and swaps the icon: a cross while it is open, info
                // while it is closed.
                binding.itemWeight.setOnClickListener {
                    binding.nutrientsLayout.apply {
                        visibility = if (visibility == View.VISIBLE)
                            View.GONE
                        else
                            View.VISIBLE
                        if (visibility == View.VISIBLE)
                            binding.itemWeight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_s, 0, 0, 0)
                        else
                            binding.itemWeight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_s, 0, 0, 0)
                    }
                }
                binding.fats.text = context.getString(R.string.item_fats_count, fats)
                binding.proteins.text = context.getString(R.string.item_proteins_count, proteins)
                binding.carbohydrates.text = context.getString(R.string.item_carbohydrates_count, carbohydrates)
                binding.calories.text = context.getString(R.string.item_calories_count, calories)
            }
        }

        private fun bindRating(item: CatalogItemModel.ComboModifierModel) {
            if (item.score > 0.0f) {
                // A score of exactly 10 shows without decimals. Other positive scores get one
                // decimal with a dot separator, so 8.66 becomes "8.7". Zero or negative scores
                // hide the label.
                binding.ratingProduct.text = if (item.score == 10.0f) {
                    "10"
                } else {
                    String.format(Locale.US, "%.01f", item.score)
                }
                binding.ratingProduct.visibility = View.VISIBLE
            } else {
                binding.ratingProduct.visibility = View.GONE
            }
        }

        private fun bindWeight(item: CatalogItemModel.ComboModifierModel) {
            // A weight made only of whitespace counts as absent.
            if (!item.weight.isBlank()) {
                binding.itemWeight.text = item.weight
                binding.itemWeight.show()
            } else {
                binding.itemWeight.hideGone()
            }
        }

        private fun bindItem(item: CatalogItemModel.ComboModifierModel) {
            val context = binding.root.context
            // Layout params are replaced on each bind with the precomputed width and full parent
            // height.
            binding.root.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            // photos must not be empty, because first() throws NoSuchElementException otherwise.
            val photo = item.photos.first()
            CommonUtils.loadImage(binding.itemPhoto, photo)
            updateSelectLabel(item.isSelected, context)
            setSelectedWidth(item.isSelected)
            // onClick runs first, then the label and width are recomputed from item.isSelected.
            // They change only if the callback updated that field on this same instance, and
            // isChecked is not re-set here.
            binding.selectComboItemBtn.setOnClickListener {
                onClick.invoke(item)
                updateSelectLabel(item.isSelected, context)
                setSelectedWidth(item.isSelected)
            }
            binding.selectComboItemBtn.isChecked = item.isSelected
            binding.textItemTitle.text = item.title
            binding.compositionText.text = item.consist
            // An empty composition uses hideInvisible rather than hideGone.
            if (item.consist.isNotEmpty()) {
                binding.compositionText.show()
            } else {
                binding.compositionText.hideInvisible()
            }
            bindWeight(item)
            bindRating(item)
            // bindNutrients must follow bindWeight, since it reads the weight label's visibility
            // that bindWeight has just set.
            bindNutrients(item.fats100, item.proteins100, item.carbohydrates100, item.calories100, context)
        }
    }
}
