package app.ui.swipe

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

/**
 * Screen-level helpers for navigation: closing the keyboard and ending a swipe in progress.
 */
object FragmentHelper {

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Cancels the touch gesture in progress (a row swipe, a drag), so that it does not carry over
     * to the next screen.
     */
    fun resetSwipe(activity: Activity) {
        val now = SystemClock.uptimeMillis()
        val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
        activity.window.decorView.dispatchTouchEvent(cancel)
        cancel.recycle()
    }
}
