/*
 * Lets a TextView scroll its own text by dragging, even when it sits inside a scrolling parent.
 */
package app.dialog

import android.annotation.SuppressLint
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

fun TextView.makeScrollable() {
    makeScrollableInsideScrollView(this)
}

@SuppressLint("ClickableViewAccessibility")
private fun makeScrollableInsideScrollView(view: TextView) {
    view.run {
        movementMethod = ScrollingMovementMethod()
        // The touched view and the captured TextView are the same object.
        setOnTouchListener { textView, event -> handleTouch(view, textView, event) }
    }
}

// Keeps the parent from intercepting the gesture while the text is being scrolled.
private fun handleTouch(textView: TextView, view: View, event: MotionEvent): Boolean {
    view.parent.requestDisallowInterceptTouchEvent(true)
    // Masking strips the pointer index bits, so ACTION_UP is matched for any pointer.
    if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
        view.parent.requestDisallowInterceptTouchEvent(false)
        // Hands control back to the parent and reports the tap as a click.
        textView.performClick()
    }
    // Returning false lets ScrollingMovementMethod still consume the event and scroll.
    return false
}
