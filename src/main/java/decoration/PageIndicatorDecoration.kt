/*
 * Reserves a fixed strip under every item and, once the children are drawn, paints the indicator
 * in the parent's bottom band, centred on its width. All sizes are fixed once from the system
 * display density. onDrawOver takes the first visible position from the LinearLayoutManager, and
 * drawDots walks all adapter items from left to right, drawing a rounded line at that position and
 * a filled dot at every other one.
 */
package decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of dots below the list, with a line in place of the dot of the current item.
 */
class PageIndicatorDecoration(private val color: Int) : RecyclerView.ItemDecoration() {

    companion object {
        private val DENSITY = Resources.getSystem().displayMetrics.density
    }

    private val fillPaint: Paint = Paint()
    private val linePaint: Paint = Paint()
    private val bottomOffset: Int
    private val dotStrokeWidth: Float
    private val dotSpacing: Float
    private val dotRadius: Float
    private val dotStep: Float
    private val lineLength: Float
    private val interpolator: Interpolator

    init {
        // At density 2, this gives a 50 px offset, a 4 px dot radius, an 8 px step and a 32 px
        // line.
        bottomOffset = (25 * DENSITY).toInt()
        dotStrokeWidth = 1 * DENSITY
        dotSpacing = 4 * DENSITY
        dotRadius = 2 * DENSITY
        dotStep = dotRadius * 2
        lineLength = 4 * dotStep

        fillPaint.strokeCap = Paint.Cap.ROUND
        fillPaint.strokeWidth = dotStrokeWidth
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        linePaint.strokeCap = Paint.Cap.ROUND
        // The stroke width equals the dot diameter, so with round caps the line is as thick as a
        // dot.
        linePaint.strokeWidth = dotRadius * 2
        linePaint.style = Paint.Style.STROKE
        linePaint.isAntiAlias = true

        interpolator = AccelerateDecelerateInterpolator()
    }


    private fun drawDots(c: Canvas, left: Float, top: Float, adapterItemCount: Int, position: Int) {
        var startLeft = left
        fillPaint.color = color
        linePaint.color = color
        val fullStep = dotStep + dotSpacing
        for (i in 0 until adapterItemCount) {
            if (i == position) {
                c.drawLine(startLeft, top, startLeft + lineLength, top, linePaint)
                // The cursor advances by the line length plus one full step, so with round caps
                // the gaps around the line equal dotSpacing, the same as between dots.
                startLeft += lineLength + dotSpacing + dotRadius * 2
            } else {
                c.drawCircle(startLeft, top, dotRadius, fillPaint)
                startLeft += fullStep
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Throws if no adapter is attached, and the cast below throws unless the layout manager is
        // a LinearLayoutManager.
        val adapter = parent.adapter!!
        // At density 2 with 3 items, this is 8*2 + 32 + 8*3 = 72 px, and firstLeft is (width - 72)
        // / 2.
        val totalLength = dotStep * (adapter.itemCount - 1) + lineLength + dotSpacing * adapter.itemCount
        val firstLeft = (parent.width - totalLength) / 2f
        val firstTop = parent.height - bottomOffset / 2f
        val layoutManager = parent.layoutManager as LinearLayoutManager
        var firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Falls back to the last visible position; if that is also -1, no line is drawn.
        if (firstVisible == -1) firstVisible = lastVisible
        drawDots(c, firstLeft, firstTop, adapter.itemCount, firstVisible)
    }

}
