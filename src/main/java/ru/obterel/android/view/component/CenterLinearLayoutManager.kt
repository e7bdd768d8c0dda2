/*
 * Lays items out in a line like its base class but replaces smooth scrolling, so the target item
 * settles centred in the RecyclerView instead of aligned to an edge. smoothScrollToPosition gives
 * the position to a private scroller. That scroller returns the offset from view centre to box
 * centre and sets its own scroll speed.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Линейный лэйаутменеджер, но с центровкой вьюшек
 */
class CenterLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int
    ) {
        val scroller = CenterSmoothScroller(recyclerView.context)
        scroller.targetPosition = position

        startSmoothScroll(scroller)
    }

    private class CenterSmoothScroller internal constructor(context: Context) :
        LinearSmoothScroller(context) {

        private val millisecondsPerInch = 250f

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Ignores snapPreference and returns the box centre minus the view centre. With a box
            // of 0..1000 (centre 500) and a view at 100..300 (centre 200), it returns 300 px.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Turns 250 ms per inch into ms per pixel. At 480 dpi that is about 0.52 ms per pixel,
            // so the scroll pace stays the same across screen densities.
            return millisecondsPerInch / displayMetrics.densityDpi
        }
    }
}
