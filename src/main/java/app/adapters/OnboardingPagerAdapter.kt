/*
 * Supplies the three onboarding pages. Each is a TutorialFragment built from its own image and
 * title, a white colour and the empty string resource. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
 * only the visible page reach the resumed state.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.di.injectors.TutorialFragment
import ru.goulash.pushkasushi.R

class OnboardingPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 3

    /**
     * Positions 0 and 1 get their own pages, and any other position falls through to the third
     * page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TutorialFragment.newInstance(
                R.drawable.onboarding_image_1,
                ru.velrovio.sdk.R.color.white,
                R.string.onboarding_title_1,
                R.string.empty
            )
            1 -> TutorialFragment.newInstance(
                R.drawable.onboarding_image_2,
                ru.velrovio.sdk.R.color.white,
                R.string.onboarding_title_2,
                R.string.empty
            )
            else -> TutorialFragment.newInstance(
                R.drawable.onboarding_image_3,
                ru.velrovio.sdk.R.color.white,
                R.string.onboarding_title_3,
                R.string.empty
            )
        }
    }
}
