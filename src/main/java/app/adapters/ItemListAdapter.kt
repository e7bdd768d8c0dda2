/*
 * Shows a group's modifiers as checkbox rows, optionally with a photo, and turns taps into
 * ItemClickEvent callbacks. updateItems must run before the first bind, because it sets the
 * lateinit visualType that binding reads. It diffs the new list against the current one, swaps the
 * list in, recomputes whether any modifier has a price, and returns the callback's change flag.
 * Every bind, with or without payloads, redraws the whole row from the modifier and the
 * adapter-wide flags.
 */
package app.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItemModel
import app.delivery.CategoryItem
import app.ui.binding.ModifierItemBinding
import app.ui.dpToPx
import app.ui.hideGone
import app.ui.show
import app.ui.swipe.CommonUtils
import app.ui.swipe.PriceFormatter

class ItemListAdapter(

    items: List<CatalogItemModel.Modifier2>,
    tempWidth: Int,
    tempHeight: Int,
    private val enabled: Boolean,
    private val onEvent: (ItemClickEvent) -> Unit,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current backing list. It is replaced only in updateItems, after the diff has been
     * dispatched.
     */
    private var items: List<CatalogItemModel.Modifier2> = items
    private lateinit var visualType: CategoryItem.ModifierVisualType
    private var modifierGroup: CatalogItemModel.ModifierGroup? = null
    /**
     * True when at least one modifier in the current list has a positive price. A row shows a
     * price only when both this flag and its own price are positive.
     */
    private var hasPrices = false
    private val maxWidth = dpToPx((tempWidth / 2.5).toInt())
    private val maxHeight = dpToPx((tempHeight / 6.0).toInt())
    private val maxIconHeight = dpToPx((tempHeight / 3.5).toInt())

    fun updateItems(
        newItems: List<CatalogItemModel.Modifier2>,
        visualType: CategoryItem.ModifierVisualType,
        modifierGroup: CatalogItemModel.ModifierGroup,
    ): Boolean {
        this.modifierGroup = modifierGroup
        // The diff compares newItems against the list currently held and is dispatched before items
        // is reassigned.
        val modifierDiffCallback = ItemDiffCallback(newItems, items)
        // The second argument asks DiffUtil to detect moves as well.
        val diffResult = DiffUtil.calculateDiff(modifierDiffCallback, true)
        diffResult.dispatchUpdatesTo(this)
        this.visualType = visualType
        Log.d("MyTag", visualType.toString())

        items = newItems

        // For prices 0.0, 0.0 and 150.0 this becomes true, while an empty list gives false.
        hasPrices = items.firstOrNull { it.price > 0.0 } != null
        return modifierDiffCallback.hasChanges
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as ItemViewHolder).bind(item)
    }

    /**
     * Payloads are ignored, so each partial update rebinds the row in full.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            ModifierItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(inflate)
    }

    /**
     * Declared inner so that binding can read the adapter's visualType, hasPrices, enabled and
     * onEvent.
     */
    inner class ItemViewHolder(private val binding: ModifierItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var model: CatalogItemModel.Modifier2

        fun bind(item: CatalogItemModel.Modifier2) {
            model = item
            bindItem(model, null)
        }

        @SuppressLint("SetTextI18n")
        private fun bindItem(
            item: CatalogItemModel.Modifier2,
            count: Int?,
        ) {
            val context = binding.root.context

            binding.priceCheckBox.show()
            binding.priceCheckBox.text =
                if (hasPrices && item.price > 0.0) {
                    PriceFormatter.formatPriceDouble(item.price)
                } else ""
            // SIMPLE hides the photo card. ICON shows it with the first photo, or with an empty
            // path when there are no photos. Any other visual type leaves the card as the recycled
            // view last had it.
            when (visualType) {
                CategoryItem.ModifierVisualType.SIMPLE -> {
                    binding.itemPhotoCard.hideGone()
                }

                CategoryItem.ModifierVisualType.ICON -> {
                    binding.itemPhotoCard.show()
                    if (item.photos.isNotEmpty()) {
                        CommonUtils.loadImage(binding.itemPhoto, item.photos[0])
                    } else {
                        CommonUtils.loadImage(binding.itemPhoto, "")
                    }
                }

                else -> Unit
            }
            // The checkbox mirrors the model's selection but is enabled only when the adapter was
            // created with enabled set.
            binding.priceCheckBox.isChecked = item.isSelected

            binding.priceCheckBox.isEnabled = enabled

            binding.textItemTitle.text = item.title
            // A new listener is set on every bind, so a tap reports the item this row holds now.
            binding.contentClick.setOnClickListener {
                onContentClick(item, it)
            }

        }

        /**
         * Sends a CLICK event with isForced false, filling the quantity field from the modifier's
         * groupId.
         */
        private fun onContentClick(item: CatalogItemModel.Modifier2, v: View) {
            onEvent(
                ItemClickEvent(
                    id = item.id,
                    quantity = item.groupId,
                    action = ModifierGroupAdapter.ModifierEvent.ActionType.CLICK,
                    isForced = false
                )
            )
        }


    }


    class ItemClickEvent(
        val id: Int,
        val quantity: Int,
        val isForced: Boolean,
        val action: ModifierGroupAdapter.ModifierEvent.ActionType,
    )

    /**
     * Items count as the same only when both id and selection state match, so a toggled modifier
     * is treated as a removal plus an insertion rather than a change. Contents count as the same
     * when the ids and the runtime classes match.
     */
    class ItemDiffCallback(
        private val newList: List<CatalogItemModel.Modifier2>,
        private val oldList: List<CatalogItemModel.Modifier2>,
    ) : DiffUtil.Callback() {

        var hasChanges = false

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.id == newItem.id && oldItem::class.java == newItem::class.java
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Returns the old model as the payload unless both positions hold the same instance.
            // onBindViewHolder ignores payloads.
            return if (oldItem === newItem) null else oldItem
        }

    }
}
