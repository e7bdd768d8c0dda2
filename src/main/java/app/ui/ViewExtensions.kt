/*
 * Small view helpers: colour filters for image views, inflation, dp conversion, night-mode
 * detection and a horizontal gradient background. The file also covers tinting from a view's tag,
 * visibility shortcuts, smooth scrolling and building a ColorStateList. Each stands alone, except
 * that setGradientBackground relies on dpToPx for its corner radius.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.swipe.ColorResolver
import ru.goulash.pushkasushi.R

/**
 * A saturation of 1 leaves colours unchanged, so this undoes setGrayscale rather than boosting
 * colour.
 */
fun AppCompatImageView.setSaturated() {
    val matrix = ColorMatrix().apply { setSaturation(1f) } // полностью насыщен
    colorFilter = ColorMatrixColorFilter(matrix)
}

fun AppCompatImageView.setGrayscale() {
    val matrix = ColorMatrix().apply { setSaturation(0f) } // черно-белый
    colorFilter = ColorMatrixColorFilter(matrix)
}

fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Uses the system display density, not a view's context, and truncates the result: 3 dp at density
 * 2.75 gives 8.25, returned as 8.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

fun Context.isDarkTheme(): Boolean {
    // Only the night bits of uiMode are compared, so other mode flags do not affect the result.
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun View.setGradientBackground(palette: ColorResolver, cornerRadiusDp: Int = 16) {
    val gradientDrawable = PaintDrawable().apply {
        shape = RectShape()
        shaderFactory = object : ShapeDrawable.ShaderFactory() {
            // This runs whenever the drawable's bounds change, so the gradient always spans from
            // the left edge to the current width, from white_gradient to main_color_alfa.
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(
                    0f, 0f, width.toFloat(), 0f,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.white_gradient),
                        ContextCompat.getColor(context, R.color.main_color_alfa),
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
        }
        setCornerRadius(dpToPx(cornerRadiusDp).toFloat())
    }

    background = LayerDrawable(arrayOf<Drawable>(gradientDrawable))
}

/**
 * Tints the background with the palette colour the view's tag names, as ColorTintInterceptor does
 * at inflation; a view without a String tag is left as it is.
 */
fun View.applyPalette(palette: ColorResolver) {
    val colorName = tag as? String ?: return
    // Sets a tint over the existing background instead of replacing it, so the background's shape
    // is kept.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(palette.getColorByName(colorName)))
}


fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hideGone() {
    this.visibility = View.GONE
}

fun View.hideInvisible() {
    this.visibility = View.INVISIBLE
}

fun RecyclerView.setSmoothScroller(
    position: Int,
    snapPreference: Int,
) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        // The same snap preference applies on both axes.
        override fun getVerticalSnapPreference(): Int = snapPreference
        override fun getHorizontalSnapPreference(): Int = snapPreference
    }

    smoothScroller.targetPosition = position
    // Without a layout manager the call is skipped and no scroll happens.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun createColorStateList(
    vararg mapping: Pair<IntArray, Int>
): ColorStateList {
    // unzip keeps each state set aligned with its colour. ColorStateList takes the first matching
    // set, so an empty IntArray catch-all must come last.
    val (states, colors) = mapping.unzip()
    return ColorStateList(
        states.toTypedArray(),
        colors.toIntArray()
    )
}
