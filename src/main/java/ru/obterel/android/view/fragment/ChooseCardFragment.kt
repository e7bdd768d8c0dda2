/*
 * Collects a new card's number, expiry, CVV and holder name in a bottom sheet. The pay button
 * hands the raw field texts and the save checkbox to ChooseCardPresenter. The presenter answers
 * with one of three calls: a field error for showPromo, a price for the button, or the accepted
 * card, which showProductCard posts as a fragment result before closing the sheet.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheet
import app.base.viewBinding
import app.catalog.CardModel
import app.di.CheckoutInjector
import app.di.MainInjector
import app.model.CardFieldError
import app.mvp.view.FilterView
import app.ui.binding.CardPaymentFormBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.ChooseCardPresenter

/**
 * The form of a new bank card; the card goes back through the "choose_card" result.
 */
class ChooseCardFragment : BaseBottomSheet(), FilterView {

    @InjectPresenter
    lateinit var presenter: ChooseCardPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding by viewBinding(CardPaymentFormBinding::bind)

    override fun getLayoutResId() = R.layout.card_payment_form

    override fun onCreate(savedInstanceState: Bundle?) {
        // The same sheet serves both flows: it injects from a checkout component when one is in
        // reach and from the main component otherwise, in either case before super.onCreate.
        if (findComponent() is CheckoutInjector) getComponent(CheckoutInjector::class.java).inject(this)
        else getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paymentButton.setOnClickListener {
            presenter.submitCard(binding.cardNumberET.text.toString(), binding.cardDateMonthYearET.text.toString(), binding.cardCvvET.text.toString(),
                binding.cardholderNameET.text.toString(), binding.cardSaveCheckBox.isChecked)
        }
    }

    override fun showPromo(promo: CardFieldError) {
        val fields = listOf(binding.cardNumberTil, binding.cardDateMonthYearTil, binding.cardCvvTil, binding.cardholderNameTil)
        // Earlier errors are cleared first, so only one field shows an error at a time.
        fields.forEach { it.error = null }
        // This when has no else branch, so a new CardFieldError kind fails to compile until it
        // gets a field here.
        val field = when (promo) {
            is CardFieldError.CardNumber -> binding.cardNumberTil
            is CardFieldError.CardExpDate -> binding.cardDateMonthYearTil
            is CardFieldError.CardCVV -> binding.cardCvvTil
            is CardFieldError.CardHolder -> binding.cardholderNameTil
        }
        // isEmptyError selects emptyFieldError; otherwise inputFieldError is shown.
        field.error = getString(if (promo.isEmptyError) promo.emptyFieldError else promo.inputFieldError)
    }

    override fun showPrice(price: Float) {
        // toInt drops the fraction, so 499.99 shows as 499.
        binding.paymentButton.text = getString(R.string.choose_card_pay, price.toInt())
    }

    override fun showProductCard(cardModel: CardModel) {
        setFragmentResult(REQUEST_KEY, bundleOf(CARD to cardModel))
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "choose_card"
        const val CARD = "card"
    }
}
