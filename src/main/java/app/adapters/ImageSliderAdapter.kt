package app.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.ImageViewFactory
import com.github.piasy.biv.view.GlideImageViewFactory
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator
import ru.goulash.pushkasushi.R

/**
 * Shows one page per URL. A page's image is freed when it leaves the window and loaded again when
 * it returns.
 */
class ImageSliderAdapter(private val imageUrls: List<String>) :
    RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder>() {

        /**
         * Factory for the views that show the loaded images
         */
        private val imageLoader: ImageViewFactory = GlideImageViewFactory()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_image, parent, false)
        return ImageViewHolder(v)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.showUrl(imageUrls[position])
    }

    override fun onViewAttachedToWindow(holder: ImageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Binding is not repeated for a holder that was only detached, so a recycled or failed
        // image is shown again here from the stored URL.
        if (holder.isImageMissing) {
            holder.reloadImage()
        }
    }

    override fun onViewDetachedFromWindow(holder: ImageViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Frees off-screen images to bound memory. After this, isImageMissing reports true, so the
        // next attach reloads the image.
        holder.recycleImage()
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    /**
     * View holder containing single item
     */
    inner class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Image view that holds big image
         */
        private val imageView: BigImageView

        /**
         * Image url that was set
         */
        private var url: String? = null

        /**
         * The indicator, tap-to-retry and the shared view factory are set once per holder, not on
         * every bind.
         */
        init {
            imageView = itemView.findViewById(R.id.item_image)

            // Set our default progress indicator
            imageView.setProgressIndicator(ProgressPieIndicator())

            // Let's set something that will trigger load again if there will be any issues
            imageView.setTapToRetry(true)

            // set image loader for loading image
            imageView.setImageViewFactory(imageLoader)
        }

        /**
         * Sets url that follows to be loaded and shows it in [BigImageView].
         *
         * @param url URL that will be loaded
         */
        fun showUrl(url: String) {
            // Kept so that reloadImage can show the same image again after it is recycled.
            this.url = url
            imageView.showImage(Uri.parse(url))
        }

        /**
         * Recycles image which removes it from memory.
         * Image will need to be loaded again once it is needed.
         */
        fun recycleImage() {
            imageView.ssiv?.recycle()
        }

        /**
         * Checks if image view is missing current image.
         *
         * @return True if image was not loaded or was already recycled
         */
        val isImageMissing: Boolean
            get() = with(imageView.ssiv) { this == null || !hasImage() }

        /**
         * Reloads the current image
         */
        fun reloadImage() {
            // Expects showUrl to have set url first; url stays null until then.
            imageView.showImage(Uri.parse(url))
        }
    }
}
