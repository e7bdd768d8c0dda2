/*
 * Plays one promo page as a run of banners with a progress bar. The presenter gets the page id.
 * Through the DeliveryView methods it sizes the bar, preloads the images, shows each banner and
 * reports whether its image loaded. It also moves to the neighbouring page or opens a banner's
 * destination. Taps, holds and the bar's own events all go back to the presenter's next and
 * previous. Page moves and closing go through the parent BannerPagerFragment when there is one.
 */
package ru.obterel.android.view.fragment.banners

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.banner.BannerModel
import app.banner.ViewState
import app.base.BaseFragment
import app.base.viewBinding
import app.di.BannerInjector
import app.mvp.view.DeliveryView
import app.navigation.Screens
import app.ui.binding.StoriesBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.MainActivity
import ru.obterel.android.presenter.banners.BannerNewPresenter
import ru.obterel.android.view.component.stories.StoriesProgressView

/**
 * One promo page as stories: a banner at a time with its progress bar; a tap on the left half goes
 * back, on the right half forward, a press holds the timer, and the button opens the banner's
 * destination.
 */
class BannerFragment : BaseFragment(), DeliveryView {

    lateinit var appRouter: Router

    @InjectPresenter
    lateinit var presenter: BannerNewPresenter

    @ProvidePresenter
    fun providePresenter(): BannerNewPresenter = presenter.apply { setArguments(requireArguments().getInt(ARG_PAGE_ID)) }

    override val layoutId: Int = R.layout.stories

    private val binding by viewBinding(StoriesBinding::bind)

    /**
     * Null when this page is not hosted by a BannerPagerFragment; page moves then do nothing, and
     * close falls back to the app router.
     */
    private val pager get() = parentFragment as? BannerPagerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit presenter is set before
        // providePresenter can read it.
        getComponent(BannerInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeButton.setOnClickListener { presenter.close() }
            aboutButton.setOnClickListener { presenter.openAction() }
            // Returning true consumes every event, so this listener sees the whole gesture from
            // down to up.
            image.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> storiesProgressView.pause()
                    MotionEvent.ACTION_UP -> {
                        storiesProgressView.resume()
                        // A press shorter than 300 ms is a tap. With a width of 1080, a 120 ms tap
                        // at x 300 is left of 540 and goes back. A 800 ms press only pauses and
                        // resumes.
                        if (event.eventTime - event.downTime < LONG_PRESS_MS) {
                            if (event.x < v.width / 2) presenter.previous() else presenter.next()
                        }
                    }
                    // A cancelled gesture restarts the bar but never changes banner.
                    MotionEvent.ACTION_CANCEL -> storiesProgressView.resume()
                }
                true
            }
            storiesProgressView.setStoriesListener(object : StoriesProgressView.StoriesListener {
                override fun onNext() = presenter.next()
                override fun onPrev() = presenter.previous()
                // A banner's bar running out moves on the same way as a forward tap.
                override fun onComplete() = presenter.next()
            })
        }
    }

    override fun onPause() {
        // The bar stops before the fragment pauses, so time does not run while it is off screen;
        // onResume starts it again.
        binding.storiesProgressView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.storiesProgressView.resume()
    }

    /**
     * One bar for each banner, each 5000 ms long.
     */
    override fun showDeliveryOptions(start: Int, list: List<BannerModel>) = with(binding.storiesProgressView) {
        setStoriesCount(list.size)
        setStoryDuration(STORY_MS)
    }

    /** The timer of a banner runs once its image is there; a failed image is skipped over by time. */
    override fun showDeliveryLevel(amount: BannerModel, changedPrice: Int, loadState: ViewState.LoadState): Unit = with(binding) {
        // The overlay shows only while the image is loading.
        loadingView.root.isVisible = loadState == ViewState.LoadState.LOADING
        // The about button appears only when there is something to open: a typed destination or an
        // address.
        aboutButton.isVisible = amount.destinationType != BannerModel.BannerDestinationType.UNDEFINED || amount.url != null
        if (loadState == ViewState.LoadState.LOADING) {
            // The bar waits while the image loads; the presenter is told of the outcome through
            // onImageLoaded.
            storiesProgressView.pause()
            Glide.with(this@BannerFragment).load(amount.imageUrl).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    presenter.onImageLoaded(false)
                    // Returning false in both callbacks lets Glide go on and set the image or the
                    // error as usual.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    presenter.onImageLoaded(true)
                    return false
                }
            }).into(image)
        } else {
            // changedPrice is the index of the banner whose bar is selected before the timer
            // resumes.
            storiesProgressView.selectStory(changedPrice)
            storiesProgressView.resume()
        }
    }

    override fun showDeliveryList(list: List<BannerModel>) {
        // Fills Glide's cache ahead of time, so switching banners can use the cached images.
        list.forEach { Glide.with(this).load(it.imageUrl).preload() }
    }

    override fun showDeliveryLoader() {
        // The presenter calls this when the page has no more banners; the pager then goes to the
        // next page.
        pager?.showNextPage()
    }

    override fun showDeliveryEmpty() {
        // Called when going back from the first banner; the pager returns to the previous page.
        pager?.showPreviousPage()
    }

    override fun showDeliveryRule(bonus: BannerModel) {
        when (bonus.destinationType) {
            // Category and product open the main tabs as a new root; the bonus card is pushed on
            // top; any other type opens the address, and a null address does nothing.
            BannerModel.BannerDestinationType.CATEGORY ->
                appRouter.newRootScreen(Screens.mainTabsScreen(MainActivity.NavigationAction.SHOW_CATEGORY, null, bonus.categoryId, null))
            BannerModel.BannerDestinationType.PRODUCT ->
                appRouter.newRootScreen(Screens.mainTabsScreen(MainActivity.NavigationAction.SHOW_PRODUCT, null, bonus.categoryId, bonus.productId))
            BannerModel.BannerDestinationType.BONUS_CARD -> appRouter.navigateTo(Screens.deliveryScreen())
            else -> bonus.url?.let { openUrl(Uri.parse(it), null) }
        }
    }

    override fun close() {
        // close() returns Unit, so the elvis only runs when there is no pager.
        pager?.close() ?: appRouter.exit()
    }

    override fun setDeliveryEnabled(enabled: Boolean) {
        // Only true shows the default error; false does nothing.
        if (enabled) showDefaultError()
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }

    companion object {
        private const val ARG_PAGE_ID = "ru.goulash.pushkasushi.ARG_PAGE_ID"
        /**
         * The length of each banner's bar, and the longest press that still counts as a tap.
         */
        private const val STORY_MS = 5000L
        private const val LONG_PRESS_MS = 300L

        fun newInstance(pageId: Int) = BannerFragment().apply { arguments = bundleOf(ARG_PAGE_ID to pageId) }
    }
}
