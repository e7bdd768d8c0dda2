/*
 * Shows promo events as fixed-width cards in a ListAdapter and forwards two card actions as
 * lambdas. Submitted lists are diffed by DiffUtil: rows match by id and are redrawn only when the
 * whole PromoEvent differs by equals. Each card's width is set when it is created, and its model
 * and listener are set on bind.
 */
package app.cart.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.PromoEvent
import app.ui.binding.PromoEventCardBinding
import app.ui.dpToPx
import app.ui.inflateLayout
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.component.PromoEventCard

class PromoEventCardsAdapter(
    private val onOpenDialogClick: (PromoEvent) -> Unit,
    private val onActivatePromoEvent: (PromoEvent) -> Unit,
    private val cardWidth: Int
) : ListAdapter<PromoEvent, PromoEventCardsAdapter.PromoEventCardViewHolder>(
    object : DiffUtil.ItemCallback<PromoEvent>() {
        override fun areContentsTheSame(oldItem: PromoEvent, newItem: PromoEvent): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: PromoEvent, newItem: PromoEvent): Boolean =
            oldItem.id == newItem.id
    }
) {

    override fun onBindViewHolder(holder: PromoEventCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PromoEventCardViewHolder {
        // The root width is cardWidth minus 24 dp in pixels. For example, cardWidth 1080 with
        // dpToPx(24) returning 72 gives 1008.
        val binding =
            parent.inflateLayout(R.layout.list_item_promo_event_card).apply {
                layoutParams = layoutParams.apply { width = cardWidth - dpToPx(24) }
            }
        return PromoEventCardViewHolder(binding)
    }

    inner class PromoEventCardViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding: PromoEventCardBinding = PromoEventCardBinding.bind(containerView)

        fun bind(model: PromoEvent) {
            binding.promoEventCard.apply {
                setModel(model)
                // A new listener is set on each bind so the callbacks capture the model now shown,
                // not one from an earlier position of this recycled holder.
                setOnSelectGiftClickListener(object : PromoEventCard.PromoEventListener {
                    override fun onGiftSelectionRequested() {
                        onOpenDialogClick.invoke(model)
                    }

                    override fun onPromoApplyRequested() {
                        onActivatePromoEvent.invoke(model)
                    }
                })
            }
        }
    }
}
