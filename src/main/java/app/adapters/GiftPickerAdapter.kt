/*
 * Lists gift products for the user to pick from. When there is exactly one gift, its row shows a
 * single large card with no radio button. Otherwise each row shows a radio button, checked when
 * the gift's count is 1. Tapping the button or the row sends the gift id to the callback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ProductAdapterEntity
import app.ui.binding.GiftPickerItemBinding
import app.ui.hideGone
import app.ui.show
import app.ui.swipe.CommonUtils

class GiftPickerAdapter(
    private val OnChangePickerState: (giftId: Int) -> Unit
) : ListAdapter<ProductAdapterEntity, GiftPickerAdapter.GiftViewHolder>(
    object : DiffUtil.ItemCallback<ProductAdapterEntity>() {
        override fun areContentsTheSame(oldItem: ProductAdapterEntity, newItem: ProductAdapterEntity) =
            oldItem == newItem

        override fun areItemsTheSame(
            oldItem: ProductAdapterEntity,
            newItem: ProductAdapterEntity
        ) = oldItem.id == newItem.id
    }
) {

    inner class GiftViewHolder(
        private val binding: GiftPickerItemBinding,
        private val OnChangePickerState: (id: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ProductAdapterEntity, i: Int) {
            binding.run {

                giftTitle.text = model.name
                CommonUtils.loadImage(giftImage, model.photo)
                // i is the adapter's total item count passed from onBindViewHolder, not the row
                // position, so a one-item list takes this branch.
                if (i == 1) {
                    radioButton.hideGone()
                    cardView.hideGone()
                    cardViewSingle.show()
                    CommonUtils.loadImage(giftImageSingle, model.photo)
                } else {
                    CommonUtils.loadImage(giftImage, model.photo)
                    radioButton.setOnClickListener {
                        OnChangePickerState(model.id)
                    }
                    parentLayout.setOnClickListener {
                        OnChangePickerState(model.id)
                    }
                    // Only a count of exactly 1 checks the button; a count of 0 or 2 leaves it
                    // unchecked.
                    radioButton.isChecked = model.count == 1
                }
            }
        }
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(getItem(position), itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding =
            GiftPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftViewHolder(binding, OnChangePickerState)
    }
}
