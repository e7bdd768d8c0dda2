/*
 * Shows one tutorial page, with an image and a title read as resource ids from the fragment's
 * arguments. newInstance packs the ids into a Bundle under the companion's keys and attaches it to
 * a new fragment. onViewCreated reads them back with requireArguments, so the fragment must be
 * created through newInstance.
 */
package app.di.injectors

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.base.viewBinding
import ru.goulash.pushkasushi.R
import app.ui.binding.TutorialItemBinding

class TutorialFragment : BaseFragment() {
    override val layoutId: Int? = R.layout.fragment_tutorial

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs.
        setKeepState(false)
        super.onCreate(savedInstanceState)
    }

    private val binding by viewBinding(TutorialItemBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for an absent key; 0 is not a valid resource id, so the drawable lookup
        // fails.
        binding.tutorialImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                requireArguments().getInt(EXTRA_IMAGE)
            )
        )
        // The Int overload of setText resolves a string resource id.
        binding.tutorialTitleText.setText(
            requireArguments().getInt(
                EXTRA_TITLE
            )
        )
    }

    companion object {
        /**
         * The argument keys shared by newInstance and onViewCreated.
         */
        private const val EXTRA_IMAGE = "ru.goulash.pushkasushi.extra.IMAGE"
        private const val EXTRA_BACKGROUND = "ru.goulash.pushkasushi.extra.BACKGROUND"
        private const val EXTRA_TITLE = "ru.goulash.pushkasushi.extra.TITLE"
        private const val EXTRA_TEXT = "ru.goulash.pushkasushi.extra.TEXT"

        fun newInstance(
            @DrawableRes image: Int,
            @DrawableRes background: Int,
            @StringRes title: Int,
            @StringRes text: Int,
        ): TutorialFragment {
            // Stores all four ids under their keys in one Bundle.
            val args = bundleOf(
                EXTRA_IMAGE to image,
                EXTRA_BACKGROUND to background,
                EXTRA_TITLE to title,
                EXTRA_TEXT to text
            )

            return TutorialFragment().apply {
                arguments = args
            }
        }
    }
}
