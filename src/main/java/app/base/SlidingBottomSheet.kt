/*
 * Full-screen dialog whose content panel slides up when shown and can be dragged down to dismiss.
 * Meanwhile the root background's alpha tracks how far the panel sits below its resting top.
 * onViewCreated looks up the sliding and touchable views, installs the tap-to-close and drag
 * listeners, measures the resting top once the panel is laid out and starts the entry animation.
 * Drags move the panel directly. On release, animateSlide either settles the panel back or slides
 * it off screen and dismisses, and close does the same for subclasses. The view must contain
 * sliding_content and touchable_content and a root with a background.
 */
package app.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import app.util.Utility
import kotlin.math.roundToInt
import ru.goulash.pushkasushi.R

abstract class SlidingBottomSheet : BaseBottomSheet2() {

    private lateinit var root: View
    private lateinit var slidingContent: View
    private lateinit var touchableContent: View

    private var screenHeight: Int = 0
    /**
     * Resting top of the panel, computed as screenHeight minus panel height plus status bar
     * height. With a 2000 px screen, an 800 px panel and a 60 px status bar it is 1260.
     */
    private var collapsedTop: Int = 0
    /**
     * -1 means no drag is in progress. It is set on the first MOVE and reset on UP or CANCEL.
     */
    private var touchStartY: Int = -1
    /**
     * Raw Y of the previous MOVE that changed position, compared against the current one to tell
     * the drag direction.
     */
    private var lastRawY: Int = 0

    private var slideAnimator: ValueAnimator? = null
    /**
     * Set during MOVE and read on UP or CANCEL to choose between dismissing and settling back.
     */
    private var shouldDismiss: Boolean = false

    override fun getLayoutResId(): Int? = null

    /**
     * Converts between the 0–255 background alpha and a 0–1 fraction. toAlpha truncates, so 0.5
     * gives 127.
     */
    private fun toFraction(alpha: Int) = alpha.toFloat() / 255
    private fun toAlpha(fraction: Float) = (255 * fraction).toInt()

    /**
     * Hook run only after an animated slide-out finishes, just before the dialog is dismissed.
     */
    protected open fun onBeforeSlideDismiss() {}

    /**
     * Slides from the current panel position to the bottom of the screen over 350 ms, then
     * dismisses.
     */
    protected fun close() =
        animateSlide(slidingContent.y.toInt(), screenHeight, 350, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window feature is requested here, before content is set. The transparent window
        // background leaves the root's own background as the only dim layer.
        with(dialog!!.window) {
            this?.requestFeature(Window.FEATURE_NO_TITLE)
            this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        root = view
        slidingContent = view.findViewById(R.id.sliding_content)
        touchableContent = view.findViewById(R.id.touchable_content)
        setupListeners()

        screenHeight = resources.displayMetrics.heightPixels
        slidingContent.requestLayout()
        // If the panel has not been measured yet, its height is read in a layout listener that
        // removes itself on the first layout. Otherwise the current height is used at once. Both
        // paths compute collapsedTop and start the background at alpha 0. They then fade it to
        // full over the slide_up animation's duration while the panel plays that animation.
        if (!ViewCompat.isLaidOut(slidingContent) || slidingContent.isLayoutRequested) {
            slidingContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v!!.removeOnLayoutChangeListener(this)
                    collapsedTop = screenHeight - slidingContent.height + Utility.getStatusBarHeight(requireContext())
                    root.background.alpha = 0
                    val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up)
                    ValueAnimator.ofFloat(0F, 1F).setDuration(animation.duration).apply {
                        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                            override fun onAnimationUpdate(animation: ValueAnimator) =
                                with(root.background) { alpha = toAlpha(animation.animatedValue as Float) }
                        })
                    }.start()
                    slidingContent.startAnimation(animation)
                }
            })
        } else {
            collapsedTop = screenHeight - slidingContent.height + Utility.getStatusBarHeight(requireContext())
            root.background.alpha = 0
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up)
            ValueAnimator.ofFloat(0F, 1F).setDuration(animation.duration).apply {
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) =
                        with(root.background) { alpha = toAlpha(animation.animatedValue as Float) }
                })
            }.start()
            slidingContent.startAnimation(animation)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // A tap on the root outside the panel closes the sheet. The touch listener below returns
        // true for every event, so gestures on touchableContent never reach this listener.
        view?.setOnClickListener {
            close()
        }
        touchableContent.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                // The first MOVE of a gesture records its start, stops any running slide and
                // switches the panel to a hardware layer. The panel follows the finger, offset
                // from collapsedTop, and cannot go above it. A gesture that starts at raw Y 900
                // and is now at 1000, with collapsedTop 1260, puts the panel at 1360.
                MotionEvent.ACTION_MOVE -> {
                    val rawY = event.rawY.toInt()
                    if (touchStartY < 0) {
                        touchStartY = rawY
                        slideAnimator?.cancel()
                        slidingContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    }
                    val topY = (collapsedTop + rawY).toFloat() - touchStartY
                    slidingContent.y = topY.coerceAtLeast(collapsedTop.toFloat())
                    // Alpha falls linearly from 255 at collapsedTop to 0 at the screen bottom.
                    // With a 2000 px screen and collapsedTop 1260, y 1630 gives 127.
                    val alpha = toAlpha(1 - (slidingContent.y - collapsedTop) / (screenHeight - collapsedTop))
                    root.background.alpha = alpha
                    // A MOVE with an unchanged raw Y keeps the previous dismiss decision.
                    if (rawY != lastRawY) {
                        // Dismiss on release only while dragging downwards past a small threshold
                        val movingDown = rawY - lastRawY > 0
                        this.shouldDismiss = movingDown && slidingContent.y > collapsedTop + 30
                        lastRawY = rawY
                    }
                }
                // Releasing ends the drag and resets the marker. Durations scale with the
                // remaining distance through the alpha. At alpha 0.5 a dismiss and a settle both
                // take 175 ms, and a panel near the bottom dismisses almost at once.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchStartY = -1
                    slidingContent.setLayerType(View.LAYER_TYPE_NONE, null)
                    val alpha = toFraction(root.background.alpha)
                    if (shouldDismiss) {
                        val duration = (350 * alpha).roundToInt()
                        animateSlide(slidingContent.y.toInt(), screenHeight, duration, true)
                    } else {
                        val duration = (350 * (1 - alpha)).roundToInt()
                        animateSlide(slidingContent.y.toInt(), collapsedTop, duration, false)
                    }
                }
            }
            true
        }
    }

    /**
     * Any running slide is cancelled first, so only one animator moves the panel. The update and
     * end callbacks return early once the view is gone. The end callback drops the hardware layer.
     * For a dismiss it then runs the hook and calls dismissAllowingStateLoss, so dismissing also
     * works after state has been saved. Negative durations become 1 ms because ValueAnimator
     * rejects negative values.
     */
    private fun animateSlide(startValue: Int, endValue: Int, duration: Int, dismiss: Boolean) {
        slideAnimator?.cancel()
        slidingContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        slideAnimator = ValueAnimator.ofInt(startValue, endValue).apply {
            addUpdateListener {
                if (view == null) return@addUpdateListener
                val y = it.animatedValue as Int
                slidingContent.y = y.toFloat()
                val alpha = toAlpha(1 - (y - collapsedTop).toFloat() / (screenHeight - collapsedTop))
                root.background.alpha = alpha
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (view == null) return
                    slidingContent.setLayerType(View.LAYER_TYPE_NONE, null)
                    if (dismiss) {
                        onBeforeSlideDismiss()
                        dismissAllowingStateLoss()
                    }
                }
            })
            setDuration(if (duration < 0) 1 else duration.toLong())
        }
        slideAnimator?.start()
    }

    companion object
}
