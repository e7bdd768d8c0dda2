/*
 * Shows a promo event's catalog text as the label of a single button and shrinks the font for long
 * text. The event comes in through newInstance and is kept in a plain field rather than in the
 * arguments. It is read once, when the view is created.
 */
package app.di.injectors

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.base.viewBinding
import app.catalog.PromoEvent
import ru.goulash.pushkasushi.R
import app.ui.binding.GiftBinding

class DiscountTypeFragment : BaseFragment() {

    private val binding by viewBinding(GiftBinding::bind)
    private var promoEvent: PromoEvent? = null

    companion object {
        fun newInstance(
            promoEvent: PromoEvent?
        ) = DiscountTypeFragment().also {
            it.promoEvent = promoEvent
        }
    }

    override val layoutId: Int? = R.layout.fragment_discount_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle()
    }

    private fun updateTitle() {
        // Titles longer than 24 characters get a smaller font
        if ((promoEvent?.catalog?.text?.length ?: 0) > 24) {
            binding.textButton.setTextSize(14f)
        } else {
            binding.textButton.setTextSize(18f)

        }

        // Null text (no event or no catalog) clears the label; its length then counts as 0, so the
        // 18f size was chosen.
        binding.textButton.text = promoEvent?.catalog?.text
    }
}
