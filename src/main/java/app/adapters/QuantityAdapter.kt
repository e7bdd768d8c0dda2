/*
 * Lists gift products with a name, an image, a count and decrease and increase buttons. Each
 * button tap is reported to onChangeQuantity as an Identifiable wrapping the product id. The
 * inline DiffUtil callback matches rows by id and rebinds them when the entities differ under
 * equals. During bind, each entity's decrementEnabled and incrementEnabled flags decide how its
 * buttons are styled. The adapter never changes the count itself; it shows whatever count the
 * submitted entity carries.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ProductAdapterEntity as CartGiftAdapterEntity
import app.ui.binding.GiftItemBinding
import app.ui.swipe.CommonUtils
import ru.goulash.pushkasushi.R

/**
 * Адаптер списка подарков.
 */
class QuantityAdapter(
    private val onChangeQuantity: (Identifiable) -> Unit
) : ListAdapter<CartGiftAdapterEntity, QuantityAdapter.QuantityViewHolder>(
    object : DiffUtil.ItemCallback<CartGiftAdapterEntity>() {
        override fun areContentsTheSame(
            oldItem: CartGiftAdapterEntity,
            newItem: CartGiftAdapterEntity
        ): Boolean {
            // Contents are compared with ==, that is equals, so any field that equals takes into
            // account makes DiffUtil rebind the row.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: CartGiftAdapterEntity,
            newItem: CartGiftAdapterEntity
        ): Boolean {
            // Rows stand for the same gift when their ids match, even if other fields have
            // changed.
            return oldItem.id == newItem.id
        }
    }
) {

    override fun onBindViewHolder(holder: QuantityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuantityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return QuantityViewHolder(GiftItemBinding.inflate(inflater, parent, false), onChangeQuantity)
    }

    inner class QuantityViewHolder(
        private val binding: GiftItemBinding,
        private val onChangeQuantity: (Identifiable) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CartGiftAdapterEntity) {
            binding.giftTitle.text = model.name
            CommonUtils.loadImage(binding.giftImage, model.photo)
            binding.productCount.text = model.count.toString()
            // The enabled flags below change only the buttons' tint and background.
            binding.buttonDecrease.setOnClickListener { onDecreaseClick(model, it) }
            binding.buttonIncrease.setOnClickListener { onIncreaseClick(model, it) }
            // Each branch sets both the tint and the background, because holders are reused and a
            // style left from another row would otherwise remain. Disabled gets the mono_400 tint
            // and no background; enabled gets a black tint on the circle_grey drawable.
            if (!model.decrementEnabled) {
                binding.buttonDecrease.setColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.mono_400)
                )
                binding.buttonDecrease.background = null
            } else {
                binding.buttonDecrease.setColorFilter(
                    ContextCompat.getColor(binding.root.context, ru.velrovio.sdk.R.color.black)
                )
                binding.buttonDecrease.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.circle_grey
                    )
            }
            // Same styling rule for the increase button, driven by incrementEnabled.
            if (!model.incrementEnabled) {
                binding.buttonIncrease.setColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.mono_400)
                )
                binding.buttonIncrease.background = null
            } else {
                binding.buttonIncrease.setColorFilter(
                    ContextCompat.getColor(binding.root.context, ru.velrovio.sdk.R.color.black)
                )
                binding.buttonIncrease.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.circle_grey
                    )
            }
        }

        private fun onIncreaseClick(model: CartGiftAdapterEntity, view: View?) {
            // Increase and decrease differ only in the Identifiable subtype wrapping the same id:
            // Numbered for increase, Identified for decrease.
            onChangeQuantity(Identifiable.Numbered(model.id))
        }

        private fun onDecreaseClick(model: CartGiftAdapterEntity, view: View?) {
            onChangeQuantity(Identifiable.Identified(model.id))
        }
    }
}
