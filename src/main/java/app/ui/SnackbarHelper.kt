/*
 * Shows a top-aligned custom Snackbar from a fragment, with a background colour chosen by the kind
 * of message. The public methods pick a drawable: green for success, red for errors and for string
 * resources. All of them go through showSnackbar, which inflates ToastErrorBinding and swaps it
 * into the Snackbar's layout. It then moves that layout below the system bars and makes a tap
 * dismiss it.
 */
package app.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui.binding.ToastErrorBinding
import com.google.android.material.snackbar.Snackbar
import ru.velrovio.sdk.R

object SnackbarHelper {

    /**
     * The fragment must be attached, since requireContext, requireDialog and requireActivity throw
     * otherwise.
     */
    private fun showSnackbar(fragment: Fragment, text: CharSequence, duration: Int, bgRes: Int) {

        val inflater = LayoutInflater.from(fragment.requireContext())
        val customViewBinding = ToastErrorBinding.inflate(inflater).apply {
            toastMessage.text = text
            root.setBackgroundResource(bgRes)
        }
        val rootView: View = when {
            fragment is DialogFragment -> {
                // A DialogFragment anchors to its dialog's window so the message draws above the
                // dialog. If the dialog has no window, nothing is shown.
                fragment.requireDialog().window?.decorView?.rootView ?: return
            }
            else -> {
                fragment.requireActivity().window.decorView.rootView
            }
        }
        // Snackbar.make walks up from rootView to a suitable parent, and that parent decides which
        // layout params type the branches below see.
        val snackbar = Snackbar.make(
            rootView,
            text,
            duration
        )

        (snackbar.view as? Snackbar.SnackbarLayout)?.let { snackbarLayout ->
            snackbarLayout.apply {
                // The default content is dropped and the background made transparent, so only the
                // custom view and its bgRes drawable are visible.
                removeAllViews()
                setBackgroundColor(ContextCompat.getColor(rootView.context, R.color.transparent))
                addView(customViewBinding.root)
            }

            val androidLayoutParams = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
            when (androidLayoutParams) {
                is FrameLayout.LayoutParams -> {
                    androidLayoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
                is CoordinatorLayout.LayoutParams -> {
                    androidLayoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
            }
            androidLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val insets =
                ViewCompat.getRootWindowInsets(rootView)?.getInsets(WindowInsetsCompat.Type.systemBars())
            if (insets != null) {
                // The top margin is the system-bar inset plus the oversize margin. With no insets
                // available, the existing margin stays.
                val marginTop = insets.top + fragment.resources.getDimensionPixelSize(ru.goulash.pushkasushi.R.dimen.default_margin_oversize)
                androidLayoutParams.setMargins(
                    androidLayoutParams.leftMargin,
                    marginTop,
                    androidLayoutParams.rightMargin,
                    androidLayoutParams.bottomMargin
                )
            }
            snackbarLayout.layoutParams = androidLayoutParams
            // Tapping the custom view dismisses the message before duration runs out.
            customViewBinding.root.setOnClickListener {
                dismissSnackbar(snackbar, it)
            }
            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
            snackbar.show()
        }
    }

    private fun dismissSnackbar(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    fun showSuccess(fragment: Fragment, text: CharSequence, duration: Int) {
        showSnackbar(
            fragment,
            text,
            duration,
            ru.goulash.pushkasushi.R.drawable.rectangle_green
        )
    }

    fun showSnackbarWithBackground(fragment: Fragment, text: CharSequence, duration: Int, bgRes: Int) {
        showSnackbar(fragment, text, duration, bgRes)
    }

    /**
     * Resource text is always shown with the error background.
     */
    fun showResourceText(fragment: Fragment, @StringRes resId: Int, duration: Int) {
        val errorText = fragment.resources.getText(resId)
        showError(fragment, errorText, duration)
    }

    fun showError(fragment: Fragment, text: CharSequence, duration: Int) {
        showSnackbar(
            fragment,
            text,
            duration,
            ru.goulash.pushkasushi.R.drawable.rectangle_red
        )
    }


}
