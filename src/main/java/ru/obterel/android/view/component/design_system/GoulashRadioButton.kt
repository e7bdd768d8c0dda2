/*
 * Styles an AppCompat radio button like the design-system checkbox: a custom button drawable,
 * optional left and bottom padding and a font weight from GoulashComponentSettings, a state-aware
 * text color and no background. attrs defaults to null, so the button can be built in code, where
 * the settings reads fall back to their defaults.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import ru.goulash.pushkasushi.R

class GoulashRadioButton(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs) {

    init {
        applyDefaults()
        applyPaddingFromSettings(attrs)
        applyTypefaceFromSettings(attrs)
        applyTextColor()
        clearBackground()
    }

    private fun applyPaddingFromSettings(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GoulashComponentSettings, 0, 0)

        // When componentPadding is set, only left and bottom padding change. Top and right keep
        // their current values.
        if (typedArray.getBoolean(R.styleable.GoulashComponentSettings_componentPadding, false)) {
            setPadding(
                typedArray.resources.getDimensionPixelSize(R.dimen.default_padding_short),
                paddingTop,
                paddingRight,
                typedArray.resources.getDimensionPixelSize(R.dimen.default_padding_quart)
            )
        }

        typedArray.recycle()
    }

    private fun applyTextColor() {
        setTextColor(AppCompatResources.getColorStateList(context, R.color.goulash_components_text_color))
    }

    private fun applyTypefaceFromSettings(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GoulashComponentSettings, 0, 0)
        val styleValue = typedArray.getInt(R.styleable.GoulashComponentSettings_componentWeight, 0)
        // The componentWeight integer indexes RadioWeight.entries directly, with index 0 when the
        // attribute is absent, so the XML values must follow the enum order.
        val weight = RadioWeight.entries[styleValue]
        val typeface = when (weight) {
            RadioWeight.BOLD -> ResourcesCompat.getFont(context, R.font.raleway_bold)
            RadioWeight.REGULAR -> ResourcesCompat.getFont(context, R.font.raleway_regular)
        }

        setTypeface(typeface)
        typedArray.recycle()
    }

    private fun clearBackground() {
        // Drops the platform's default background, leaving only the button drawable and the text
        // to draw.
        setBackground(null)
    }

    private fun applyDefaults() {
        setButtonDrawable(R.drawable.goulash_radio_button)
    }
}
