package ru.obterel.android.view.component.stories

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Pager of the onboarding stories. Taps are selected by the screen's touch listener; swiping stays
 * as in ViewPager.
 */
class SelectiveViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
