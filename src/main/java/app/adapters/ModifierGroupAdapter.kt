/*
 * Lists a product's modifier groups and picks a layout for each row from the group's visualType
 * ordinal: a combo card, or a group row holding a nested horizontal list of modifiers. Callers
 * push new groups through updateItems, which diffs them against the current list. They flag
 * validation problems through setItemError, whose ErrorPayload lets a group row refresh only its
 * counter and error badge. Taps inside a nested list come back through eventHandler as a
 * ModifierEvent, while taps on an enabled combo card hand the whole group to clickHandler.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItemModel.ModifierGroup
import app.delivery.CategoryItem
import app.ui.binding.ComboModifierGroupItemBinding
import app.ui.binding.ModifierGroupItemBinding
import app.ui.hideGone
import app.ui.show
import app.ui.swipe.CommonUtils
import ru.goulash.pushkasushi.R

/**
 * maxAmount, minAmount and enabled are passed unchanged to every nested modifier adapter. enabled
 * also decides the counter colours and whether combo cards react to taps.
 */
class ModifierGroupAdapter(
    private var items: List<ModifierGroup>,
    private val maxAmount: Int,
    private val minAmount: Int,
    private val enabled: Boolean,
    private val eventHandler: (event: ModifierEvent) -> Unit,
    private val clickHandler: (item: ModifierGroup) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Built only in the nested adapter callback: the nested event's id, quantity and isForced
     * become id, index and checked, and action is always CLICK.
     */
    class ModifierEvent(
        val id: Int,
        val index: Int,
        val checked: Boolean,
        val action: ActionType
    ) {
        enum class ActionType {
            CLICK
        }

    }

    class ErrorState(val hasError: Boolean, val errorCount: Int)

    /**
     * Marks a notifyItemChanged call as an error-only refresh; onBindViewHolder recognises it by
     * its type and reads just errorState.
     */
    private class ErrorPayload(val index: Int, val errorState: ErrorState)

    /**
     * Scans every group and notifies each position whose id matches, so duplicate ids are all
     * refreshed and an unknown id changes nothing. Example: with groups of ids 4, 7, 4, calling
     * setItemError(4, true, 2) notifies positions 0 and 2.
     */
    fun setItemError(id: Int, hasError: Boolean, errorCount: Int) {
        items.forEachIndexed { index, modifier ->
            if (id == modifier.id) {
                notifyItemChanged(index, ErrorPayload(id, ErrorState(hasError, errorCount)))
            }
        }
    }


    class DiffCallback(
        private val newItems: List<ModifierGroup>,
        private val oldItems: List<ModifierGroup>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // A group counts as the same row only when both its runtime class and its id match, so
            // a group whose class changed is removed and reinserted rather than rebound.
            return oldItem::class.java == newItem::class.java && oldItem.id == newItem.id
        }

        /**
         * Contents are the whole group, its modifiers and their selection included, so a group
         * whose choice changed across updateItems is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem == newItem
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return when {
                // Any changed pair that is not the very same instance yields the old group as
                // payload; since that is not an ErrorPayload, the payload overload still performs
                // a full bind.
                oldItem !== newItem -> oldItem
                else -> null
            }
        }
    }

    fun updateItems(newItems: List<ModifierGroup>) {
        val diffCallback = DiffCallback(newItems, items)
        // Move detection is on, so reordered groups are dispatched as moves instead of removals
        // and inserts.
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        diffResult.dispatchUpdatesTo(this)
        items = newItems
    }

    inner class GroupViewHolder(private val binding: ModifierGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns one nested adapter, created empty and refilled on every bind, so a
         * recycled holder reuses it rather than building a new one.
         */
        private val modifierAdapter: ItemListAdapter =
            ItemListAdapter(emptyList(), maxAmount, minAmount, enabled) { event ->
                eventHandler(
                    ModifierEvent(
                        id = event.id,
                        index = event.quantity,
                        checked = event.isForced,
                        action = ModifierEvent.ActionType.CLICK
                    )
                )
            }

        init {
            binding.nonComplementModifiersHorizontalScrollView.show()
            // The layout manager and adapter are attached once per holder; bind only refills the
            // nested adapter.
            binding.nonComboModifiersRecyclerView.layoutManager = LinearLayoutManager(
                binding.root.context,
                RecyclerView.HORIZONTAL, false
            )
            binding.nonComboModifiersRecyclerView.adapter = modifierAdapter
        }

        private fun bindErrorCounter(errorState: ErrorState) {
            if (errorState.hasError) {
                binding.errorCounter.show()
                binding.errorCounter.text = binding.root.context.getString(
                    R.string.error_card_counter,
                    errorState.errorCount
                )
            } else {
                binding.errorCounter.hideGone()
            }
        }

        /**
         * Returns the counter background and also sets the counter text colour. Disabled rows
         * always get the default look. Otherwise a count at or over max gives the complete look,
         * any positive count the in-progress look and zero the default.
         */
        @DrawableRes
        private fun pickCounterBackground(count: Int, max: Int): Int {
            return when {
                !enabled -> {
                    binding.counter.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.mono_100
                        )
                    )
                    R.drawable.background_counter_modifier_default
                }
                count >= max -> {
                    binding.counter.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.mono_800
                        )
                    )
                    R.drawable.background_counter_modifier_complete
                }
                count > 0 -> {
                    binding.counter.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.mono_100
                        )
                    )
                    R.drawable.background_counter_modifier_in_progress
                }
                else -> {
                    binding.counter.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.mono_100
                        )
                    )
                    R.drawable.background_counter_modifier_default
                }
            }
        }

        /**
         * The text shows the selected count against maxModifierCount, but the background compares
         * against minModifierCount. Example: with min 2, max 5 and two selected modifiers, the
         * text shows 2 and 5 on the complete background.
         */
        private fun bindCounter(modifierGroup: ModifierGroup) {
            val selectedAmount = modifierGroup.modifiers.filter { it.isSelected }
            binding.counterWrapper.show()
            binding.counter.text =
                String.format("%s из %s", selectedAmount.size, modifierGroup.maxModifierCount)
            binding.counterWrapper.setBackgroundResource(
                pickCounterBackground(
                    selectedAmount.size,
                    modifierGroup.minModifierCount
                )
            )
        }

        fun bind(model: ModifierGroup) {
            binding.groupTitle.show()
            binding.groupTitle.text = model.title
            // A full bind always clears the error badge; it comes back only through a later
            // ErrorPayload.
            binding.errorCounter.hideGone()
            modifierAdapter.updateItems(model.modifiers, model.visualType, model)

            // The counter is shown only for multiple-choice groups with a positive
            // minModifierCount; every other group hides it.
            if (model.minModifierCount > 0 && model.isMultipleChoice)
                bindCounter(model)
            else
                binding.counterWrapper.hideGone()
        }

        /**
         * Partial refresh for an ErrorPayload. The title and modifier list are not rebound from
         * the group. The counter is updated only under the same condition as in bind and is never
         * hidden here.
         */
        fun bindErrorPayload(
            modifierGroup: ModifierGroup,
            errorState: ErrorState
        ) {
            if (modifierGroup.minModifierCount > 0 && modifierGroup.isMultipleChoice)
                bindCounter(modifierGroup)
            bindErrorCounter(errorState)
            // Redraws every nested modifier row without a diff, using the items the nested adapter
            // already holds.
            modifierAdapter.notifyDataSetChanged()
        }
    }

    inner class ComboViewHolder(
        private val binding: ComboModifierGroupItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(modifierGroup: ModifierGroup) {

            // When disabled, the card loses its listener and clickability and uses neutral
            // colours. Enabled cards forward the whole group to clickHandler.
            if (!enabled) {
                binding.selectedComboItemContainer.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.mono_200)

                binding.comboItemCard.setOnClickListener(null)
                binding.comboItemCard.isClickable = false

                binding.textItemTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.mono_900
                    )
                )

                binding.compositionText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.mono_900
                    )
                )
            } else {
                binding.comboItemCard.setOnClickListener {
                    clickHandler(modifierGroup)
                }
                binding.comboItemCard.isClickable = true

                binding.textItemTitle.setTextColor(
                    ContextCompat.getColorStateList(
                        binding.root.context,
                        R.color.button_tint_main_color_text
                    )
                )

                binding.compositionText.setTextColor(
                    ContextCompat.getColorStateList(
                        binding.root.context,
                        R.color.button_tint_main_color_text
                    )
                )

                binding.selectedComboItemContainer.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.main_color)
            }

            // Only the first selected modifier is shown. With none selected, the group title
            // becomes the prompt and the method returns before touching the image or texts.
            val selectedItem = modifierGroup.modifiers.find { it.isSelected }
            val empty = selectedItem == null

            binding.selectEmptyItemText.visibility = if (empty) View.VISIBLE else View.GONE
            binding.selectedComboItemContainer.visibility = if (empty) View.GONE else View.VISIBLE

            if (selectedItem == null) {
                binding.selectEmptyItemText.text = modifierGroup.title
                return
            }

            CommonUtils.loadImage(
                binding.itemPhoto, selectedItem.photos.firstOrNull()
            )
            binding.textItemTitle.text = selectedItem.title
            binding.compositionText.text = selectedItem.consist
            // An empty consist hides the composition line entirely.
            binding.compositionText.visibility =
                if (selectedItem.consist.isEmpty()) View.GONE else View.VISIBLE

        }
    }


    override fun getItemCount(): Int = items.size

    /**
     * The view type is the enum ordinal; onCreateViewHolder maps COMBO's ordinal to a combo card
     * and every other value to a group row.
     */
    override fun getItemViewType(position: Int): Int = items[position].visualType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val modifierGroup = items[position]
        if (holder is GroupViewHolder)
            holder.bind(modifierGroup)
        if (holder is ComboViewHolder)
            holder.bind(modifierGroup)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. An ErrorPayload gives a group row the partial refresh
        // and a combo row a full bind. An empty list or any other payload, such as the old group
        // from DiffCallback, also falls back to a full bind.
        val payload = payloads.firstOrNull()
        if (payloads.isNotEmpty() && payload is ErrorPayload)
            when (holder) {
                is GroupViewHolder -> holder.bindErrorPayload(
                    items[position],
                    payload.errorState
                )
                else -> {
                    onBindViewHolder(holder, position)
                }
            }
        else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == CategoryItem.ModifierVisualType.COMBO.ordinal) {
            ComboViewHolder(ComboModifierGroupItemBinding.inflate(inflater, parent, false))
        } else
            GroupViewHolder(ModifierGroupItemBinding.inflate(inflater, parent, false))
    }
}
