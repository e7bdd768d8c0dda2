/*
 * A promo-code field that starts as a tappable hint and expands into an edit box with clear and
 * submit buttons. Inflation and all listener wiring happen once in the constructor. The text
 * watcher is the one place that toggles the clear button, the submit button's enabled state and
 * the border tint. Submit hands the current text to the OnApplyListener last registered through
 * setOnApplyPromoClickListener, and does nothing if none was set.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.ui.binding.PromoInputBinding

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import ru.goulash.pushkasushi.R

class PromoInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callback that receives the field text, untrimmed, when the submit button is pressed.
     */
    interface OnApplyListener {
        fun onApply(text: String)
    }

    private var listener: OnApplyListener? = null
    private var binding: PromoInputBinding? = null

    init {
        // Attaches the inflated layout to this view; it must run before setupListeners, whose
        // lambdas rely on binding being non-null for their !! accesses.
        binding = PromoInputBinding.inflate(LayoutInflater.from(context), this, true)
        setupListeners()
    }

    private fun setupListeners() {
        // Tapping the hint swaps it for the input and label, then focuses the field and raises the
        // keyboard.
        binding?.startPromoHint?.setOnClickListener { v: View ->
            binding!!.startPromoHint.visibility = GONE
            binding!!.promoInputLayout.visibility = VISIBLE
            binding!!.label.visibility = VISIBLE
            showKeyboard(binding!!.promoEditText)
        }

        binding?.promoEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing here
            }

            override fun afterTextChanged(s: Editable?) {
                // Every change lands here, including setText("") from the clear button: non-empty
                // text shows the clear button and enables submit, and empty text hides the button
                // and disables submit.
                val enableClear = s.toString().isNotEmpty()

                binding!!.clearTextButton.visibility = if (enableClear) VISIBLE else GONE
                binding!!.submitPromoButton.isEnabled = enableClear
                updateBorder(true)
            }
        })

        binding?.clearTextButton?.setOnClickListener { v: View ->
            binding!!.promoEditText.setText("")
        }

        binding?.submitPromoButton?.setOnClickListener { v: View ->
            listener?.onApply(binding!!.promoEditText.getText().toString())
        }
    }

    private fun showKeyboard(text: EditText) {
        // The field is focused first because the input method shows the keyboard for the focused
        // view.
        text.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(text, 0)
    }

    fun updateBorder(hasText: Boolean) {
        val border: Drawable?

        border = ContextCompat.getDrawable(context, R.drawable.background_border_promo_input)

        // true tints the border with mono_300 and false with color_red; SRC_ATOP keeps the
        // drawable's shape and replaces its colour.
        if (hasText) {
            border?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ResourcesCompat.getColor(resources, R.color.mono_300, null),
                BlendModeCompat.SRC_ATOP
            )
        } else {
            border?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ResourcesCompat.getColor(resources, R.color.color_red, null),
                BlendModeCompat.SRC_ATOP
            )
        }
        binding?.promoViewGroup?.background = border
    }

    fun setOnApplyPromoClickListener(listener: OnApplyListener) {
        this.listener = listener
    }
}
