/*
 * Shows set products as rows with a rounded photo and a title, and passes the tapped product to
 * onClick. The list is replaced wholesale through setItems, which redraws every row.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItemModel
import app.ui.binding.SetProductItemBinding
import app.ui.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class SimpleItemAdapter(
    private val onClick: (CatalogItemModel.SetProduct) -> Unit
) :
    RecyclerView.Adapter<SimpleItemAdapter.SimpleItemViewHolder>() {

    private var items: List<CatalogItemModel.SetProduct> = emptyList()

    /**
     * Declared inner so the click handler bound here can reach the adapter's onClick.
     */
    inner class SimpleItemViewHolder(private val binding: SetProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CatalogItemModel.SetProduct) {
            // The photo is center-cropped first and then given 4dp rounded corners, so the corners
            // are cut from the cropped image.
            Glide.with(binding.root.context)
                .load(model.photo)
                .transform(CenterCrop(), RoundedCorners(dpToPx(4)))
                .into(binding.ivPhoto)
            binding.tvTitle.text = model.title
            binding.root.setOnClickListener { onItemClick(model, it) }
        }

        private fun onItemClick(model: CatalogItemModel.SetProduct, view: View?) {
            onClick(model)
        }
    }

    override fun onBindViewHolder(holder: SimpleItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SimpleItemViewHolder(SetProductItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Lint's warning about a full refresh is suppressed; each call rebinds all rows with no diff.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<CatalogItemModel.SetProduct>) {
        this.items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
