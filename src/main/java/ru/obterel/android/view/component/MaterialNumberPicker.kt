/*
 * A NumberPicker with no added behaviour, built from a context and layout attributes.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

class MaterialNumberPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs)
