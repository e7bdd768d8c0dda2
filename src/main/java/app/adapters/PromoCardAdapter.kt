/*
 * Shows promo banner products as image-and-name cards, and every card also shows one adapter-wide
 * query string in its discount field.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.PromoEvent
import app.ui.binding.ItemDishDiscountBinding
import app.ui.swipe.CommonUtils

class PromoCardAdapter :
    ListAdapter<PromoEvent.BannerProductModel, PromoCardAdapter.PromoCardViewHolder>(
        object : DiffUtil.ItemCallback<PromoEvent.BannerProductModel>() {
            override fun areItemsTheSame(
                oldItem: PromoEvent.BannerProductModel,
                newItem: PromoEvent.BannerProductModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: PromoEvent.BannerProductModel,
                newItem: PromoEvent.BannerProductModel
            ): Boolean = oldItem == newItem
        }
    ) {
    // The query belongs to the adapter, not to any item, so the item diff cannot see changes to
    // it. For that reason setQuery invalidates every row with notifyDataSetChanged. A null query
    // leaves the discount text empty.
    private var query: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCardViewHolder {
        val binding = ItemDishDiscountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PromoCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromoCardViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class PromoCardViewHolder(
        private val binding: ItemDishDiscountBinding,
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: PromoEvent.BannerProductModel) {
            CommonUtils.loadImage(binding.imageCard, item.photo)
            binding.contentText.text = item.name
            // Every card shows the same query; nothing specific to the item is written to
            // discount.
            binding.discount.text = query
        }
    }

    fun setQuery(str: String?) {
        this.query = str
        notifyDataSetChanged()
    }
}
