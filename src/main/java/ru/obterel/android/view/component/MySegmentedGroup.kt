/*
 * Styles each child of a radio group as one segment of a segmented control, giving it a text color
 * list and a background that depends on whether it is checked. The background's corner radii
 * depend on the child's position in the group. XML attributes read in the constructor replace the
 * default colors, corner radius and drawable resources, and a CornerRadiiHelper built from them
 * picks one of six radii arrays by child count, index and orientation. refreshChildren restyles
 * all children; it runs after inflation and after every color or tint setter, so new values reach
 * the views only through it. Children must be Buttons and both background drawables must be
 * GradientDrawables, or styling throws.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ru.goulash.pushkasushi.R

class MySegmentedGroup : RadioGroup {

    /**
     * Created anew on each refreshChildren call, which onFinishInflate makes; onViewRemoved
     * removes the entry keyed by the removed child's id.
     */
    private lateinit var mDrawableMap: HashMap<Int, TransitionDrawable>

    /**
     * Text color for checked segments; readAttributes replaces this default with the styled value
     * or its own fallback color.
     */
    private var checkedColor: Int = Color.WHITE

    /**
     * Text color for unchecked segments; setColors and setTintColor also change it.
     */
    private var unselectedColor: Int
        = ContextCompat.getColor(context, R.color.gray_unselected)

    private var strokeColor: Int
        = ContextCompat.getColor(context, R.color.radio_button_selected_color_mod)

    /**
     * Default radius from resources; readAttributes may replace it before the helper is rebuilt
     * with the new value.
     */
    private var cornerRadius = resources.getDimension(R.dimen.radio_button_conner_radius)

    /**
     * Optional tint for the checked background; while it is null, the drawable keeps its own
     * color.
     */
    private var checkedBackgroundTint: Int? = null

    /**
     * Built with the defaults during property initialization, which runs before the constructor
     * body; readAttributes then replaces it so the helper uses the attribute values.
     */
    private var radiiHelper = CornerRadiiHelper(
        R.drawable.radio_checked,
        R.drawable.radio_unchecked,
        cornerRadius,
        true,
    )

    constructor(context: Context, attrs: AttributeSet)
        : super(context, attrs) {
            readAttributes(attrs)
    }

    /**
     * Reads the MySegmentedGroup styleable; any attribute missing from the XML falls back to the
     * resource default given next to it. The helper is rebuilt last because it captures
     * cornerRadius when it is constructed.
     */
    private fun readAttributes(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MySegmentedGroup, 0, 0).apply {
            try {
                cornerRadius =
                    getDimension(
                        R.styleable.MySegmentedGroup_segmentCornerRadius,
                        resources.getDimension(R.dimen.radio_button_conner_radius))
                unselectedColor =
                    getColor(
                        R.styleable.MySegmentedGroup_segmentUncheckedTextColor,
                        ContextCompat.getColor(context, R.color.gray_unselected))
                checkedColor =
                    getColor(
                        R.styleable.MySegmentedGroup_segmentCheckedTextColor,
                        ContextCompat.getColor(context, R.color.radio_button_selected_color_mod))
                strokeColor =
                    getColor(
                        R.styleable.MySegmentedGroup_segmentStrokeColor,
                        ContextCompat.getColor(context, R.color.gray_unselected))
                radiiHelper = CornerRadiiHelper(
                    getResourceId(
                        R.styleable.MySegmentedGroup_segmentCheckedBackground,
                        R.drawable.radio_checked),
                    getResourceId(
                        R.styleable.MySegmentedGroup_segmentUncheckedBackground,
                        R.drawable.radio_unchecked),
                    cornerRadius,
                    getBoolean(
                        R.styleable.MySegmentedGroup_segmentRounded,
                        true),
                )
            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                recycle()
            }
        }
    }

    /**
     * Gives one child its text colors and a two-state background whose corners come from radiiFor.
     * Both drawables get the same array, and the second lookup hits the helper's cache. Example:
     * in a non-rounded horizontal group of three, the first child is rounded only on its left
     * corners.
     */
    private fun styleChild(child: View) {

        val backgroundChecked = radiiHelper.checkedDrawableRes
        val backgroundUnchecked = radiiHelper.uncheckedDrawableRes

        // The negated state_checked entry comes first, so unchecked buttons match it and checked
        // ones fall through to the second color.
        val textColors = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(unselectedColor, checkedColor)
        )
        val button = child as Button
        button.setTextColor(textColors)

        // mutate() gives this child its own drawable state, so the tint and radii set below do not
        // leak into other users of the same resource.
        val chkDs = ContextCompat.getDrawable(context, backgroundChecked)
            ?.mutate()

        val unchkDs = ContextCompat.getDrawable(context, backgroundUnchecked)
            ?.mutate()

        // Only the checked drawable is tinted; unchecked segments keep their resource color.
        if (checkedBackgroundTint != null) {
            (chkDs as GradientDrawable).setTint(checkedBackgroundTint!!)
        }

        (chkDs as GradientDrawable)
            .setCornerRadii(radiiHelper.radiiFor(child))

        (unchkDs as GradientDrawable)
            .setCornerRadii(radiiHelper.radiiFor(child))

        // The checked state is added before the wild card because a StateListDrawable uses the
        // first matching entry; with the wild card first, the checked drawable would never show.
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_checked), chkDs)
        states.addState(StateSet.WILD_CARD, unchkDs)
        child.background = states
    }

    /**
     * Replaces both text colors and restyles every child at once.
     */
    fun setColors(unselected: Int, checked: Int) {
        this.unselectedColor = unselected
        this.checkedColor = checked
        refreshChildren()
    }

    fun refreshChildren() {
        // Each current child is restyled in index order; a child added later stays unstyled until
        // this runs again.
        mDrawableMap = HashMap()
        val childCount = super.getChildCount()
        for (index in 0 until childCount) {
            val child = this.getChildAt(index)
            styleChild(child)
        }
    }

    /**
     * The XML children exist only after inflation, so this is the first point at which they can be
     * styled.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        refreshChildren()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        val id = child.id
        mDrawableMap.remove(id)
    }

    /**
     * Stores the checked tint and restyles. No setter clears it, so once set it applies to every
     * later restyle.
     */
    fun setCheckedBackgroundTintColor(@ColorInt color: Int) {
        this.checkedBackgroundTint = color
        refreshChildren()
    }

    /**
     * Changes only the unchecked text color and leaves checkedColor as it is.
     */
    fun setTintColor(@ColorInt color: Int) {
        unselectedColor = color
        refreshChildren()
    }

    /**
     * Holds the two background resources and six precomputed radii arrays. Each array follows
     * GradientDrawable's order of x,y pairs for the top-left, top-right, bottom-right and
     * bottom-left corners.
     */
    private inner class CornerRadiiHelper(
        val checkedDrawableRes: Int,
        val uncheckedDrawableRes: Int,
        private val cornerRadius: Float,
        rounded: Boolean,
    ) {

        /**
         * A tenth of a dip converted to pixels for the current display, used for corners that
         * should look square.
         */
        private val minRadius: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0.1f,
            resources.displayMetrics,
        )

        /**
         * Count and index of the last lookup; -1 means there has been none, so the first call
         * always selects.
         */
        private var lastCount = -1
        private var lastIndex = -1

        private var radiiStartHorizontal: FloatArray
        private var radiiEndHorizontal: FloatArray
        private var radiiMiddle: FloatArray
        private var radiiSingle: FloatArray

        private var radiiStartVertical: FloatArray
        private var radiiEndVertical: FloatArray

        /**
         * Result of the last selectRadii call; it is set before radiiFor first returns it.
         */
        private lateinit var radii: FloatArray

        init{
            // When rounded, every array holds cornerRadius in all eight slots, so each segment is
            // fully rounded whatever its position.
            if (rounded) {
                radiiStartHorizontal = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                radiiEndHorizontal = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                radiiMiddle = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                radiiSingle = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                radiiStartVertical = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                radiiEndVertical = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            } else {
                // Not rounded: the horizontal start keeps its top-left and bottom-left corners
                // round and the horizontal end its top-right and bottom-right. The vertical start
                // keeps its top pair and the vertical end its bottom pair. Middle segments use
                // minRadius everywhere, and a single child stays round all over.
                radiiStartHorizontal = floatArrayOf(cornerRadius, cornerRadius, minRadius, minRadius, minRadius, minRadius, cornerRadius, cornerRadius)
                radiiEndHorizontal = floatArrayOf(minRadius, minRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, minRadius, minRadius)
                radiiMiddle = floatArrayOf(minRadius, minRadius, minRadius, minRadius, minRadius, minRadius, minRadius, minRadius)
                radiiSingle = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                radiiStartVertical = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, minRadius, minRadius, minRadius, minRadius)
                radiiEndVertical = floatArrayOf(minRadius, minRadius, minRadius, minRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            }
        }

        /**
         * indexOfChild returns -1 when the view is not a child of this group.
         */
        private fun indexOf(child: View): Int = indexOfChild(child)

        private fun childCount(): Int = childCount

        // Picks the radii by the child's position; the last (count, index) pair is cached
        private fun selectRadii(count: Int, index: Int) {

            // Skipping a repeated pair leaves radii unchanged, so the two radiiFor calls per child
            // make the choice only once.
            if (this.lastCount == count && this.lastIndex == index) return

            this.lastCount = count
            this.lastIndex = index

            // Example: with three children in a horizontal group, index 0 gives the horizontal
            // start, 1 the middle and 2 the horizontal end. Count 1 is tested first, so a lone
            // child gets radiiSingle even though its index is 0.
            radii = when {

                count == 1 -> radiiSingle

                index == 0 -> {
                    if (orientation == HORIZONTAL)
                        radiiStartHorizontal
                    else
                        radiiStartVertical
                }

                index == count - 1 -> {
                    if (orientation == HORIZONTAL)
                        radiiEndHorizontal
                    else
                        radiiEndVertical
                }
                else -> radiiMiddle

            }


        }

        /**
         * Returns the helper's own array, not a copy, so every caller shares the same instance.
         */
        fun radiiFor(child: View): FloatArray {
            val i = this.indexOf(child)
            val c = this.childCount()
            this.selectRadii(c, i)
            return this.radii
        }
    }
}
