/*
 * Runs the support chat screen. The socket streams from syncApi and the paged loads both feed one
 * message list, kept newest first, and the view gets a copy of it after each change.
 * onFirstViewAttach subscribes to new messages and status changes before loadChat reads the chat
 * state and then page 0. Further pages come from loadNextPage while the loading and lastPage flags
 * allow it. Messages are matched by id, so one that arrives both by socket and in a page is kept
 * only once. Every Rx subscription goes into disposables, which onDestroy disposes.
 */
package ru.obterel.android.presenter

import android.content.Context
import android.net.Uri
import app.api.SyncApi
import app.chat.ChatState
import app.chat.Message
import app.chat.usecase.FinishChat
import app.chat.usecase.LoadChatInfo
import app.chat.usecase.LoadMessages
import app.chat.usecase.SendFile
import app.chat.usecase.SendMessage
import app.chat.usecase.SetUnreadMessages
import app.chat.usecase.VoteChat
import app.delivery.MessageBatch
import app.mvp.view.MapView2
import app.network.error.ApiException
import callback.Callback
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import usecase3.ExistUnreadMessagesUseCase
import usecase3.SetUnreadMessagesUseCase

/**
 * The support chat: its state, the history page by page (newest first), new messages from the
 * socket, sending text and files, and the closing vote.
 */
@InjectViewState
class MessagesPresenter(
    private val context: Context,
    private val appCache: AppCache,
    private val syncApi: SyncApi,
    private val loadMessages: LoadMessages,
    private val sendFile: SendFile,
    private val sendMessage: SendMessage,
    private val voteChat: VoteChat,
    private val finishChat: FinishChat,
    private val loadChatInfo: LoadChatInfo,
    private val setUnreadMessages: SetUnreadMessages,
    private val setUnreadMessagesUseCase: SetUnreadMessagesUseCase,
    private val existUnreadMessagesUseCase: ExistUnreadMessagesUseCase
) : BasePresenter<MapView2>() {
    /**
     * Newest message at index 0: socket messages are inserted at the front and older pages are
     * appended at the end.
     */
    private val messages = ArrayList<Message>()
    private val disposables = CompositeDisposable()
    /**
     * Number of the last page that loaded; loadNextPage asks for the one after it.
     */
    private var page = 0
    /**
     * Blocks a second loadNextPage while a page request is still running; it is cleared on both
     * success and error.
     */
    private var loading = false
    private var lastPage = false

    /**
     * Base for the socket observers: it stores each subscription for onDestroy, and errors and
     * completion are dropped, so a failed stream just stops delivering.
     */
    private abstract inner class Subscriber<T> : Observer<T> {
        override fun onSubscribe(d: Disposable) { disposables.add(d) }
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        syncApi.observeMessages(object : Subscriber<List<Message>>() {
            override fun onNext(list: List<Message>) {
                // Drops ids already in the list. Reversing then inserting at 0 turns fresh [a, b]
                // into [b, a, old...], so the last element of the socket list ends up first.
                val fresh = list.filter { m -> messages.none { it.id == m.id } }
                messages.addAll(0, fresh.reversed())
                viewState.showMenuWithFlag(messages.toList(), true)
                // Only the newly added messages are marked read, not the whole list.
                markRead(fresh)
            }
        })
        syncApi.observeStatus(object : Subscriber<ChatState>() {
            override fun onNext(state: ChatState) = viewState.showMenu(state)
        })
        loadChat()
    }

    /** The chat state, then the first page; also the retry of the connection error. */
    fun loadChat() {
        viewState.showOverlay(true)
        loadChatInfo.execute(object : Callback<ChatState> {
            override fun onSuccess(state: ChatState) {
                viewState.showMenu(state)
                // Opens the socket of a chat that is still running.
                disposables.add(syncApi.connect().onErrorComplete().subscribe())
                loadPage(0)
            }

            // No chat yet: the history is still read; the first message starts one.
            override fun onError(e: Throwable) = loadPage(0)
        }, Unit)
    }

    /** The next older page, when the list is scrolled to its end. */
    fun loadNextPage() {
        // Returns while a page is loading or once the last page has been seen, so scrolling cannot
        // queue duplicate requests.
        if (loading || lastPage) return
        // The flag is turned off again in both callbacks of loadPage.
        viewState.setMapVisible(true)
        loadPage(page + 1)
    }

    private fun loadPage(number: Int) {
        loading = true
        loadMessages.execute(object : Callback<MessageBatch> {
            override fun onSuccess(batch: MessageBatch) {
                loading = false
                page = number
                // Set when the batch holds fewer messages than count; for example, 12 messages
                // with count 20 means no older page is asked for.
                lastPage = batch.messages.size < batch.count
                viewState.showOverlay(false)
                viewState.setMapVisible(false)
                // Page 0 replaces the list, so a retry of loadChat does not duplicate the history.
                if (number == 0) messages.clear()
                messages.addAll(batch.messages.filter { m -> messages.none { it.id == m.id } })
                if (messages.isEmpty()) {
                    viewState.hideMenu()
                } else {
                    viewState.showMenuWithFlag(messages.toList(), number == 0)
                }
                // Only the first page resets the unread state; older pages do not.
                if (number == 0) markRead(batch.messages)
            }

            override fun onError(e: Throwable) {
                loading = false
                viewState.showOverlay(false)
                viewState.setMapVisible(false)
                // A network failure on page 0 calls showMapHint; any other error, or a failure on
                // a later page, goes to showError.
                if (number == 0 && (e as? ApiException)?.kind == ApiException.ErrorKind.NETWORK) viewState.showMapHint()
                else viewState.showError(e)
            }
        }, number)
    }

    /** The incoming unread messages lose their notifications, and the unread counter is reset. */
    private fun markRead(list: List<Message>) {
        // Only incoming messages that are not yet read are passed on to the view.
        val unread = list.filter { !it.isOutgoing && !it.isRead }
        if (unread.isNotEmpty()) viewState.showMenuItems(unread)
        // Both unread resets run on every call, even when the list is empty, and their results are
        // ignored.
        setUnreadMessages.execute(ignore(), 0)
        setUnreadMessagesUseCase.execute(ignore(), false)
    }

    fun sendMessage(text: String) {
        // A blank text sends nothing; otherwise the text is sent trimmed.
        if (text.isBlank()) return
        viewState.showOverlay(true)
        sendMessage.execute(sent(), text.trim())
    }

    /** Reads the picked photo or file and sends its bytes. */
    fun sendFile(uri: Uri) {
        // A null stream fails the !! check and a read failure throws; both are caught here, show
        // the default error and return before the overlay is shown.
        val data = runCatching { context.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
            .getOrElse { viewState.showDefaultError(); return }
        viewState.showOverlay(true)
        sendFile.execute(sent(), data)
    }

    /**
     * Shared by text and file sending: on success the overlay closes and the view is cleared; on
     * error the error is shown.
     */
    private fun sent() = object : Callback<Boolean> {
        override fun onSuccess(t: Boolean) {
            viewState.showOverlay(false)
            viewState.clear()
        }

        override fun onError(e: Throwable) {
            viewState.showOverlay(false)
            viewState.showError(e)
        }
    }

    /** Stars from 1 to 5 for a finished chat. */
    fun vote(rating: Int) {
        voteChat.execute(failure(), rating)
    }

    /** true: the question is solved and the chat is finished; false: the chat goes on. */
    fun finishChat(solved: Boolean) {
        finishChat.execute(failure(), solved)
    }

    /**
     * The vote and the finish answer show nothing on success; only an error reaches the view.
     */
    private fun failure() = object : Callback<Boolean> {
        override fun onSuccess(t: Boolean) {}
        override fun onError(e: Throwable) = viewState.showError(e)
    }

    /**
     * Result is discarded either way; used for the unread resets.
     */
    private fun <T : Any> ignore() = object : Callback<T> {
        override fun onSuccess(t: T) {}
        override fun onError(e: Throwable) {}
    }

    override fun onDestroy() {
        // Ends the socket observers and the connect subscription.
        disposables.dispose()
        super.onDestroy()
    }
}
