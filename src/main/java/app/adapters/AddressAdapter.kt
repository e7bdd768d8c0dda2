/*
 * Shows delivery addresses in a list and passes a tapped address to the caller's handler.
 * ListAdapter diffs each submitted list: rows match by addressId and are redrawn when the Address
 * values are not equal. Each holder inflates one item binding and attaches its click listener
 * once. It looks up the item by its current position when tapped.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.delivery.Address
import app.ui.binding.AddressItemBinding
import ru.goulash.pushkasushi.R

class AddressAdapter(
    private val clickHandler: (item: Address) -> Unit
) : ListAdapter<Address, AddressAdapter.AddressViewHolder>(object :
    DiffUtil.ItemCallback<Address>() {
    override fun areItemsTheSame(oldItem: Address, newItem: Address) =
        oldItem.addressId == newItem.addressId
    override fun areContentsTheSame(oldItem: Address, newItem: Address) = oldItem == newItem
}) {
    inner class AddressViewHolder(private val binding: AddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so the item is looked up by position at tap
            // time. NO_POSITION, seen while a row is being removed or is not yet laid out, is
            // ignored rather than passed to getItem.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) clickHandler(getItem(position))
            }
        }

        fun bind(model: Address) = binding.run {

            streetText.text = model.streetLine
            if (model.isHouseOnly) {
                apartmentText.text = root.context.getString(R.string.edit_addresses_private_house)
            } else {
                apartmentText.text = model.detailsText
            }
        }
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }
}
