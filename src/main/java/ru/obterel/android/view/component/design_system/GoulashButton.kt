/*
 * Builds a design-system button as a horizontal LinearLayoutCompat holding a start icon, a
 * FrameLayout that stacks a text view over a hidden progress bar, and an end icon, all styled from
 * XML size and variant attributes. The constructor reads those attributes first, because the
 * background, text size, colors, corner radius and height come from getters that switch on size
 * and variant each time they are called. The icon setters and the text setter re-run
 * updatePadding, which picks an LTR or RTL branch to place the spacing between icons and text.
 * setLoading swaps the label and icons for the spinner, stops clicks and adds a custom loading
 * drawable state.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ru.goulash.pushkasushi.R

/**
 * The only constructor takes an AttributeSet, which may be null, so instances come from layout
 * inflation or from code that passes one.
 */
class GoulashButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {
    /**
     * Order matters: the variant attribute's integer is used as an index into entries, so
     * reordering constants changes how existing XML maps. UNSPECIFIED and PRIMARY both fall to the
     * primary colors in the two tint getters.
     */
    enum class Variant {
        PRIMARY,
        SECONDARY,
        GHOST,
        CLEAR,
        SELECTOR,
        UNSPECIFIED
    }

    /**
     * Also indexed by ordinal from XML. UNSPECIFIED leaves the height to the parent's measure spec
     * and skips the outer padding in init. In the padding, text-size and corner-radius getters it
     * takes the same values as L.
     */
    enum class Size {
        L,
        M,
        S,
        XS,
        UNSPECIFIED
    }

    /**
     * Setting text pushes it to the inner TextView and recomputes the icon spacing, because the
     * padding branches depend on whether the text is empty.
     */
    var text: CharSequence = ""
        set(value) {
            field = value
            textView?.text = value
            updatePadding()
        }

    private val contentContainer: FrameLayout
    private val startIconView: ImageView
    private val endIconView: ImageView
    private val textView: TextView
    private val progressBar: ProgressBar
    /**
     * Read once in init and used only to choose the content container's layout params.
     */
    private var wrapContent: Boolean
    /**
     * Holds android:enabled, which defaults to true, and is used to sync isEnabled during
     * construction.
     */
    private var enabledFlag: Boolean
    /**
     * Mirrors the last setLoading argument. It is read by onCreateDrawableState and
     * setOnClickListener.
     */
    private var loading = false
    private var variant = Variant.UNSPECIFIED
    private var size = Size.UNSPECIFIED

    init {
        // All attribute reads happen before this array is recycled at the end of the block.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoulashButton)

        // Copied from the configuration so that updatePadding, which runs during construction,
        // already takes the matching RTL or LTR branch.
        layoutDirection = context.resources.configuration.layoutDirection
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        isClickable = true
        isFocusable = true
        setWillNotDraw(true)

        // Attribute integers index the entries directly, so XML enum values must equal the Kotlin
        // ordinals. The UNSPECIFIED default means a missing attribute yields UNSPECIFIED.
        size = Size.entries[typedArray.getInt(R.styleable.GoulashButton_size, Size.UNSPECIFIED.ordinal)]
        variant = Variant.entries[typedArray.getInt(R.styleable.GoulashButton_variant, Variant.UNSPECIFIED.ordinal)]
        wrapContent = typedArray.getBoolean(R.styleable.GoulashButton_wrapContent, false)
        enabledFlag = typedArray.getBoolean(R.styleable.GoulashButton_android_enabled, true)
        // Assigning only on a difference skips a setEnabled call when the view is already in the
        // requested state.
        if (isEnabled != enabledFlag) {
            isEnabled = enabledFlag
        }

        // Needs size and variant already read, because the corner radius and the background tint
        // are derived from them.
        applyBackground()

        startIconView = ImageView(context)
        // Icons load before the text view is created because createTextView reads the icon
        // drawables to choose the text gravity. The setter's updatePadding call returns early
        // here, since contentContainer is not built yet.
        if (typedArray.hasValue(R.styleable.GoulashButton_startIcon)) {
            val drawableRes = typedArray.getResourceId(R.styleable.GoulashButton_startIcon, 0)
            setStartIconDrawable(drawableRes)
        }
        // Icons share the text color list, so they recolor with the label. Duplicating the parent
        // state is what feeds them the button's pressed, enabled and loading states.
        startIconView.imageTintList = buttonTextTintList
        startIconView.isDuplicateParentStateEnabled = true

        endIconView = ImageView(context)
        if (typedArray.hasValue(R.styleable.GoulashButton_endIcon)) {
            val drawableRes = typedArray.getResourceId(R.styleable.GoulashButton_endIcon, 0)
            setEndIconDrawable(drawableRes)
        }
        endIconView.imageTintList = buttonTextTintList
        endIconView.isDuplicateParentStateEnabled = true

        // With wrapContent the container is only as wide as its content. Otherwise width 0 with
        // weight 1 makes it take all the width left between the icons: a 300px button with two
        // 24px icons leaves 252px before padding.
        contentContainer = FrameLayout(context).also {
            it.layoutParams = if (wrapContent) {
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            } else {
                LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1f)
            }

            it.isDuplicateParentStateEnabled = true
        }

        // Created after the icons so its gravity reflects them. Assigning text then runs
        // updatePadding, now that every child exists.
        textView = createTextView()
        text = typedArray.getText(R.styleable.GoulashButton_android_text) ?: ""
        textView.text = text
        updatePadding()
        // Shares the content container with the text, so the spinner appears in the label's place
        // while loading.
        progressBar = createProgressBar()

        contentContainer.apply {
            addView(textView)
            addView(progressBar)
        }
        addView(startIconView)
        addView(contentContainer)
        addView(endIconView)

        // Uses the size-based gap as outer padding on all four sides and replaces any XML padding.
        // With UNSPECIFIED the XML padding stays.
        if (size != Size.UNSPECIFIED) {
            val padding = paddingDependsOnSize
            setPadding(padding, padding, padding, padding)
        }

        typedArray.recycle()
    }

    //region visual

    private fun applyBackground() {
        // One absolute pixel radius applies to all four corners.
        val builder = ShapeAppearanceModel()
        val shapeModel = builder.withCornerSize(buttonCornerRadius)

        val drawable = MaterialShapeDrawable(shapeModel)
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.main_color_pushed))

        // The shape is the ripple's content, and with no mask layer it also bounds the ripple to
        // the rounded outline. The ripple color is fixed, while the variant colors come from the
        // background tint list set next.
        val rippleDrawable = RippleDrawable(colorStateList, drawable, null)
        ViewCompat.setBackground(this, rippleDrawable)
        ViewCompat.setBackgroundTintList(this, buttonBackgroundTintList)
    }

    /**
     * For a fixed size the height is forced to the size dimension and the width keeps the parent's
     * spec. The -1 that buttonSize returns for UNSPECIFIED never reaches this branch.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (size != Size.UNSPECIFIED) {
            val heightSpec = MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, heightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun createTextView(): TextView {
        return TextView(context).also {
            // Gravity is computed only here. The public icon setters later adjust padding but not
            // this gravity.
            it.gravity = buttonTextGravity
            it.setTypeface(it.typeface, Typeface.BOLD)
            // TextView reads this float as sp.
            it.textSize = buttonTextSize
            // Requests OpenType lining figures, so digits line up with capital letters.
            it.setFontFeatureSettings("lnum")
            it.includeFontPadding = false
            it.setTextColor(buttonTextTintList)
            it.isDuplicateParentStateEnabled = true
        }
    }

    private fun createProgressBar(): ProgressBar {
        return ProgressBar(context).also {
            // SRC_IN replaces the spinner's own colors with the text tint, so it matches the label
            // in each state.
            it.indeterminateTintMode = PorterDuff.Mode.SRC_IN
            it.indeterminateTintList = buttonTextTintList
            it.isDuplicateParentStateEnabled = true
            // GONE until loading, so it takes no space in the container.
            it.visibility = GONE
        }
    }

    /**
     * Both branches set the gaps in absolute left and right terms. In RTL the LinearLayout places
     * the start icon on the right, so each gap moves to the opposite side.
     */
    private fun updatePadding() {
        // Icons may be set from init before the content container exists
        if (contentContainer == null) return
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            updatePaddingRtl()
        } else {
            updatePaddingLtr()
        }
    }

    /**
     * Branches are tried in order and only the first match changes padding. The untouched sides
     * keep whatever earlier calls left. Example with a start icon, text and size S: the start icon
     * gets right padding of default_padding_short, which separates it from the text.
     */
    private fun updatePaddingLtr() {

        // Both icons with text: the gaps go on the container's left and right instead, and the
        // start icon's right padding is zeroed so that gap is not added twice.
        if (startIconView.drawable != null && endIconView.drawable != null && textView.text.isNotEmpty()) {
            startIconView.setPadding(startIconView.paddingLeft, startIconView.paddingTop, 0, startIconView.paddingBottom)
            contentContainer.setPadding(
                /* left = */ paddingDependsOnSize,
                /* top = */ contentContainer.paddingTop,
                /* right = */ paddingDependsOnSize,
                /* bottom = */ contentContainer.paddingBottom
            )
        } else if (startIconView.drawable != null && endIconView.drawable != null) {
            // Both icons without text: the gap goes on the start icon's right, between the icons
            // across the empty container.
            startIconView.setPadding(
                /* left = */ startIconView.paddingLeft,
                /* top = */ startIconView.paddingTop,
                /* right = */ paddingDependsOnSize,
                /* bottom = */ startIconView.paddingBottom
            )
        } else if (startIconView.drawable != null && textView.text.isNotEmpty()) {
            startIconView.setPadding(
                /* left = */ startIconView.paddingLeft,
                /* top = */ startIconView.paddingTop,
                /* right = */ paddingDependsOnSize,
                /* bottom = */ startIconView.paddingBottom
            )
        } else if (endIconView.drawable != null && startIconView.drawable != null) {
            endIconView.setPadding(
                /* left = */ paddingDependsOnSize,
                /* top = */ endIconView.paddingTop,
                /* right = */ endIconView.paddingRight,
                /* bottom = */ endIconView.paddingBottom
            )
        } else if (endIconView.drawable != null && textView.text.isNotEmpty()) {
            // End icon with text and no start icon: the gap goes on the end icon's left, facing
            // the text.
            endIconView.setPadding(
                /* left = */ paddingDependsOnSize,
                /* top = */ endIconView.paddingTop,
                /* right = */ endIconView.paddingRight,
                /* bottom = */ endIconView.paddingBottom
            )
        } else {
            // Remaining cases are one icon without text, or no icon at all. They clear all padding
            // on both icons and the container.
            startIconView.setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ 0
            )
            endIconView.setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ 0
            )
            contentContainer.setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ 0
            )
        }
    }

    /**
     * Mirrors updatePaddingLtr with the same conditions, but swaps each left and right because the
     * children are laid out in reverse order.
     */
    private fun updatePaddingRtl() {
        if (startIconView.drawable != null && endIconView.drawable != null && textView.text.isNotEmpty()) {
            // The start icon sits on the right in RTL, so its left side, which faces the text, is
            // zeroed.
            startIconView.setPadding(0, startIconView.paddingTop, startIconView.paddingRight, startIconView.paddingBottom)
            contentContainer.setPadding(
                /* left = */ paddingDependsOnSize,
                /* top = */ contentContainer.paddingTop,
                /* right = */ paddingDependsOnSize,
                /* bottom = */ contentContainer.paddingBottom
            )
        } else if (startIconView.drawable != null && endIconView.drawable != null) {
            startIconView.setPadding(
                /* left = */ paddingDependsOnSize,
                /* top = */ startIconView.paddingTop,
                /* right = */ startIconView.paddingRight,
                /* bottom = */ startIconView.paddingBottom
            )
        } else if (startIconView.drawable != null && textView.text.isNotEmpty()) {
            startIconView.setPadding(
                /* left = */ paddingDependsOnSize,
                /* top = */ startIconView.paddingTop,
                /* right = */ startIconView.paddingRight,
                /* bottom = */ startIconView.paddingBottom
            )
        } else if (endIconView.drawable != null && startIconView.drawable != null) {
            endIconView.setPadding(
                /* left = */ endIconView.paddingLeft,
                /* top = */ endIconView.paddingTop,
                /* right = */ paddingDependsOnSize,
                /* bottom = */ endIconView.paddingBottom
            )
        } else if (endIconView.drawable != null && textView.text.isNotEmpty()) {
            endIconView.setPadding(
                /* left = */ endIconView.paddingLeft,
                /* top = */ endIconView.paddingTop,
                /* right = */ paddingDependsOnSize,
                /* bottom = */ endIconView.paddingBottom
            )
        } else {
            startIconView.setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ 0
            )
            endIconView.setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ 0
            )
            contentContainer.setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ 0
            )
        }
    }

    /**
     * Get the paddings between start icon and text view, text view and end icon view
     */
    private val paddingDependsOnSize: Int
        get() = when (size) {
            // This is the gap between children, and M borrows the medium corner-radius dimension
            // for it. L and UNSPECIFIED use default_padding.
            Size.M -> resources.getDimensionPixelSize(R.dimen.button_radius_m)
            Size.S -> resources.getDimensionPixelSize(R.dimen.default_padding_short)
            Size.XS -> resources.getDimensionPixelSize(R.dimen.default_padding_half)
            else -> resources.getDimensionPixelSize(R.dimen.default_padding)
        }

    private val buttonTextSize: Float
        get() = when (size) {
            // Sizes in sp: L and UNSPECIFIED get 18.
            Size.M -> 16f
            Size.S -> 14f
            Size.XS -> 12f
            else -> 18f
        }

    private val buttonTextTintList: ColorStateList
        get() {
            return when (variant) {
                Variant.SECONDARY -> AppCompatResources.getColorStateList(context, R.color.button_goulash_secondary_text)
                Variant.GHOST -> AppCompatResources.getColorStateList(context, R.color.button_goulash_ghost_text)
                Variant.CLEAR -> AppCompatResources.getColorStateList(context, R.color.button_goulash_clear_text)
                // SELECTOR reuses the ghost text colors and differs only in its background.
                Variant.SELECTOR -> AppCompatResources.getColorStateList(context, R.color.button_goulash_ghost_text)
                else -> AppCompatResources.getColorStateList(context, R.color.button_goulash_primary_text)
            }
        }

    private val buttonBackgroundTintList: ColorStateList
        get() {
            return when (variant) {
                Variant.SECONDARY -> AppCompatResources.getColorStateList(context, R.color.button_goulash_secondary_background)
                Variant.GHOST -> AppCompatResources.getColorStateList(context, R.color.button_goulash_ghost_background)
                Variant.CLEAR -> AppCompatResources.getColorStateList(context, R.color.button_goulash_clear_background)
                Variant.SELECTOR -> AppCompatResources.getColorStateList(context, R.color.button_goulash_selector_background)
                else -> AppCompatResources.getColorStateList(context, R.color.button_goulash_primary_background)
            }
        }

    /**
     * Trace: a start icon alone gives CENTER_VERTICAL or END, and an end icon alone gives
     * CENTER_VERTICAL with no horizontal flag. Both icons or neither give CENTER.
     */
    private val buttonTextGravity: Int
        get() {
            var gravity = Gravity.CENTER
            if (startIconView.drawable == null || endIconView.drawable == null) {
                if (startIconView.drawable != null) {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                } else if (endIconView.drawable != null) {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            return gravity
        }

    /**
     * getDimension returns float pixels, which toInt truncates. UNSPECIFIED returns -1 early.
     */
    private val buttonSize: Int
        get() {
            val dimension = when (size) {
                Size.L -> resources.getDimension(R.dimen.button_size_l)
                Size.M -> resources.getDimension(R.dimen.button_size_m)
                Size.S -> resources.getDimension(R.dimen.button_size_s)
                Size.XS -> resources.getDimension(R.dimen.button_size_xs)
                Size.UNSPECIFIED -> return -1
            }
            return dimension.toInt()
        }

    private val buttonCornerRadius: Float
        get() = when (size) {
            Size.M -> resources.getDimension(R.dimen.button_radius_m)
            Size.S -> resources.getDimension(R.dimen.button_radius_s)
            Size.XS -> resources.getDimension(R.dimen.button_radius_xs)
            else -> resources.getDimension(R.dimen.button_radius_l)
        }

    /**
     * The text becomes INVISIBLE, not GONE, so it keeps its measured width and the content area
     * does not shrink around the spinner. The icons become GONE, so the total width can still
     * change by their size.
     */
    private fun setGoulashButtonLoading(isLoading: Boolean) {
        // Clearing clickable and focusable stops touch and keyboard activation while loading, and
        // isEnabled stays untouched.
        isClickable = !isLoading
        isFocusable = !isLoading
        textView.visibility = if (isLoading) INVISIBLE else VISIBLE
        progressBar.visibility = if (isLoading) VISIBLE else GONE
        startIconView.visibility = if (isLoading) GONE else VISIBLE
        endIconView.visibility = if (isLoading) GONE else VISIBLE
        // Makes onCreateDrawableState run again, so the loading state reaches the children and
        // their color lists.
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because mergeDrawableStates writes into the array's unused
        // tail; without it the added state would not fit.
        val extraSpaceInt = extraSpace + 1
        val drawableState = super.onCreateDrawableState(extraSpaceInt)
        if (loading) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_loading))
        }
        return drawableState
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // While loading the call is ignored, so a listener passed then is never registered. A
        // listener set earlier stays in place.
        if (!loading) {
            super.setOnClickListener(l)
        }
    }

    fun setEndIconDrawable(drawableRes: Int) {
        // A resource id of 0 clears the icon. Any other id is resolved through AppCompatResources.
        val drawable = if (drawableRes != 0) AppCompatResources.getDrawable(context, drawableRes) else null
        setEndIconViewDrawable(drawable)
    }

    fun setStartIconDrawable(@DrawableRes drawableRes: Int) {
        val drawable = if (drawableRes != 0) AppCompatResources.getDrawable(context, drawableRes) else null
        setStartIconViewDrawable(drawable)
    }

    fun setEndIconViewDrawable(drawable: Drawable?) {
        endIconView.setImageDrawable(drawable)
        // Hiding the view when the drawable is null removes it from layout, and updatePadding then
        // recomputes the gaps for the new icon combination.
        endIconView.visibility = if (drawable == null) GONE else VISIBLE
        updatePadding()
    }

    fun setLoading(loading: Boolean) {
        // The field is set before the visuals change, so refreshDrawableState already sees the new
        // value.
        this.loading = loading
        setGoulashButtonLoading(loading)
    }

    fun setStartIconViewDrawable(drawable: Drawable?) {
        startIconView.setImageDrawable(drawable)
        startIconView.visibility = if (drawable == null) GONE else VISIBLE
        updatePadding()
    }
}
