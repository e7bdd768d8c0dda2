package ru.obterel.android.view.component.stories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import ru.goulash.pushkasushi.R

/**
 * A row of progress bars, one per story. The current bar fills over the story duration; then the
 * next story starts and the listener hears onNext, or onComplete after the last one.
 */
class StoriesProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = ArrayList<ProgressBar>()
    private var storyDuration = 0L
    private var current = -1
    private var animator: ValueAnimator? = null
    private var listener: StoriesListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int) {
        stop()
        removeAllViews()
        bars.clear()
        val gap = resources.getDimensionPixelSize(R.dimen.default_padding_quart)
        repeat(count) { i ->
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = MAX
            bar.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                if (i > 0) marginStart = gap
            }
            bars.add(bar)
            addView(bar)
        }
    }

    fun setStoryDuration(duration: Long) {
        storyDuration = duration
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    fun startStories() {
        play(0)
    }

    /**
     * Bars before the index are shown full and later ones empty. The story already playing is
     * left running, so selecting the page that onNext moved to does not restart it.
     */
    fun selectStory(index: Int) {
        if (index == current && animator?.isRunning == true) return
        play(index)
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    private fun play(index: Int) {
        stop()
        current = index
        bars.forEachIndexed { i, bar -> bar.progress = if (i < index) MAX else 0 }
        val bar = bars[index]
        animator = ValueAnimator.ofInt(0, MAX).apply {
            duration = storyDuration
            interpolator = LinearInterpolator()
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onStoryEnd()
                }
            })
            start()
        }
    }

    private fun onStoryEnd() {
        if (current + 1 < bars.size) {
            play(current + 1)
            listener?.onNext()
        } else {
            listener?.onComplete()
        }
    }

    // Listeners are removed first, so cancelling does not count as the story ending.
    private fun stop() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    private companion object {
        const val MAX = 1000
    }
}
