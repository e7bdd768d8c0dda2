/*
 * Recolors views as they are inflated, reading each view's tag as a color name and resolving it
 * through the ColorResolver. The interceptor lets the rest of the ViewPump chain build the view
 * first, then picks a branch by view type and writes tint lists, color filters or text colors onto
 * it before handing the same result back. For controls with checked or enabled states it builds
 * two-entry color state lists that pair a state-specific key with the tag's color. Views without a
 * tag pass through untouched.
 */
package ui.colortint

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.ui.createColorStateList
import app.ui.swipe.ColorResolver
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import ru.velrovio.sdk.R
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

/**
 * Every color lookup goes through colorPaletteHolder, by key name or by resource id; the resolved
 * ints are fixed into the view's tint lists at inflation time.
 */
class ColorTintInterceptor(private val colorPaletteHolder: ColorResolver) : Interceptor {

    /**
     * Runs once per inflated view and always returns the InflateResult from proceed, whether or
     * not anything was tinted.
     */
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        // Proceeding first means the tint is applied to the finished view, after the later
        // interceptors in the chain have run.
        val response = chain.proceed(chain.request())
        val v = response.view

        // A null view or a null tag ends the work here, so untagged views never reach the
        // resolver; branches that cast the tag with as String throw ClassCastException if it is
        // not a String.
        if (v?.tag == null) return response

        // Branch order matters because when takes the first match: ConstraintLayout and TabLayout
        // must precede ViewGroup, and the radio, switch, checkbox, button and EditText cases must
        // precede TextView, since each is a subclass of the later type. A view matching none of
        // the types is left as inflated.
        v.let { responseView ->
            when (responseView) {
                is ConstraintLayout -> {
                    // A ConstraintLayout gets a single-color background tint on every API level,
                    // without the API 21 special case of the generic ViewGroup branch.
                    val csl =
                        ColorStateList.valueOf(colorPaletteHolder.getColorByName(responseView.tag as String))

                    ViewCompat.setBackgroundTintList(responseView, csl)
                }
                is TabLayout -> {
                        // Normal and selected tab text both take the tag color, so selection is
                        // shown only by the indicator, which also takes that color.
                        responseView.let {
                            it.setTabTextColors(
                                colorPaletteHolder.getColorByName(it.tag as String),
                                colorPaletteHolder.getColorByName(it.tag as String)
                            )

                            it.setSelectedTabIndicatorColor(colorPaletteHolder.getColorByName(it.tag as String))
                        }
                }
                is ViewGroup -> {
                    responseView.let {
                        // Exactly API 21 gets a MULTIPLY color filter on the background drawable,
                        // where each channel becomes drawable × tag / 255, so a white background
                        // turns exactly into the tag color; every other level uses a background
                        // tint list.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                            it.background.setColorFilter(
                                colorPaletteHolder.getColorByName(it.tag as String),
                                PorterDuff.Mode.MULTIPLY
                            )
                        } else {
                            val csl = ColorStateList.valueOf(
                                colorPaletteHolder.getColorByName(it.tag as String)
                            )
                            ViewCompat.setBackgroundTintList(it, csl)
                        }
                    }
                }
                is AppCompatRadioButton -> {
                    responseView.let {
                        // Only the MAIN_COLOR tag is handled for radio buttons; the comparison
                        // needs no cast, so any other tag leaves the button as inflated.
                        if (it.tag == ColorResolver.ColorKey.MAIN_COLOR.value) {
                            // Unchecked pairs with RADIO_DISABLED_COLOR and checked with the main
                            // color; createColorStateList combines the two pairs into the button
                            // tint.
                            val d1 = Pair(
                                intArrayOf(-android.R.attr.state_checked),
                                colorPaletteHolder.getColorByName(ColorResolver.ColorKey.RADIO_DISABLED_COLOR.value)
                            )

                            val d2 = Pair(
                                intArrayOf(android.R.attr.state_checked),
                                colorPaletteHolder.getColorByName(it.tag as String)
                            )

                            it.buttonTintList = createColorStateList(d1, d2)
                        }
                    }
                }
                is SwitchCompat -> {
                    responseView.let {
                        // Same pattern as the radio button, but with SWITCH_DISABLED_COLOR for the
                        // unchecked state, and applied only to the track; the thumb tint is not
                        // changed here.
                        if (it.tag == ColorResolver.ColorKey.MAIN_COLOR.value) {
                            val d1 = Pair(
                                intArrayOf(-android.R.attr.state_checked),
                                colorPaletteHolder.getColorByName(ColorResolver.ColorKey.SWITCH_DISABLED_COLOR.value)
                            )

                            val d2 = Pair(
                                intArrayOf(android.R.attr.state_checked),
                                colorPaletteHolder.getColorByName(responseView.tag as String)
                            )

                            it.trackTintList = createColorStateList(d1, d2)
                        }
                    }
                }
                is AppCompatCheckBox -> {
                    responseView.let {
                        if (it.tag == ColorResolver.ColorKey.MAIN_COLOR.value) {
                            // A ColorStateList returns the color of the first spec the view's
                            // states satisfy, so an unchecked box takes index 0 of the colors and
                            // a checked one index 1.
                            val states = arrayOf(
                                intArrayOf(-android.R.attr.state_checked), // unchecked
                                intArrayOf(android.R.attr.state_checked) // checked
                            )

                            // The button drawable is RADIO_DISABLED_COLOR when unchecked and white
                            // when checked, while the background list below is transparent when
                            // unchecked and the main color when checked.
                            val colors = intArrayOf(
                                colorPaletteHolder.getColorByName(ColorResolver.ColorKey.RADIO_DISABLED_COLOR.value),
                                colorPaletteHolder.getColor(R.color.white)
                            )

                            val checkBoxColorStateList =
                                ColorStateList(states, colors)


                            val states1 = arrayOf(
                                intArrayOf(-android.R.attr.state_checked), // unchecked
                                intArrayOf(android.R.attr.state_checked) // checked
                            )

                            val colors1 = intArrayOf(
                                colorPaletteHolder.getColor(R.color.transparent),
                                colorPaletteHolder.getColorByName(it.tag as String)
                            )

                            val backgroundColorStateList =
                                ColorStateList(states1, colors1)

                            it.buttonTintList = checkBoxColorStateList
                            // setBackgroundTintList is the View method, so this list tints the
                            // view's own background rather than the button drawable set just
                            // above.
                            it.setBackgroundTintList(backgroundColorStateList)
                        } else if (it.tag == ColorResolver.ColorKey.TEXT_DISABLED_COLOR.value) {
                            val states = arrayOf(
                                intArrayOf(-android.R.attr.state_enabled), // disabled
                                intArrayOf(android.R.attr.state_enabled) // enabled
                            )

                            val colors = intArrayOf(
                                colorPaletteHolder.getColor(R.color.white),
                                colorPaletteHolder.getColor(R.color.white)
                            )

                            val checkBoxColorStateList =
                                ColorStateList(states, colors)

                            it.buttonTintList = checkBoxColorStateList

                            val states1 = arrayOf(
                                intArrayOf(-android.R.attr.state_enabled), // disabled
                                intArrayOf(android.R.attr.state_enabled) // enabled
                            )

                            val colors1 = intArrayOf(
                                colorPaletteHolder.getColorByName(ColorResolver.ColorKey.TEXT_DISABLED_COLOR.value),
                                colorPaletteHolder.getColorByName(ColorResolver.ColorKey.MAIN_COLOR.value)
                            )

                            val backgroundColorStateList =
                                ColorStateList(states1, colors1)

                            it.setBackgroundTintList(backgroundColorStateList)
                        }
                    }
                }
                is MaterialButton -> {
                        responseView.let {
                            // MaterialButton handles three tags, each keyed on state_enabled so a
                            // disabled button switches to the disabled colors; any other tag
                            // leaves the button unchanged.
                            if (it.tag == ColorResolver.ColorKey.MAIN_COLOR.value) {
                                val d1 = Pair(
                                    intArrayOf(-android.R.attr.state_enabled),
                                    colorPaletteHolder.getColorByName(ColorResolver.ColorKey.BUTTON_DISABLED_COLOR.value)
                                )

                                val d2 = Pair(
                                    intArrayOf(android.R.attr.state_enabled),
                                    colorPaletteHolder.getColorByName(it.tag as String)
                                )

                                // Only the background is tinted for the main-color tag; text and
                                // icon keep their inflated colors.
                                it.backgroundTintList = createColorStateList(d1, d2)

                            } else if (it.tag == ColorResolver.ColorKey.CONTROL_COLOR_SECONDARY.value) {
                                // A secondary-control button takes BUTTON_DISABLED_COLOR when
                                // disabled and the tag color when enabled as background, and
                                // CONTROL_ON_COLOR_SECONDARY for its icon and enabled text.
                                val d1 = Pair(
                                    intArrayOf(-android.R.attr.state_enabled),
                                    colorPaletteHolder.getColorByName(ColorResolver.ColorKey.BUTTON_DISABLED_COLOR.value)
                                )

                                val d2 = Pair(
                                    intArrayOf(android.R.attr.state_enabled),
                                    colorPaletteHolder.getColorByName(it.tag as String)
                                )

                                it.backgroundTintList = createColorStateList(d1, d2)
                                // The icon tint is one color for every state, unlike the
                                // background and text lists.
                                it.iconTint = ColorStateList.valueOf(
                                    colorPaletteHolder.getColorByName(ColorResolver.ColorKey.CONTROL_ON_COLOR_SECONDARY.value)
                                )

                                // Disabled text uses TEXT_DISABLED_COLOR, so a disabled button's
                                // background and label fall back to two separate disabled keys.
                                val dt1 = Pair(
                                    intArrayOf(-android.R.attr.state_enabled),
                                    colorPaletteHolder.getColorByName(ColorResolver.ColorKey.TEXT_DISABLED_COLOR.value)
                                )

                                val dt2 = Pair(
                                    intArrayOf(android.R.attr.state_enabled),
                                    colorPaletteHolder.getColorByName(ColorResolver.ColorKey.CONTROL_ON_COLOR_SECONDARY.value)
                                )
                                it.setTextColor(createColorStateList(dt1, dt2))
                            } else if (it.tag == ColorResolver.ColorKey.CONTROL_ON_COLOR_SECONDARY.value) {
                                // The on-secondary tag recolors only text and icon and leaves the
                                // background as inflated; text is TEXT_DISABLED_COLOR when
                                // disabled and the tag color when enabled, and the icon keeps the
                                // tag color in every state.
                                val d1 = Pair(
                                    intArrayOf(-android.R.attr.state_enabled),
                                    colorPaletteHolder.getColorByName(ColorResolver.ColorKey.TEXT_DISABLED_COLOR.value)
                                )

                                val d2 = Pair(
                                    intArrayOf(android.R.attr.state_enabled),
                                    colorPaletteHolder.getColorByName(it.tag as String)
                                )

                                it.setTextColor(createColorStateList(d1, d2))
                                it.iconTint =
                                    ColorStateList.valueOf(colorPaletteHolder.getColorByName(it.tag as String))
                            }
                        }

                }
                is EditText -> {
                        responseView.let {
                            // The tag goes straight to the resolver with no ColorKey check, and
                            // text and hint get the same color, so a hint is not visually set
                            // apart from entered text by this branch.
                            it.setTextColor(
                                colorPaletteHolder.getColorByName(
                                    it.tag as String
                                )
                            )

                            it.setHintTextColor(
                                colorPaletteHolder.getColorByName(
                                    it.tag as String
                                )
                            )
                        }
                }
                is TextView -> {
                        responseView.let {
                            // Plain TextViews act on two tags only: MAIN_COLOR sets the text
                            // color, CONTROL_ON_COLOR_SECONDARY sets only the link color, and any
                            // other tag changes nothing.
                            if (it.tag == ColorResolver.ColorKey.MAIN_COLOR.value) {
                                it.setTextColor(colorPaletteHolder.getColorByName(it.tag as String))
                            } else if (it.tag == ColorResolver.ColorKey.CONTROL_ON_COLOR_SECONDARY.value) {
                                it.setLinkTextColor(colorPaletteHolder.getColorByName(it.tag as String))
                            }
                        }
                    }
                is ImageView -> {
                    responseView.let {
                        // Like EditText, ImageView and ProgressBar use whatever color the tag
                        // names without checking it against the ColorKey values, as a single color
                        // for all states.
                        it.imageTintList = ColorStateList.valueOf(
                            colorPaletteHolder.getColorByName(it.tag as String)
                        )
                    }
                }
                is ProgressBar -> {
                    responseView.let {
                        // Both progress and indeterminate tints are set, so the color shows
                        // whether the bar runs in determinate or indeterminate mode.
                        it.progressTintList =
                            ColorStateList.valueOf(colorPaletteHolder.getColorByName(it.tag as String))
                        it.indeterminateTintList =
                            ColorStateList.valueOf(colorPaletteHolder.getColorByName(it.tag as String))
                    }
                }
            }
        }



        // The same InflateResult is returned; only properties of its view were changed, so the
        // later inflation steps receive the tinted view.
        return response
    }
}
