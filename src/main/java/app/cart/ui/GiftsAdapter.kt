/*
 * Shows gift entries (GiftItem) as read-only rows in an adapter-delegate list. The delegate claims
 * GiftItem positions and binds each row with its title, rounded image and count, hiding the
 * increment and decrement buttons on every bind. The last gift gets its own background and a
 * larger bottom padding than the others. Background and padding are reassigned on every bind
 * because rows are recycled.
 */
package app.cart.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.GiftItem
import app.ui.binding.GiftCounterBinding
import app.ui.hideGone
import app.ui.inflateLayout
import app.ui.swipe.CommonUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.goulash.pushkasushi.R

class GiftsAdapter(
    private val listener: PromoEventsAdapter.PromoEventListener
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GiftViewHolder(parent.inflateLayout(R.layout.list_item_gift_2))

    override fun isForViewType(data: List<Any>, position: Int): Boolean = data[position] is GiftItem

    override fun onBindViewHolder(
        data: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as GiftViewHolder).bind(data[position] as GiftItem, listener)
    }

    inner class GiftViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding: GiftCounterBinding = GiftCounterBinding.bind(containerView)

        fun bind(model: GiftItem, listener: PromoEventsAdapter.PromoEventListener) {
            binding.giftTitle.text = model.title
            CommonUtils.loadRoundedImage(binding.giftImage, model.imageUrl)
            binding.productCount.text = model.count.toString()
            binding.buttonDec.hideGone()
            binding.buttonInc.hideGone()
            // Bottom padding is 20 or 8 times the truncated density. For example, density 2.75
            // truncates to 2, giving the last row 40 px and the others 16 px.
            if (model.isLast) {
                binding.root.setBackgroundResource(R.drawable.gift_background_last)
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    20 * densityInt
                )
            } else {
                binding.root.setBackgroundResource(R.drawable.gift_background_middle)
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    8 * densityInt
                )
            }
        }

        /**
         * Computed lazily per holder from the system display metrics; toInt drops the fraction, so
         * a density below 1 gives zero padding.
         */
        private val densityInt: Int by lazy {
            Resources.getSystem().displayMetrics.density.toInt()
        }
    }
}
