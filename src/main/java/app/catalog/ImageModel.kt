package app.catalog

import android.net.Uri

/**
 * An image the customer attached: where it lies on the device, and the id the server gave it.
 */
data class ImageModel(val uri: Uri, val id: Int)
