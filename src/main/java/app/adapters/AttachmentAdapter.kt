/*
 * Backs a list of picked images. Each row shows an image from its uri and a cancel button that
 * reports that image's id to a listener. The owner adds, removes or replaces items, reads the ids
 * back, and may space the rows with SpacingItemDecoration. Every change redraws the whole list.
 */
package app.adapters

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ImageModel
import app.ui.binding.UploadImageViewHolderBinding

/**
 * Instances come only from create(), which starts with an empty list. setItems later keeps the
 * caller's list object itself, so edits the caller makes to that list afterwards show up here.
 */
class AttachmentAdapter private constructor(private var items: ArrayList<ImageModel>) :
    RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    companion object {
        fun create(): AttachmentAdapter {
            return AttachmentAdapter(arrayListOf())
        }
    }

    interface OnItemClickListener {
        fun onItemClick(id: Int)
    }

    class AttachmentViewHolder(val binding: UploadImageViewHolderBinding)
        : RecyclerView.ViewHolder(binding.root)

    fun addItem(item: ImageModel) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun getItemIds(): IntArray {
        return IntArray(items.size) {
            items[it].id
        }
    }

    /**
     * Removes every entry whose id matches, not only the first. An unknown id leaves the list
     * unchanged but still redraws all rows.
     */
    fun removeItem(id: Int) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().id == id) {
                iterator.remove()
            }
        }
        notifyDataSetChanged()
    }

    fun setItems(data: ArrayList<ImageModel>) {
        items = data
        notifyDataSetChanged()
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cancel tap reads the position captured at bind time and expects a listener to have been
     * set beforehand.
     */
    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.binding.imageView.setImageURI(items[position].uri)
        holder.binding.cancelButton.setOnClickListener {
            listener!!.onItemClick(items[position].id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = UploadImageViewHolderBinding
            .inflate(LayoutInflater.from(parent.context))

        return AttachmentViewHolder(binding)
    }

    class SpacingItemDecoration(
        spacingDp: Int,
        context: Context
    ) : RecyclerView.ItemDecoration() {

        /**
         * Converts dp to pixels using the screen density and truncates the result; for example, 8
         * dp at density 2.75 gives 22 px.
         */
        private val spacingPx: Int = (spacingDp * context.resources.displayMetrics.density).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the left edge gets spacing, so every item, the first included, is pushed right
            // by spacingPx.
            outRect.left = spacingPx
        }
    }
}
