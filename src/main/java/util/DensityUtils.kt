package util

import android.content.res.Resources

object DensityUtils {
    /**
     * Pixels to dp at the system display density, truncated: the inverse of app.ui.dpToPx.
     */
    @JvmStatic
    fun toUnits(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()
}
