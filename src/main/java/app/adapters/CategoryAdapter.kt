/*
 * Shows categories as selectable tags and reports taps upward as category ids. The holder passes
 * its adapter position, and the adapter turns it into the item id for categoryClick. The highlight
 * follows only selectedPosition, which changes only through setSelectedPosition. That method
 * notifies the old and new positions with Boolean payloads, and both bind paths pick the colors by
 * checking whether the position equals selectedPosition.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CategoryModel
import app.ui.binding.TagCategoryItemBinding
import ru.goulash.pushkasushi.R

class CategoryAdapter(
    val categoryClick: (catId: Int) -> Unit
) : ListAdapter<CategoryModel, CategoryAdapter.CategoryViewHolder>(ItemDiffCallback2()) {

    /**
     * -1 means no tag is highlighted, since no item can sit at that position.
     */
    var selectedPosition: Int = -1
        private set

    class CategoryViewHolder(private val binding: TagCategoryItemBinding, private val onClickEvent: (position: Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                onClickEvent.invoke(adapterPosition)
            }
        }

        fun bind(model: CategoryModel, selected: Boolean) {
            binding.categoryTitle.text = model.title
            binding.categoryTitle.isSelected = selected
            // Задаем цвета
            updateColors(selected)
        }

        /**
         * Selected tags get a main_color background tint with mono_100 text; other tags get a
         * mono_200 tint with mono_600 text.
         */
        fun updateColors(selected: Boolean) {
            if (selected) {
                binding.categoryTitle.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.main_color)
                binding.categoryTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.mono_100
                    )
                )
            } else {
                binding.categoryTitle.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.mono_200)
                binding.categoryTitle.setTextColor(
                    ContextCompat.getColorStateList(
                        binding.root.context,
                        R.color.mono_600
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.bind(category, position == selectedPosition)
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val payload = payloads.getOrNull(0)
        // A Boolean payload recolors the row at once, but the full bind below still runs and sets
        // the title and colors again from selectedPosition.
        if (payloads.isNotEmpty() && payload is Boolean) {
            holder.updateColors(payload)
        }
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TagCategoryItemBinding.inflate(inflater, parent, false)

        return CategoryViewHolder(binding) {
            // Tapping only reports the id; the highlight moves only when setSelectedPosition is
            // called.
            categoryClick.invoke(getItem(it).id)
        }
    }

    // Метод для обновления выбранной позиции и обновления элементов
    fun setSelectedPosition(position: Int) {
        // Example: moving from 2 to 5 sends payload false to item 2, sets selectedPosition to 5,
        // then sends true to item 5. Calling it with 5 again returns here and does nothing.
        if (selectedPosition == position) return
        notifyItemChanged(selectedPosition, false)
        selectedPosition = position
        notifyItemChanged(position, true)
    }
}
