/*
 * Resolves colors with string overrides taken first from the map returned by
 * cache.getExtraHeaders(), then from the app's color resources. Each public method reads a fresh
 * copy of that map for every lookup. A non-empty override is parsed with Color.parseColor; a
 * missing map, key or empty value falls back to resources.
 */
package app.ui.swipe

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import ru.obterel.android.data.cache.AppCache

class ColorResolver(
    private val cache: AppCache,
    private val context: Context
) {
    /**
     * Several keys share one value string: SWITCH_DISABLED_COLOR and BUTTON_DISABLED_COLOR both
     * carry mono_200, so any lookup by value treats them alike.
     */
    enum class ColorKey(val value: String) {
        MAIN_COLOR("main_color"),
        CONTROL_COLOR_SECONDARY("control_color_secondary"),
        CONTROL_ON_COLOR_SECONDARY("control_on_color_secondary"),
        RADIO_DISABLED_COLOR("mono_600"),
        SWITCH_DISABLED_COLOR("mono_200"),
        BUTTON_DISABLED_COLOR("mono_200"),
        TEXT_DISABLED_COLOR("mono_400");
    }

    private fun getColorMap(): MutableMap<String, String>? {
        return cache.getExtraHeaders()?.toMutableMap()
    }

    fun getColor(color: Int): Int {
        // The resource id becomes its entry name, e.g. R.color.main_color becomes main_color, and
        // that name is the map key.
        return if (getColorMap()?.get(context.resources.getResourceEntryName(color)).isNullOrEmpty()) {
            ContextCompat.getColor(context, color)
        } else {
            Color.parseColor(getColorMap()?.get(context.resources.getResourceEntryName(color)) ?: "#ffffff")
        }
    }

    fun getColorByName(color: String): Int {
        // Unlike getColor, this method resolves a name without an override through getIdentifier.
        // An unknown name gives id 0, so ContextCompat.getColor throws and the catch returns
        // #ffffff parsed.
        return if (getColorMap()?.get(color).isNullOrEmpty()) {
            try {
                ContextCompat.getColor(context, context.resources.getIdentifier(color, "color", context.packageName))
            } catch (error: Exception) {
                Color.parseColor("#ffffff")
            }
        } else {
            Color.parseColor(getColorMap()?.get(color) ?: "#ffffff")
        }
    }
}
