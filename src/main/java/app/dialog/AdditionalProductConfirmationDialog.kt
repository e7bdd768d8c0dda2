/*
 * Shows a confirmation bottom sheet for an additional product and reports the user's choice to
 * listeners on REQUEST_KEY. newInstance stores the group title in the arguments. onViewCreated
 * wires the buttons and fills the subtitle from that title. Each button posts a Boolean under
 * ARG_SCREEN and then dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheet
import app.base.viewBinding
import ru.goulash.pushkasushi.R
import app.ui.binding.PromoSubmitBinding

class AdditionalProductConfirmationDialog : BaseBottomSheet() {

    private val binding by viewBinding(PromoSubmitBinding::bind)

    private fun setUpViews() = binding.run {
        submitButton.setOnClickListener(::onConfirmClick)
        backButton.setOnClickListener(::onCancelClick)

        // A missing argument and a non-String value both give null, and then the subtitle keeps
        // the text the layout defines.
        val groupTitle =
            requireArguments().get(ARG_SCREEN_NAV) as? String

        if (groupTitle != null) {
            subTitle.setText(
                getString(R.string.dialog_additional_product_subtitle, groupTitle)
            )
        }
    }

    private fun onConfirmClick(view: View) {
        // The listener reads ARG_SCREEN as true here; cancel posts false under the same key, and
        // both results are set before dismiss.
        setFragmentResult( REQUEST_KEY, bundleOf(ARG_SCREEN to true))
        dismiss()
    }

    private fun onCancelClick(view: View) {
        setFragmentResult( REQUEST_KEY, bundleOf(ARG_SCREEN to false))
        dismiss()
    }


    override fun getLayoutResId(): Int = R.layout.dialog_additional_product_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    companion object {
        const val REQUEST_KEY =
            "ru.goulash.pushkasushi.ConfirmationAdditionalProductDialog.REQUEST_KEY"

        const val ARG_SCREEN =
            "ru.goulash.pushkasushi.ConfirmationAdditionalProductDialog.ARG_SCREEN"

        private const val ARG_SCREEN_NAV  =
            "ru.goulash.pushkasushi.ConfirmationAdditionalProductDialog.ARG_SCREEN_NAV"


        /**
         * Create the dialog through this method rather than the constructor, because setUpViews
         * calls requireArguments, which throws when no arguments were set.
         */
        fun newInstance(groupTitle: String) =
            AdditionalProductConfirmationDialog().apply {
                arguments = bundleOf(ARG_SCREEN_NAV to groupTitle)
            }
    }
}
