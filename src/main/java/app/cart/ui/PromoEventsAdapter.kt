/*
 * Renders promo events as title-and-description rows in an adapter-delegate list, claiming
 * positions that hold a PromoEvent. Its nested PromoEventListener declares no methods;
 * GiftsAdapter takes it as its listener type.
 */
package app.cart.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.PromoEvent
import app.ui.binding.PromoEventItemBinding
import app.ui.inflateLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.goulash.pushkasushi.R

class PromoEventsAdapter : AdapterDelegate<List<Any>>() {

    interface PromoEventListener

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PromoEventViewHolder(parent.inflateLayout(R.layout.list_item_promo_event_cart))

    override fun isForViewType(data: List<Any>, position: Int): Boolean =
        data[position] is PromoEvent

    override fun onBindViewHolder(
        data: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PromoEventViewHolder).bind(data[position] as PromoEvent)
    }

    inner class PromoEventViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding: PromoEventItemBinding = PromoEventItemBinding.bind(containerView)

        fun bind(item: PromoEvent) {
            binding.promoeventName.text = item.title
            // TextUtils.isEmpty treats null and empty alike, so the description is removed from
            // the layout in both cases and shown otherwise.
            binding.promoeventDesc.visibility =
                if (TextUtils.isEmpty(item.description)) View.GONE else View.VISIBLE
            binding.promoeventDesc.text = item.description
        }
    }
}
