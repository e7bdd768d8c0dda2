package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import ru.goulash.pushkasushi.R

/**
 * Toolbar whose title is set from app:title or titleText, with an optional close button.
 */
class GoulashToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    var titleText: CharSequence?
        get() = title
        set(value) {
            title = value
        }

    /**
     * Shows the close icon in the navigation slot; a tap on it calls the listener.
     */
    fun setOnCloseClickListener(listener: View.OnClickListener) {
        setNavigationIcon(R.drawable.ic_close)
        setNavigationOnClickListener(listener)
    }
}
