/*
 * Shows delivery addresses as RecyclerView rows with a title, an optional distance in km and a
 * subtitle, and passes the tapped address to the callback given at construction. Lists are
 * submitted through ListAdapter, which diffs them with AddressDiffCallback: rows match by
 * addressId and are rebound when the models are not equal. The subtitle is the work-time range of
 * the availableOptions entry for day 7 when one exists, otherwise the address's own subtitle.
 */
package app.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.DeliveryAddressModel
import app.ui.binding.SearchAddressItemBinding
import app.ui.hideGone
import app.ui.show
import ru.goulash.pushkasushi.R

class AddressAdapter(
    private val onAddressClick: (address: DeliveryAddressModel) -> Unit
) : ListAdapter<DeliveryAddressModel, AddressAdapter.AddressViewHolder>(diffCallback) {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
     * still lets the root's layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressViewHolder(
            SearchAddressItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = getItem(position)
        holder.bind(address)
    }

    /**
     * Inner so that bind can reach the outer adapter's onAddressClick.
     */
    inner class AddressViewHolder(
        private val binding: SearchAddressItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only an availableOptions entry whose dayOfWeek equals 7 is used for the work-time
         * subtitle.
         */
        private val workTimeDayOfWeek = 7

        fun bind(address: DeliveryAddressModel) {
            binding.addressTitle.text = address.addressTitle
            // A zero or negative position clears the distance text. Otherwise it is
            // divided by 1000 for the km format, so 2500 shows as 2.5.
            if (address.position > 0) {
                binding.addressDistance.text = binding.root.context.getString(
                    R.string.distance_format_km,
                    address.position / 1000f
                )
            } else {
                binding.addressDistance.text = ""
            }

            // The listener is replaced on every bind, so a recycled row reports the address it
            // currently shows.
            binding.root.setOnClickListener {
                onAddressClick(address)
            }

            // A null list or no matching entry gives null, which falls back to addressSubtitle;
            // with duplicate day-7 entries the first wins.
            val todayWorkTime = address.availableOptions?.firstOrNull {
                it.dayOfWeek == workTimeDayOfWeek
            }
            val subtitle = todayWorkTime?.let { workTime ->
                binding.root.context.getString(
                    R.string.worktime_format,
                    workTime.start,
                    workTime.end
                )
            } ?: address.addressSubtitle

            // show() is needed because a recycled row may have been hidden earlier, and hideGone
            // lets an empty subtitle take no space.
            if (subtitle.isNotEmpty()) {
                binding.addressSubtitle.show()
                binding.addressSubtitle.text = subtitle
            } else {
                binding.addressSubtitle.hideGone()
            }
        }
    }

    companion object {
        private val diffCallback = AddressDiffCallback()
    }

    private class AddressDiffCallback : DiffUtil.ItemCallback<DeliveryAddressModel>() {
        override fun areItemsTheSame(
            oldItem: DeliveryAddressModel,
            newItem: DeliveryAddressModel
        ): Boolean {
            // Matching by addressId lets an edited address update in place instead of being
            // removed and re-added.
            return oldItem.addressId == newItem.addressId
        }

        override fun areContentsTheSame(
            oldItem: DeliveryAddressModel,
            newItem: DeliveryAddressModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
