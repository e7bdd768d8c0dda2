/*
 * Turns a BaseBottomSheet2 into a full-screen dialog with no title. The style is set in onCreate,
 * before the dialog is built. onCreateView then removes the title, makes the window transparent
 * and lets content draw behind system bars before the parent creates the view. The !! fails if no
 * dialog exists.
 */
package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.WindowCompat
import ru.goulash.pushkasushi.R

abstract class FullScreenDialogFragment : BaseBottomSheet2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppTheme_FullScreenDialog)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
