/*
 * Draws a red background with rounded left corners and a bin icon behind a RecyclerView row as it
 * is swiped left, for use with ItemTouchHelper. The icon, color and corner radius are resolved
 * once from the Context. onChildDraw runs on each frame of the swipe; it sizes the background to
 * the swiped distance and shows the icon only once the strip is wide enough, then lets the
 * superclass move the row. Dragging is off, and subclasses supply onSwiped.
 */
package app.ui.swipe

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.ui.dpToPx

import ru.goulash.pushkasushi.R

abstract class SwipeDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    /**
     * The icon may be null; onChildDraw force-unwraps it and its sizes, so a null icon throws on
     * the first draw that is not at rest.
     */
    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_bin_s)
    private val iconWidth = icon?.intrinsicWidth
    private val iconHeight = icon?.intrinsicHeight

    private val cornerRadius = dpToPx(16).toFloat()
    private val background = GradientDrawable()
    private val backgroundColor = ContextCompat.getColor(context, R.color.color_red)
    /**
     * CLEAR mode makes the pixels under the drawn rectangle transparent instead of painting a
     * color.
     */
    private val clearPaint = Paint().apply {
        // Задаем PorterDuffMode
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false rejects every move; no drag direction is enabled in the constructor
        // anyway.
        return false
    }
    private fun fillRect(canvas: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        canvas?.drawRect(left, top, right, bottom, clearPaint)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // Проверка: Если dX == 0 (полное сокрытие), то изображение не отображаем
        if (dX == 0f && !isCurrentlyActive) {
            // Очищаем область за элементом
            fillRect(
                c,
                itemView.right + dX, // Левая граница изменяется
                itemView.top.toFloat(),
                itemView.right.toFloat(), // Правая граница остаётся
                itemView.bottom.toFloat()
            )
            // At rest (dX is 0 and not active), the background and icon are skipped, and only the
            // superclass draw runs.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // Задаем цвет фона
        // Задаем его размеры

        background.setColor(ColorStateList.valueOf(backgroundColor))
        // dX is negative on a left swipe, so the strip grows from the right edge: right 1080 and
        // dX -300 give left 780.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.mutate()
        val cornersRadii = floatArrayOf(
            cornerRadius, cornerRadius, // верхний левый угол
            0f, 0f,   // верхний правый угол
            0f, 0f, // нижний правый угол
            cornerRadius, cornerRadius,   // нижний левый угол
        )
        // Pairs run top-left, top-right, bottom-right, bottom-left, so only the left corners are
        // rounded.
        background.cornerRadii = cornersRadii
        // Отрисовываем фон
        background.draw(c)

        val iconTop = itemView.top + (itemHeight - iconHeight!!) / 2
        val iconMargin = (itemHeight - iconHeight) / 2
        // The right margin equals the vertical gap; for example, a row height of 200 and a 48 by
        // 48 icon give a top offset of 76 and iconLeft = right - 124.
        val iconLeft = itemView.right - iconMargin - iconWidth!!
        val iconRight = itemView.right - iconMargin
        val iconBottom = iconTop + iconHeight

        // Проверяем, что иконка видна в области свайпа
        if (itemView.right - Math.abs(dX).toInt() < iconLeft) {
            // The icon is drawn only once the absolute value of dX exceeds the margin plus the
            // icon width (124 in that example), so it always sits fully inside the red strip.
            icon!!.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            icon.draw(c)
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

    }
}
