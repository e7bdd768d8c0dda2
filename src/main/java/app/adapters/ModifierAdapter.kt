/*
 * Lists Bonus modifiers with a checkbox each and toggles them on tap. The adapter keeps its
 * current list in modifiers. updateModifiers diffs a new list against it, dispatches the changes,
 * then replaces it. Taps report the item id and also flip checked on the Bonus object itself, so
 * the checked state lives in the shared items rather than in the adapter.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Bonus
import app.ui.binding.ExcludeIngredientItemBinding
import app.ui.show

class ModifierAdapter(items: List<Bonus>, private val onItemClick: (itemId: Int) -> Unit) : RecyclerView.Adapter<ModifierAdapter.ModifierViewHolder>() {

    private var modifiers: List<Bonus> = items

    inner class ModifierViewHolder(private val binding: ExcludeIngredientItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Bonus) {
            binding.excludeIngredientCard.show()

            binding.root.setOnClickListener {
                onItemClick.invoke(item.id)
                // Flips the flag on the object taken from the list and updates the checkbox
                // directly, without notifying the adapter.
                item.checked = !item.checked
                binding.excludeItemCheckbox.isChecked = item.checked
            }

            binding.textItemTitle.text = item.title
            binding.textItemTitle.show()
            binding.excludeItemCheckbox.isChecked = item.checked
        }
    }

    // Метод для обновления данных
    fun updateModifiers(newItems: List<Bonus>) {
        // Вычисляем разницу между старыми и новыми данными
        val diffResult = DiffUtil.calculateDiff(ModifierDiffCallback(newItems, this.modifiers), true)
        diffResult.dispatchUpdatesTo(this)

        // После вычисления разницы обновляем список модификаторов
        this.modifiers = newItems
    }

    // DiffUtil.Callback для вычисления различий
    class ModifierDiffCallback(
        private val newList: List<Bonus>,
        private val oldList: List<Bonus>,
    ) : DiffUtil.Callback() {

        /**
         * The constructor takes the new list first and the old list second, matching the call in
         * updateModifiers.
         */
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        /**
         * Compares references. A new object with the same id counts as changed and is rebound. The
         * same instance counts as unchanged even after its checked flag was flipped.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] === newList[newItemPosition]
    }

    override fun getItemCount(): Int = modifiers.size

    override fun onBindViewHolder(holder: ModifierViewHolder, position: Int) {
        holder.bind(modifiers[position])
    }

    /**
     * Payloads are ignored, so every partial update becomes a full bind.
     */
    override fun onBindViewHolder(holder: ModifierViewHolder, position: Int, payloads: List<Any?>) {
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifierViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ExcludeIngredientItemBinding.inflate(layoutInflater, parent, false)
        return ModifierViewHolder(binding)
    }
}
