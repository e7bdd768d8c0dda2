/*
 * Lists SBP banks, imported under the alias Store, each with a title and an image, and reports
 * taps as the tapped bank. The holder knows only its adapter position. The adapter's click lambda
 * turns that position into an item through getItem, so a tap resolves against the list currently
 * submitted.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.SbpBank as Store
import app.ui.binding.SbpBankItemBinding
import app.ui.swipe.CommonUtils

class ImageAdapter(
    val onClickEvent: (Store) -> Unit
) : ListAdapter<Store, ImageAdapter.ImageViewHolder>(diff) {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val inflate = SbpBankItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Wraps the caller's callback so that the holder reports a position and the adapter
        // supplies the matching item.
        return ImageViewHolder(inflate, onClickEvent = { onClickEvent.invoke(getItem(it)) })
    }

    class ImageViewHolder(
        private val binding: SbpBankItemBinding,
        private val onClickEvent: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(::onRootClick)
        }

        /**
         * bindingAdapterPosition is NO_POSITION while a row is being removed or before a layout
         * pass, and getItem cannot take that value, so such taps are dropped.
         */
        private fun onRootClick(view: View) {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClickEvent(position)
        }

        fun bind(item: Store) {
            binding.titleBank.text = item.title
            // CommonUtils.loadImage receives the bank's photo value as it stands.
            CommonUtils.loadImage(binding.resultImage, item.photo)
        }
    }

    companion object {
        private val diff = object : DiffUtil.ItemCallback<Store>() {
            override fun areItemsTheSame(
                oldItem: Store,
                newItem: Store
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: Store,
                newItem: Store
            ): Boolean = oldItem.id == newItem.id
        }
    }
}
