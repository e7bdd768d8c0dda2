package app.links

import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable phone number or URL in a text; a tap reports its type and data to the listener.
 */
class LinkSpan(
    private val data: String?,
    private val type: LinkType,
    private val listener: LinkClickListener
) : ClickableSpan() {

    enum class LinkType { PHONE, URL }

    interface LinkClickListener {
        fun onLinkClick(type: LinkType, data: String?)
    }

    override fun onClick(widget: View) {
        listener.onLinkClick(type, data)
    }
}
