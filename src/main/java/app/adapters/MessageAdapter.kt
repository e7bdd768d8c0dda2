/*
 * Feeds a RecyclerView chat screen. Position 0 is a rating header, and every later position is a
 * chat message drawn as a left or right bubble with its time, its date and either an image or
 * linkified text. Header state lives in three fields, which showRating, hideRating and
 * showPositiveFeedback change before each rebinds only position 0. Image, star and thumb taps call
 * the MessageListener. Taps on phone and web links arrive through onLinkClick and are pushed to
 * the stream returned by getLinkClicks. updateItems swaps the message list and animates the change
 * with a DiffUtil pass.
 */
package app.adapters

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MessageAdapter.MessageListener
import app.chat.Message
import app.links.LinkSpan
import app.links.LinkSpan.LinkClickListener
import app.links.LinkSpan.LinkType
import app.ui.binding.ListItemMessageBinding
import app.ui.binding.MessageHeaderBinding
import app.ui.swipe.CommonUtils
import io.reactivex.subjects.PublishSubject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import ru.goulash.pushkasushi.R

/**
 * The incoming list is copied into a new list behind a header slot, so later changes to the
 * caller's list are not seen; updateItems is the way to replace it.
 */
class MessageAdapter(
  list: List<Message>,
  private val listener: MessageListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LinkClickListener {

    companion object {
        private val URL_PATTERN = Pattern.compile(
            "((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
        )

        /**
         * Finds runs that start with 8 or +7 followed by digits, spaces, dashes and parentheses;
         * linkify then checks the digit count, so a match alone does not make a link.
         */
        private val PHONE_PATTERN = Pattern.compile("(8|\\+7)+([\\-\\(\\)\\ \\d]*)?\\d+[\\-\\ \\d]{6,}\\d+")

        private val DATE_FORMAT: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    }

    // Position 0 holds the vote header, messages follow it.
    private var items: List<Message?> = list.let {
        val withHeader = ArrayList<Message?>()
        // The null entry is only a placeholder; the view type is decided by position in isHeader,
        // not by the null.
        withHeader.add(null)
        withHeader.addAll(it)
        withHeader
    }
    /**
     * showPositive and showNegative pick which header block is visible; showPositive wins if both
     * are set.
     */
    private var showPositive = false
    private var showNegative = false
    /**
     * The chosen star count, where 0 means none chosen yet; while it is 0 the stars stay
     * clickable.
     */
    private var rating: Int = 0

    /**
     * A PublishSubject delivers each link click only to observers subscribed at that moment;
     * clicks before a subscription are dropped.
     */
    private val linkClicks: PublishSubject<Pair<LinkType?, String?>> = PublishSubject.create<Pair<LinkType?, String?>>()

    private fun getItem(pos: Int) = items[pos]

    /**
     * Gives every link a LinkSpan, so LinkMovementMethod can route taps to onLinkClick, and also
     * gives it the green colour and an underline over the same range.
     */
    private fun linkify(context: Context, text: String): Spannable {
        val mySpannable = SpannableString(text)
        val linkColor = ContextCompat.getColor(context, R.color.green_default)
        var matcher = PHONE_PATTERN.matcher(text)
        while (matcher.find()) {
            var phone = matcher.group()
            // E.g. "8 (912) 345-67-89" strips to 89123456789, which is 11 digits; the leading 8 is
            // dropped and +7 is added, giving +79123456789, and "+7 912 345 67 89" ends the same
            // way. A match with any other digit count is skipped and left as plain text.
            phone = phone.replace("[^0-9]".toRegex(), "")
            if (phone.length != 11) continue
            phone = phone.substring(1, 11)
            phone = "+7" + phone
            mySpannable.setSpan(
                LinkSpan(phone, LinkType.PHONE, this),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mySpannable.setSpan(ForegroundColorSpan(linkColor), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mySpannable.setSpan(UnderlineSpan(), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // URL spans are added after the phone spans over the same text, so a range matching both
        // patterns carries two LinkSpans.
        matcher = URL_PATTERN.matcher(text)
        while (matcher.find()) {
            val url = matcher.group()
            mySpannable.setSpan(
                LinkSpan(url, LinkType.URL, this),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mySpannable.setSpan(ForegroundColorSpan(linkColor), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mySpannable.setSpan(UnderlineSpan(), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return mySpannable
    }

    /**
     * Opens only the first attachment; this handler is set only when attachments is non-empty.
     */
    private fun onImageClick(message: Message, view: View) {
        listener.onImageOpen(message.attachments!![0].url)
    }

    private fun onThumbDownClick(view: View) {
        listener.onThumbVote(false)
    }

    private fun onThumbUpClick(view: View) {
        listener.onThumbVote(true)
    }

    /**
     * Reports the star number to the listener and repaints the header at once without writing the
     * rating field, so a later rebind of position 0 shows whatever rating was last set through
     * showRating.
     */
    private fun onVoteClick(pos: Int, holder: VoteViewHolder, view: View) {
        listener.onVoteSelected(pos)
        holder.imageViews.forEachIndexed { index, imageView ->
            tintStar(imageView, index + 1, pos)
        }
        holder.binding.questionTitle.visibility = View.INVISIBLE
        holder.binding.voteComplete.visibility = View.VISIBLE
        // Stars 4 and 5 give the good text, stars 1 to 3 the bad one.
        holder.binding.voteComplete.setText(if (pos > 3) R.string.chat_vote_good else R.string.chat_vote_bad)
    }

    /**
     * Greys a star by dropping saturation to 0 unless no rating is set or this is the rated star.
     * E.g. with rate 4, stars 1, 2, 3 and 5 turn grey and star 4 keeps its colour; with rate 0 all
     * five keep colour.
     */
    private fun tintStar(imageView: ImageView, pos: Int, rate: Int) {
        if (rate > 0 && rate != pos) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            imageView.colorFilter = ColorMatrixColorFilter(matrix)
        } else {
            imageView.colorFilter = null
        }
    }

    /**
     * Stores the rating and shows the star block; a rating of 0 leaves the stars open for a tap.
     */
    fun showRating(rating: Int) {
        showPositive = false
        showNegative = true
        this.rating = rating
        notifyItemChanged(0)
    }

    /**
     * Hides both header blocks but keeps the stored rating.
     */
    fun hideRating() {
        showPositive = false
        showNegative = false
        notifyItemChanged(0)
    }

    /**
     * Shows the thumbs block instead of the stars.
     */
    fun showPositiveFeedback() {
        showPositive = true
        showNegative = false
        notifyItemChanged(0)
    }

    fun getLinkClicks() = linkClicks

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is MessageViewHolder) {
            val message = getItem(position)
            val context = viewHolder.binding.root.context

            // The date label shows only when the next item has a different date or there is no
            // next item, so it appears once per run of same-date messages, on the run's last
            // message. E.g. with positions 1 to 3 dated A, A, B, only positions 2 and 3 show a
            // date.
            if (itemCount > position + 1) {
                val nextMessage = getItem(position + 1)
                if (nextMessage!!.date == message!!.date) {
                    viewHolder.binding.messageDate.visibility = View.GONE
                } else {
                    viewHolder.binding.messageDate.visibility = View.VISIBLE
                }
            } else {
                viewHolder.binding.messageDate.visibility = View.VISIBLE
            }

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = if (message!!.isOutgoing) Gravity.END else Gravity.START

            // 16 dp converted to pixels; at density 2 this is 32 px.
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                context.resources.displayMetrics
            ).toInt()

            // The far side gets triple margin so bubbles lean to their own side. An outgoing
            // bubble has 48 dp on the left and 16 dp on the right, an incoming one the reverse,
            // and the bottom margin is 0.
            layoutParams.setMargins(
                if (message.isOutgoing) margin * 3 else margin,
                margin,
                if (message.isOutgoing) margin else margin * 3,
                0
            )

            viewHolder.binding.messageLayout.layoutParams = layoutParams
            viewHolder.binding.messageLayout.background = ContextCompat.getDrawable(
                context,
                if (message.isOutgoing) R.drawable.chat_out_message_background else R.drawable.chat_in_message_background
            )

            viewHolder.binding.messageDate.text = message.date

            var attachments = message.attachments
            // With an attachment the text is hidden and only the first attachment's image shows.
            // The time sits on a half-transparent black box so it stays readable over the picture.
            if (!attachments.isNullOrEmpty()) {
                viewHolder.binding.messageText.visibility = View.GONE
                viewHolder.binding.messageImage.visibility = View.VISIBLE
                CommonUtils.loadImage(
                    viewHolder.binding.messageImage,
                    attachments[0].url
                )
                viewHolder.binding.messageTime.background = ContextCompat.getDrawable(context, R.drawable.rectangle_black)
                viewHolder.binding.messageTime.alpha = 0.5f
                viewHolder.binding.messageImage.setOnClickListener { onImageClick(message, it) }
            } else {
                viewHolder.binding.messageImage.visibility = View.GONE
                viewHolder.binding.messageText.visibility = View.VISIBLE
                // LinkMovementMethod is what makes the LinkSpans from linkify respond to taps.
                viewHolder.binding.messageText.movementMethod = LinkMovementMethod.getInstance()
                viewHolder.binding.messageText.text = linkify(context, message.message)
                // Background and alpha are reset here because holders are reused and may come from
                // an image message.
                viewHolder.binding.messageTime.background = null
                viewHolder.binding.messageTime.alpha = 1f
            }
            viewHolder.binding.messageTime.text = message.time
        } else if (viewHolder is VoteViewHolder) {
            viewHolder.binding.cancelButton.setOnClickListener { onThumbDownClick(it) }
            viewHolder.binding.confirm.setOnClickListener { onThumbUpClick(it) }
            // Stars are reached by index, so index + 1 is the star number from 1 to 5 that
            // tintStar and onVoteClick expect.
            viewHolder.imageViews.forEachIndexed { index, imageView ->
                tintStar(imageView, index + 1, rating)
                if (rating == 0) {
                    imageView.setOnClickListener { onVoteClick(index + 1, viewHolder, it) }
                } else {
                    // Clearing the listener matters on reused holders; without it a rated header
                    // would still take star taps.
                    imageView.setOnClickListener(null)
                }
            }
            if (rating == 0) {
                viewHolder.binding.questionTitle.visibility = View.VISIBLE
                viewHolder.binding.voteComplete.visibility = View.GONE
            } else {
                viewHolder.binding.questionTitle.visibility = View.INVISIBLE
                viewHolder.binding.voteComplete.visibility = View.VISIBLE
                viewHolder.binding.voteComplete.setText(if (rating > 3) R.string.chat_vote_good else R.string.chat_vote_bad)
            }
            when {
                // At most one of the two blocks is visible; with neither flag set the header shows
                // neither.
                showPositive -> {
                    viewHolder.binding.confirmLayout.visibility = View.VISIBLE
                    viewHolder.binding.voteLayout.visibility = View.GONE
                }
                showNegative -> {
                    viewHolder.binding.confirmLayout.visibility = View.GONE
                    viewHolder.binding.voteLayout.visibility = View.VISIBLE
                }
                else -> {
                    viewHolder.binding.confirmLayout.visibility = View.GONE
                    viewHolder.binding.voteLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 gets the header holder.
        return if (viewType == 1) {
            val binding = ListItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MessageViewHolder(binding)
        } else {
            val binding = MessageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VoteViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int) = if (isHeader(position)) 0 else 1

    private fun isHeader(position: Int) = position == 0

    /**
     * The header slot is added to the new list too, so both lists line up for the diff.
     * calculateDiff runs synchronously on the calling thread, and items is replaced after the
     * updates are dispatched.
     */
    fun updateItems(newList: List<Message>) {
        var itemsWithHeader = newList.toMutableList<Message?>()
        itemsWithHeader.add(0, null)
        val result = DiffUtil.calculateDiff(MessageDiffCallback(this.items, itemsWithHeader))
        result.dispatchUpdatesTo(this)
        this.items = itemsWithHeader
    }

    override fun onLinkClick(type: LinkType, data: String?) {
        linkClicks.onNext(Pair(type, data))
    }

    inner class MessageViewHolder(val binding: ListItemMessageBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VoteViewHolder(val binding: MessageHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The order here sets the star numbers: rateStar1 is index 0, which is star 1.
         */
        val imageViews: List<ImageView> = listOf(
            binding.rateStar1,
            binding.rateStar2,
            binding.rateStar3,
            binding.rateStar4,
            binding.rateStar5
        )
    }

    inner class MessageDiffCallback(
        private val oldList: List<Message?>,
        private val newList: List<Message?>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * The header matches only the header; messages match when their ids are equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            ((oldList[oldItemPosition] == null) && (newList[newItemPosition] == null)) ||
                ((oldList[oldItemPosition] != null) && (oldList[oldItemPosition]!!.id == newList[newItemPosition]?.id))

        /**
         * A message is unchanged while it and the date of the message after it stay equal, since
         * that next date decides whether its own date shows.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition] &&
                oldList.getOrNull(oldItemPosition + 1)?.date == newList.getOrNull(newItemPosition + 1)?.date

    }

    /**
     * Callbacks the host supplies for image, star and thumb taps; link taps go through
     * getLinkClicks instead.
     */
    interface MessageListener {
        fun onImageOpen(url: String)
        /**
         * rating is the tapped star number, from 1 to 5.
         */
        fun onVoteSelected(rating: Int)
        fun onThumbVote(positive: Boolean)
    }

}
