package app.adapters

import android.app.Application
import android.text.Spanned
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.chat.Message
import app.links.LinkSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.goulash.pushkasushi.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageAdapterTest {

    @Test
    fun phonesAndUrlsInTextBecomeLinksThatReportTheirTaps() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val text = "Звоните 8 (912) 345-67-89 или 8 912 345 678, сайт https://example.com/menu"
        val message = Message("1", 0, "1 мая", "12:00", text, false, null, false)
        val adapter = MessageAdapter(listOf(message), object : MessageAdapter.MessageListener {
            override fun onImageOpen(url: String) = Unit
            override fun onVoteSelected(rating: Int) = Unit
            override fun onThumbVote(positive: Boolean) = Unit
        })
        val clicks = adapter.getLinkClicks().test()

        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        val shown = (holder as MessageAdapter.MessageViewHolder).binding.messageText.text as Spanned
        // The ten-digit number gets no link; the eleven-digit one is sent as +7 and ten digits.
        shown.getSpans(0, shown.length, LinkSpan::class.java).forEach { it.onClick(holder.binding.messageText) }

        assertEquals(
            listOf(LinkSpan.LinkType.PHONE to "+79123456789", LinkSpan.LinkType.URL to "https://example.com/menu"),
            clicks.values().map { it.first to it.second }
        )
    }
}
