/*
 * Shows the support chat and turns the user's taps into calls on MessagesPresenter, which answers
 * through the MapView2 methods. The fragment keeps the last ChatState and message list.
 * showMenuWithFlag stores the messages and then reruns showMenu with the stored state, so the
 * rating header matches both. The adapter, the file picker and the presenter live as long as the
 * fragment, while the link-click subscription lasts from onViewCreated to onDestroyView.
 */
package ru.obterel.android.view.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MessageAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.chat.ChatState
import app.chat.Message
import app.di.MessagesInjector
import app.di.injectors.ImageViewFragment
import app.links.LinkSpan
import app.mvp.view.MapView2
import app.ui.binding.ChatBinding
import app.ui.swipe.CommonUtils
import io.reactivex.disposables.Disposable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.MessagesPresenter

/**
 * The support chat: the operator, the messages newest at the bottom, the closing vote as the
 * list's header, and the input with text, photo and file attachments.
 */
class MessagesFragment : BaseFragment(), MapView2, MessageAdapter.MessageListener {

    @InjectPresenter
    lateinit var presenter: MessagesPresenter

    @ProvidePresenter
    fun providePresenter(): MessagesPresenter = presenter

    override val layoutId: Int = R.layout.chat

    private val binding by viewBinding(ChatBinding::bind)

    /**
     * Kept across views, so each new view reattaches the same adapter with its items and rating
     * header.
     */
    private val adapter = MessageAdapter(emptyList(), this)

    private var linkClicks: Disposable? = null

    /** The chat's state and messages as last shown. */
    private var chat: ChatState? = null
    private var messages: List<Message> = emptyList()

    /**
     * Registered as a field so it exists before the fragment starts; a cancelled pick gives null
     * and sends nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { presenter.sendFile(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, since providePresenter returns this injected lateinit field.
        getComponent(MessagesInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            appbar.setOnCloseClickListener { router.exit() }
            // Newest first in the list, drawn from the bottom up; the vote header stays under them.
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
            recycler.layoutManager = layoutManager
            recycler.adapter = adapter
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With the reversed layout, the last position is the oldest message at the
                    // top, so reaching it asks for an older page. The check runs on every scroll
                    // event while there. With an empty list, both sides are -1, so it calls too.
                    if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) presenter.loadNextPage()
                }
            })
            // The input is not cleared here; it empties when the presenter calls clear.
            btnSend.setOnClickListener { presenter.sendMessage(editMessage.text.toString()) }
            btnAttach.setOnClickListener { attachLayout.isVisible = !attachLayout.isVisible }
            btnAttachPhoto.setOnClickListener { attach("image/*") }
            btnAttachFile.setOnClickListener { attach("*/*") }
            componentConnectionError.refresh.setOnClickListener {
                // Hidden at once; it shows again only when showMapHint is called.
                componentConnectionError.root.isVisible = false
                presenter.loadChat()
            }
        }
        // Each click is a pair of link type and text: phone links are dialled, and any other is
        // parsed as a URI and opened.
        linkClicks = adapter.getLinkClicks().subscribe { link ->
            if (link.first == LinkSpan.LinkType.PHONE) callPhone(link.second) else openUrl(Uri.parse(link.second), null)
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so without this each new view would add one more
        // subscriber to it.
        linkClicks?.dispose()
        super.onDestroyView()
    }

    private fun attach(type: String) {
        binding.attachLayout.isVisible = false
        pickFile.launch(type)
    }

    /** A finished chat asks for stars; once voted, its stars stay shown. */
    override fun showMenu(menu: ChatState) {
        chat = menu
        binding.name.text = menu.config.operatorName
        if (menu.config.operatorAvatar.isNotEmpty()) CommonUtils.loadImage(binding.avatar, menu.config.operatorAvatar)
        when {
            // isClosed and closeRequest both lead to showRating with the current vote; only a chat
            // with neither goes to askSolved.
            menu.isClosed -> adapter.showRating(menu.vote)
            menu.closeRequest -> adapter.showRating(menu.vote)
            else -> askSolved()
        }
    }

    /** A running chat with an operator's answer asks whether the question is solved. */
    private fun askSolved() {
        // Any message that is not outgoing counts as the answer; with none, the rating header is
        // hidden.
        if (messages.any { !it.isOutgoing }) adapter.showPositiveFeedback() else adapter.hideRating()
    }

    override fun hideMenu() {
        binding.layoutEmptyMessage.root.isVisible = true
    }

    /** The push notifications of the messages now read are removed. */
    override fun showMenuItems(list: List<Message>) {
        val notifications = NotificationManagerCompat.from(requireContext())
        // Messages with no stored push value are skipped; the others are cancelled by PUSH_TAG and
        // the stored id.
        list.forEach { message -> cache.getPushValue(message.id)?.let { notifications.cancel(PUSH_TAG, it) } }
    }

    override fun showMenuWithFlag(list: List<Message>, refresh: Boolean) {
        binding.layoutEmptyMessage.root.isVisible = false
        adapter.updateItems(list)
        // Stored before showMenu reruns, so askSolved checks the new list.
        messages = list
        chat?.let(::showMenu)
        // Position 0 is the newest message, drawn at the bottom.
        if (refresh) binding.recycler.scrollToPosition(0)
    }

    override fun clear() {
        binding.editMessage.text.clear()
    }

    override fun setMapVisible(visible: Boolean) {
        binding.paginationProgress.isVisible = visible
    }

    override fun showMapHint() {
        binding.componentConnectionError.root.isVisible = true
    }

    override fun showOverlay(isShown: Boolean) {
        binding.layoutShimmer.root.isVisible = isShown
    }

    override fun onImageOpen(url: String) {
        ImageViewFragment().apply { arguments = ImageViewFragment.newInstance(url) }.show(childFragmentManager, IMAGE_TAG)
    }

    override fun onVoteSelected(rating: Int) = presenter.vote(rating)

    override fun onThumbVote(positive: Boolean) = presenter.finishChat(positive)

    companion object {
        private const val PUSH_TAG = "ru.obterel.android.push.TAG"
        private const val IMAGE_TAG = "ImageViewFragment"
    }
}
