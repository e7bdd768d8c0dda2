/*
 * Bottom sheet that shows a set product's title, description and nutrition values, taken from a
 * CatalogItemModel.SetProduct in the arguments. onCreateDialog lets the sheet size itself to its
 * content. onViewCreated fills the views and hides the parts that have nothing to show.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.base.BaseBottomSheet2
import app.base.viewBinding
import app.catalog.CatalogItemModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.goulash.pushkasushi.R
import app.ui.binding.NutritionDialogBinding

class SetProductDialog : BaseBottomSheet2() {
    private val binding by viewBinding(NutritionDialogBinding::bind)

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getLayoutResId() = R.layout.dialog_set_product

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base dialog is a BottomSheetDialog and throws otherwise.
        // isFitToContents makes the expanded sheet only as tall as its content.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.isFitToContents = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws a NullPointerException when the sheet was created without newInstance,
        // because this model must be present.
        val setProduct = requireArguments().getParcelable<CatalogItemModel.SetProduct>(ARG_MODEL)!!

        // Clears any minimum height so that a short item leaves no empty space below the content.
        view.minimumHeight = 0
        binding.tvTitle.setText(setProduct.title)

        val content = setProduct.content
        if (content.isEmpty()) {
            binding.tvDesc.visibility = View.GONE
        } else {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.setText(setProduct.content)
        }

        // The nutrition block is shown only if at least one value is present
        val info = setProduct.info
        // && binds tighter than ||, so this reads as info == null || (all four fields empty). For
        // example, with kcal "250" and the other three empty, the block is shown and those three
        // fields stay blank.
        if (info == null || info.kcal.isEmpty()
            && info.proteins.isEmpty()
            && info.fats.isEmpty()
            && info.carbohydrates.isEmpty()
        ) {
            binding.layoutConsist.visibility = View.GONE
        } else {
            binding.layoutConsist.visibility = View.VISIBLE
            binding.tvKcal.setText(info.kcal)
            binding.tvProteins.setText(info.proteins)
            binding.tvFats.setText(info.fats)
            binding.tvCarbohydrates.setText(info.carbohydrates)
        }

        binding.closeImage.setOnClickListener(::onCloseClick)
    }

    companion object {
        private const val ARG_MODEL = "arg_model"

        fun newInstance(model: CatalogItemModel.SetProduct) =
            SetProductDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MODEL, model)
                }
            }
    }

}
