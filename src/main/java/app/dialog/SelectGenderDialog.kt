/*
 * Bottom sheet with two gender choices that reports the pick as an Int and then closes. Each
 * option posts its code under RESULT_KEY to REQUEST_KEY listeners and then dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheet
import app.base.viewBinding
import ru.goulash.pushkasushi.R
import app.ui.binding.GenderSelectionBinding

class SelectGenderDialog : BaseBottomSheet() {

    private val binding by viewBinding(GenderSelectionBinding::bind)

    private fun setUpViews() = binding.run {
        male.setOnClickListener(::onMaleClick)
        female.setOnClickListener(::onFemaleClick)
    }

    private fun onMaleClick(view: View) {
        // The codes are 1 for the male option and 2 for the female option, and the listener maps
        // them back. These two handlers are the only places in this class that set a result.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to 1))
        dismiss()
    }

    private fun onFemaleClick(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to 2))
        dismiss()
    }

    override fun getLayoutResId() = R.layout.dialog_select_gender

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    companion object {
        const val REQUEST_KEY =
            "ru.goulash.pushkasushi.SelectGenderDialog.request_key"
        const val RESULT_KEY =
            "ru.goulash.pushkasushi.SelectGenderDialog.result_key"

        fun newInstance() = SelectGenderDialog()
    }

}
