@file:JvmName("LayoutMargins")

package app.ui.layout

import android.view.View
import android.widget.LinearLayout

// Helpers for layout-direction aware LinearLayout margins.

/**
 * Установить горизонтальные параметры layout с учетом значения layout direction.
 * Задает левый и правый margin для LayoutParams.
 */
fun setHorizontalMargins(
    layoutParams: LinearLayout.LayoutParams,
    leftMargin: Int,
    rightMargin: Int
) {
    applyHorizontalMargins(layoutParams, leftMargin, rightMargin)
}

private fun applyHorizontalMargins(
    layoutParams: LinearLayout.LayoutParams,
    leftMargin: Int,
    rightMargin: Int
) = with(layoutParams) {
    // In RTL the given left margin belongs on the right, so the two values are swapped. Top and
    // bottom margins are always reset to 0.
    if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
        setMargins(
            leftMargin,
            0,
            rightMargin,
            0
        )
    } else {
        setMargins(
            rightMargin,
            0,
            leftMargin,
            0
        )
    }
}
