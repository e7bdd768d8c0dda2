/*
 * Styles an AppCompat checkbox for the design system. The constructor sets a custom button
 * drawable and background and a state-aware text color, then reads GoulashComponentSettings twice:
 * once for optional padding and once for font weight. Each read obtains and recycles its own typed
 * array.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.goulash.pushkasushi.R

class GoulashCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {

    init {
        applyDefaults()
        applyTextColor()
        applyPaddingFromSettings(attrs)
        applyTypefaceFromSettings(attrs)
    }

    private fun applyPaddingFromSettings(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoulashComponentSettings, 0, 0)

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
        // Uses a color state list, so the text color can change with the view's state.
        setTextColor(AppCompatResources.getColorStateList(context, R.color.goulash_components_text_color))
    }

    private fun applyTypefaceFromSettings(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoulashComponentSettings, 0, 0)
        val styleValue = typedArray.getInt(R.styleable.GoulashComponentSettings_componentWeight, 0)
        // The componentWeight integer indexes CheckBoxWeight.entries directly, so the XML values
        // must follow the enum order, and a missing attribute picks index 0. The when is
        // exhaustive, so each new constant needs a font branch.
        val weight = CheckBoxWeight.entries[styleValue]
        val typeface = when (weight) {
            CheckBoxWeight.BOLD -> ResourcesCompat.getFont(context, R.font.raleway_bold)
            CheckBoxWeight.REGULAR -> ResourcesCompat.getFont(context, R.font.raleway_regular)
        }

        setTypeface(typeface)
        typedArray.recycle()
    }

    private fun applyDefaults() {
        setButtonDrawable(R.drawable.goulash_checkbox)
        // Replaces the platform background with the drawable resolved from a color resource in
        // another library's R class.
        setBackground(ContextCompat.getDrawable(context, ru.velrovio.sdk.R.color.transparent))
    }
}
