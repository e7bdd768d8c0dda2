/*
 * A TextInputLayout subclass that adds no behaviour, built from a context and layout attributes.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class GoulashTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs)
