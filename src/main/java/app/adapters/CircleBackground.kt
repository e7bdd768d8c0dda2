/*
 * Public extension that sets the circle_grey drawable as the image view's background through a
 * private helper.
 */
package app.adapters

import androidx.appcompat.widget.AppCompatImageView
import ru.goulash.pushkasushi.R

fun AppCompatImageView.applyCircleBackground() = setCircleBackground()

private fun AppCompatImageView.setCircleBackground() {
    setBackgroundResource(R.drawable.circle_grey)
}
