/*
 * Gives every section the same divider drawable, loaded once from resources, and a fixed 2 dp
 * offset.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.dpToPx
import ru.goulash.pushkasushi.R

/**
 * Section decoration that draws the same divider drawable for every section.
 */
class DividerDecoration(context: Context) : SectionDecoration() {
    private val divider: Drawable

    init {
        // The !! throws during construction if the drawable resource cannot be loaded.
        divider = ContextCompat.getDrawable(context, R.drawable.decor_divider)!!
    }

    override fun getSectionOffset(position: Int) = 2.dpToPx()

    override fun getHeaderSpacing() = super.getHeaderSpacing()

    /**
     * Position, bounds and child are ignored, and the same shared drawable instance is returned on
     * every call.
     */
    override fun getSectionDrawable(position: Int, sectionBounds: Rect, child: View): Drawable {
        return divider
    }
    
}
