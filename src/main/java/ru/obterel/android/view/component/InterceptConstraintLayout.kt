/*
 * Calls an optional listener whenever a finger lifts anywhere inside the layout, including over
 * its children, and never consumes the event or changes touch dispatch.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class InterceptConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var interceptListener: (() -> Unit)? = null

    fun setOnInterceptListener(listener: () -> Unit) {
        this.interceptListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the listener on detach, so it must be set again if the view is reattached.
        interceptListener = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP -> interceptListener?.invoke()
        }
        // Returning the base result leaves interception as it was, so children still get the
        // touch.
        return super.onInterceptTouchEvent(ev)
    }

}
