/*
 * Shows a list of cities and colours the selected one with the main colour. A row tap turns the
 * holder's current position into that row's cityId and passes it to the callback. selectCity
 * stores the chosen id and rebinds the matching row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CityModel
import app.ui.binding.ListItemCityBinding
import ru.goulash.pushkasushi.R

class CityAdapter(
    private val onCityClick: (cityId: Int) -> Unit
) : ListAdapter<CityModel, CityAdapter.CityViewHolder>(
    object : DiffUtil.ItemCallback<CityModel>() {
        override fun areContentsTheSame(oldItem: CityModel, newItem: CityModel) =
            oldItem == newItem

        /**
         * Rows are matched by name, so two cities with the same name count as one row for diffing.
         */
        override fun areItemsTheSame(oldItem: CityModel, newItem: CityModel) =
            oldItem.name == newItem.name
    }
) {
    private var selectedId = -1

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = ListItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder receives the selectedId value held at the moment it is created, and bind
        // compares each city against that stored copy.
        return CityViewHolder(binding, selectedId) { pos ->
            onCityClick(getItem(pos).cityId)
        }
    }

    class CityViewHolder(
        private val binding: ListItemCityBinding,
        private val selectedId: Int,
        private val onCityClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val selectedColor =
            ContextCompat.getColor(binding.root.context, R.color.main_color)
        private val defaultColor =
            ContextCompat.getColor(binding.root.context, R.color.mono_900)

        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION occurs while a row is being removed or is not yet laid out, and such
                // taps are dropped.
                if (position != RecyclerView.NO_POSITION) onCityClick(position)
            }
        }

        fun bind(model: CityModel) {
            binding.cityText.text = model.name
            binding.cityText.setTextColor(if (model.cityId == selectedId) selectedColor else defaultColor)
        }
    }

    fun selectCity(cityId: Int) {
        selectedId = cityId
        // An id missing from the current list is still stored but causes no redraw.
        val city = currentList.firstOrNull { it.cityId == selectedId } ?: return
        notifyItemChanged(currentList.indexOf(city))
    }
}
