package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * WebView placed inside a ScrollView. After each touch it lets the parent intercept again, so a
 * vertical drag scrolls the enclosing ScrollView instead of being kept by the page.
 */
class ScrollableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        parent?.requestDisallowInterceptTouchEvent(false)
        return handled
    }
}
