/*
 * A vertical placeholder list for search results, sized from the screen height and built once at
 * construction. Rows alternate between two dish shimmer layouts, and a compact variant is used
 * when the screen width is 320 units or less.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get

import app.ui.dpToPx
import app.ui.hideGone

import ru.goulash.pushkasushi.R

import util.DensityUtils

class SearchShimmerLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val itemHeight = 80

    init {
        setupLayout()
    }

    private fun setupLayout() {
        orientation = VERTICAL
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        addItems(width, height)
    }

    private fun addItems(width: Int, height: Int) {
        val rows = (DensityUtils.toUnits(height) / itemHeight) + 1

        // The range is inclusive, so rows + 1 items are added; for example, 800 units gives 800 /
        // 80 + 1 = 11 and positions 0 through 11.
        for (i in 0..rows) {
            val item = createItem(i, width)
            addView(item)
        }
    }

    private fun createItem(position: Int, width: Int): View {
        return ConstraintLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            inflate(context, getItemLayoutId(position), this)

            // On narrow screens the first child is hidden and the row is shortened
            if (DensityUtils.toUnits(width) <= 320) {
                // get(0) is the root of the inflated item layout, and the cast throws if that root
                // is not a ConstraintLayout.
                val dishes: ConstraintLayout = (this.get(0) as ConstraintLayout)
                dishes.get(0).hideGone()
                dishes.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(60))
            }
        }
    }

    private fun getItemLayoutId(position: Int) = when {
        // Even positions, starting with 0, use the second layout and odd positions use the first.
        position % 2 == 0 -> R.layout.shimmer_second_search_dish_item
        else -> R.layout.shimmer_first_search_dish_item
    }
}
