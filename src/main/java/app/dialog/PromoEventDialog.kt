/*
 * Bottom sheet that shows the PromoEvent passed in its arguments: a title, a description that is
 * hidden when blank, and a child fragment chosen by the catalog type and placed in promoContainer.
 * For discount and dish types, the select button is rebound to a plain dismiss. For gift types it
 * goes through onApplyClick, which either dismisses or asks the tagged gift fragment to apply its
 * changes. Removing the promo posts its id under ARG_PROMO_ID on REQUEST_KEY, and
 * dismissWithoutResult posts an empty bundle on the same key.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheet2
import app.base.viewBinding
import app.catalog.PromoEvent
import app.di.injectors.ChangeApplier
import app.di.injectors.DishTypeFragment
import app.di.injectors.DiscountTypeFragment
import ru.goulash.pushkasushi.R
import app.ui.binding.PromoSelectionBinding
import ru.obterel.android.view.component.PromoEventCard.PromoType
import ru.obterel.android.view.fragment.GiftTypeFragment

class PromoEventDialog : BaseBottomSheet2() {

    private val binding by viewBinding({PromoSelectionBinding.bind(it)})
    private var promoEvent: PromoEvent? = null

    override fun getLayoutResId(): Int = R.layout.dialog_promo_event

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read in onCreate so it is set before onViewCreated runs. A missing argument leaves it
        // null, so the sheet shows no title and no child fragment.
        promoEvent = requireArguments().getParcelable(EXTRA_PROMO_EVENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.promoCancelBtn.setOnClickListener { onGiftCloseClick(it) }
        binding.selectButton.setOnClickListener { onApplyClick(it) }

        binding.promoTitle.text = promoEvent?.title
        binding.promoDescription.text = promoEvent?.description
            .also {
                binding.promoDescription.isVisible = !it.isNullOrBlank()
            }

        binding.notUsePromoButton.setOnClickListener { onRemovePromoClick(it) }
        binding.notUsePromoButton.text = getString(R.string.remove_promo)

        // After recreation the child manager restores the earlier child fragment, so the show
        // functions add one only when promoContainer is empty.
        val type = promoEvent?.catalog?.type
        // Runs after the select button's listener is set, so the show functions can replace it. A
        // null or unknown type matches no branch: the container stays empty and the button keeps
        // onApplyClick, which then does nothing.
        when {
            type == PromoType.DISCOUNT.getType() -> showDiscountView(promoEvent)
            type == PromoType.GIFT.getType() -> showGiftView()
            type == PromoType.UNSELECTED_GIFT.getType() -> showGiftView()
            type == PromoType.DISH.getType() -> showDishView()
        }
    }

    private fun onGiftCloseClick(view: View) {
        dismiss()
    }

    private fun onDiscountCloseClick(view: View) {
        dismiss()
    }

    private fun onDishCloseClick(view: View) {
        dismiss()
    }

    private fun showDiscountView(promoEvent: PromoEvent?) {
        binding.selectButton.setOnClickListener(::onDiscountCloseClick)
        binding.selectButton.text = getString(R.string.back)

        if (childFragmentManager.findFragmentById(R.id.promoContainer) != null) return
        childFragmentManager.beginTransaction()
            .add(R.id.promoContainer, DiscountTypeFragment.newInstance(promoEvent))
            .commit()
    }

    private fun showGiftView() {
        // With exactly one gift the button reads "back", which matches onApplyClick simply
        // dismissing. With three gifts, or a null list (null size is not 1), it reads save_change
        // and applying is delegated.
        binding.selectButton.text = if (promoEvent?.banner?.items?.size == 1) {
            getString(R.string.back)
        } else {
            getString(R.string.save_change)
        }

        if (childFragmentManager.findFragmentById(R.id.promoContainer) != null) return
        // The gift fragment is the only child added with a tag, because onApplyClick looks it up
        // by GIFT_TYPE_TAG.
        childFragmentManager.beginTransaction()
            .add(R.id.promoContainer, GiftTypeFragment.newInstance(promoEvent), GIFT_TYPE_TAG)
            .commit()
    }

    private fun showDishView() {
        binding.selectButton.setOnClickListener(::onDishCloseClick)
        binding.selectButton.text = getString(R.string.back)

        if (childFragmentManager.findFragmentById(R.id.promoContainer) != null) return
        childFragmentManager.beginTransaction()
            .add(R.id.promoContainer, DishTypeFragment.newInstance(promoEvent))
            .commit()
    }

    private fun onApplyClick(view: View) {
        val type = promoEvent?.catalog?.type
        when {
            // Empty because showDiscountView replaced this button's listener, so this branch is
            // normally not reached; the same holds for dish.
            type == PromoType.DISCOUNT.getType() -> {
            }
            type == PromoType.GIFT.getType() -> {
                val gifts = promoEvent?.banner?.items
                if (gifts?.size == 1) {
                    // Подарок единственный => просто закрываем диалог
                    dismiss()
                } else {
                    (childFragmentManager.findFragmentByTag(GIFT_TYPE_TAG) as? ChangeApplier)?.apply()
                }
            }
            // Always delegates, even with one gift. If the tagged fragment is missing or is not a
            // ChangeApplier, the safe cast gives null and nothing happens.
            type == PromoType.UNSELECTED_GIFT.getType() -> (childFragmentManager.findFragmentByTag(GIFT_TYPE_TAG) as? ChangeApplier)?.apply()
            type == PromoType.DISH.getType() -> {
            }
        }
    }

    private fun onRemovePromoClick(view: View) {
        promoEvent?.let {
            // A result is posted only when there is an event, but the sheet is dismissed either
            // way.
            setFragmentResult(REQUEST_KEY, bundleOf(ARG_PROMO_ID to it.id))
        }
        dismiss()
    }

    fun dismissWithoutResult() {
        // The listener can tell this apart from a removal because ARG_PROMO_ID is absent from the
        // bundle.
        setFragmentResult(REQUEST_KEY, bundleOf())
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "ru.goulash.pushkasushi.PromoEventDialog.REQUEST_KEY"
        const val ARG_PROMO_ID = "ru.goulash.pushkasushi.PromoEventDialog.ARG_PROMO_ID"

        private const val EXTRA_PROMO_EVENT = "ru.goulash.pushkasushi.PromoEventDialog.EXTRA_PROMO_EVENT"
        private const val GIFT_TYPE_TAG = "GiftTypeFragment"

        fun newInstance(promoEvent: PromoEvent): PromoEventDialog {
            // Kept in the fragment arguments, so onCreate can read the event again after the
            // dialog is recreated.
            val args = bundleOf(EXTRA_PROMO_EVENT to promoEvent)
            return PromoEventDialog().apply {
                arguments = args
            }
        }
    }
}
