/*
 * Tests MessageAdapter on two points: the links it builds in message text and report through
 * getLinkClicks, and which row shows the date label once an older message is added. The listener
 * does nothing, because only the link stream and the views are checked.
 */
package app.adapters

import android.app.Application
import android.text.Spanned
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.Message
import app.links.LinkSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.goulash.pushkasushi.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageAdapterTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * A no-op listener. Neither test reads image, vote or thumb events.
     */
    private val listener = object : MessageAdapter.MessageListener {
        override fun onImageOpen(url: String) = Unit
        override fun onVoteSelected(rating: Int) = Unit
        override fun onThumbVote(positive: Boolean) = Unit
    }

    @Test
    fun phonesAndUrlsInTextBecomeLinksThatReportTheirTaps() {
        // Holds an eleven-digit number with brackets and dashes, a ten-digit number, and a URL.
        val text = "Звоните 8 (912) 345-67-89 или 8 912 345 678, сайт https://example.com/menu"
        val message = Message("1", 0, "1 мая", "12:00", text, false, null, false)
        val adapter = MessageAdapter(listOf(message), listener)
        // Subscribed before binding, so every click emitted later is recorded.
        val clicks = adapter.getLinkClicks().test()

        // The only message is bound at position 1, and the second test also reads its messages
        // from position 1 onward.
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        val shown = (holder as MessageAdapter.MessageViewHolder).binding.messageText.text as Spanned
        // The ten-digit number gets no link; the eleven-digit one is sent as +7 and ten digits.
        shown.getSpans(0, shown.length, LinkSpan::class.java).forEach { it.onClick(holder.binding.messageText) }

        // Only the first two fields of each emitted value are compared.
        assertEquals(
            listOf(LinkSpan.LinkType.PHONE to "+79123456789", LinkSpan.LinkType.URL to "https://example.com/menu"),
            clicks.values().map { it.first to it.second }
        )
    }

    @Test
    fun anOlderPageOfTheSameDayMovesTheDateToTheOldestMessage() {
        // Every message has the same day, "1 мая", so only one row in the list should show it.
        fun message(id: String) = Message(id, 0, "1 мая", "12:00", "Сообщение $id", false, null, false)
        val adapter = MessageAdapter(emptyList(), listener)
        // With no item animator, updates apply without animation, so the next layout already shows
        // their result.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); itemAnimator = null; this.adapter = adapter }
        // Measures and lays out at exactly 1080 by 2000 so that holders exist for
        // findViewHolderForAdapterPosition.
        fun layOut() = list.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2000) }
        fun dateShown(position: Int) = (list.findViewHolderForAdapterPosition(position) as MessageAdapter.MessageViewHolder).binding.messageDate.visibility == View.VISIBLE

        adapter.updateItems(listOf(message("2")))
        layOut()
        assertTrue(dateShown(1))
        // Message 1 comes after message 2 in the new list. The date must move to its row, position
        // 2, and leave position 1.
        adapter.updateItems(listOf(message("2"), message("1")))
        layOut()
        assertEquals(listOf(false, true), listOf(dateShown(1), dateShown(2)))
    }
}
