/*
 * A vertical placeholder list that fills the screen height with shimmer_item_sbp rows, each inside
 * its own ConstraintLayout, all added at construction.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import ru.goulash.pushkasushi.R

import util.DensityUtils

class SbpPaymentShimmerLinearLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val itemHeight = 72

    init {
        setupLayout()
    }

    private fun setupLayout() {
        orientation = VERTICAL

        val height = Resources.getSystem().displayMetrics.heightPixels
        addShimmerItems(height)
    }

    private fun addShimmerItems(height: Int) {
        // The height comes from the system display metrics converted with DensityUtils.toUnits,
        // and the extra row covers the remainder; for example, 700 units gives 700 / 72 + 1 = 10
        // rows.
        val rows = (DensityUtils.toUnits(height) / itemHeight) + 1

        repeat(rows) {
            addView(view)
        }
    }

    /**
     * Each access builds a new row, because a view can have only one parent and addView is called
     * once per row.
     */
    private val view: ConstraintLayout
        get() {
            return ConstraintLayout(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                inflate(context, R.layout.shimmer_item_sbp, this)
            }
        }

}
