package app.util

import android.content.Context

object Utility {
    /**
     * Height of the status bar in pixels, read from the system dimension; 0 when the system
     * declares none.
     */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
