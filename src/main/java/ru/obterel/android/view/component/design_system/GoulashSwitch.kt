/*
 * Sizes an AppCompat switch from the switchSize attribute of GoulashSwitchSettings and removes its
 * background.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import ru.goulash.pushkasushi.R

class GoulashSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    init {
        setSwitchSize(attrs)
        clearBackground()
    }

    private fun clearBackground() {
        setBackground(null)
    }

    private fun setSwitchSize(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GoulashSwitchSettings, 0, 0)
        val styleValue =
            typedArray.getInt(R.styleable.GoulashSwitchSettings_switchSize, 0)
        // A missing attribute gives index 0, and the XML values must match SwitchSize's ordinal
        // order.
        val size = SwitchSize.entries[styleValue]

        // L and M set a minimum width plus matching thumb and track drawables. Any other size
        // keeps the SwitchCompat defaults.
        when (size) {
            SwitchSize.L -> {
                switchMinWidth = typedArray.resources.getDimensionPixelSize(R.dimen.switch_size_l)
                setThumbResource(R.drawable.goulash_thumb_size_l)
                setTrackResource(R.drawable.goulash_toggle_size_l)
            }
            SwitchSize.M -> {
                switchMinWidth = typedArray.resources.getDimensionPixelSize(R.dimen.switch_size_m)
                setThumbResource(R.drawable.goulash_thumb_size_m)
                setTrackResource(R.drawable.goulash_toggle_size_m)
            }
            else -> {}
        }

        typedArray.recycle()
    }
}
