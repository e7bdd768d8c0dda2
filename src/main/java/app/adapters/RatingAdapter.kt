/*
 * Shows the dishes of an order with three score buttons each and highlights one according to the
 * item's selectedEmoji state. ListAdapter diffs items by id and equality; each holder forwards
 * button taps as OrderItem.Good, Normal or Bad carrying the dish id and order product id to the
 * constructor callback. Highlighting is derived only from the bound item, so a tap changes nothing
 * on screen until an updated list is submitted.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DishScoreBinding
import app.ui.setGrayscale
import app.ui.setSaturated
import app.ui.swipe.CommonUtils
import ru.goulash.pushkasushi.R

class RatingAdapter(
    clickOnRating: ((OrderItem) -> Unit)
) : ListAdapter<DishScoreItem, RatingAdapter.RatingViewHolder>(
    object : DiffUtil.ItemCallback<DishScoreItem>() {
        override fun areItemsTheSame(oldItem: DishScoreItem, newItem: DishScoreItem): Boolean =
            oldItem.id == newItem.id
        /**
         * Contents compare with equals; a row rebinds, and its highlight is restyled, only when
         * this reports a difference.
         */
        override fun areContentsTheSame(oldItem: DishScoreItem, newItem: DishScoreItem): Boolean =
            oldItem == newItem
    }) {

    private val clickListener: (OrderItem) -> Unit = clickOnRating

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val binding =
            DishScoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Every holder gets the same callback that was passed to the adapter.
        return RatingViewHolder(binding, clickListener)
    }

    class RatingViewHolder(private val binding: DishScoreBinding,
    clickOnRating: ((OrderItem) -> Unit)):
        RecyclerView.ViewHolder(binding.root) {

        private val clickListener:(OrderItem) -> Unit = clickOnRating

        fun bind(item: DishScoreItem) {
            CommonUtils.loadImage(binding.image, item.url)
            binding.title.text = item.title

            // Listeners are set again on every bind so each tap refers to the item currently
            // bound, not one from before recycling.
            binding.scoreGood.setOnClickListener {
                clickListener.invoke(
                    OrderItem.Good(
                        item.id,
                        item.orderProductId,
                    )
                )
            }
            binding.scoreNormal.setOnClickListener {
                clickListener.invoke(
                    OrderItem.Normal(
                        item.id,
                        item.orderProductId,
                    )
                )
            }
            binding.scoreBad.setOnClickListener {
                clickListener.invoke(
                    OrderItem.Bad(
                        item.id,
                        item.orderProductId,
                    )
                )
            }

            // Each branch styles all three buttons, so no highlight from a previous bind survives.
            // Idle highlights the bad button, Empty the good one and Failed the normal one, each
            // with its selected background and saturated colors, while the other two get the
            // circle background in grayscale.
            when(item.selectedEmoji) {
                ScreenState.Idle -> {
                    binding.scoreBad.setBackgroundResource(R.drawable.background_selected_score_bad)
                    binding.scoreBad.setSaturated()
                    binding.scoreGood.applyCircleBackground()
                    binding.scoreGood.setGrayscale()
                    binding.scoreNormal.applyCircleBackground()
                    binding.scoreNormal.setGrayscale()
                }
                ScreenState.Empty -> {
                    binding.scoreGood.setBackgroundResource(R.drawable.background_selected_score_good)
                    binding.scoreGood.setSaturated()
                    binding.scoreNormal.applyCircleBackground()
                    binding.scoreNormal.setGrayscale()
                    binding.scoreBad.applyCircleBackground()
                    binding.scoreBad.setGrayscale()
                }
                ScreenState.Failed -> {
                    binding.scoreNormal.setBackgroundResource(R.drawable.background_selected_score_normal)
                    binding.scoreNormal.setSaturated()
                    binding.scoreBad.applyCircleBackground()
                    binding.scoreBad.setGrayscale()
                    binding.scoreGood.applyCircleBackground()
                    binding.scoreGood.setGrayscale()
                }
                // Loading selects none: all three get the circle background and stay saturated.
                ScreenState.Loading -> {
                    binding.scoreBad.applyCircleBackground()
                    binding.scoreBad.setSaturated()
                    binding.scoreGood.applyCircleBackground()
                    binding.scoreGood.setSaturated()
                    binding.scoreNormal.applyCircleBackground()
                    binding.scoreNormal.setSaturated()
                }
            }
        }
    }
}
