/*
 * Lets a customer paying cash pick the banknote to get change from, or none. The presenter
 * supplies the amount and the banknotes through showRating. Each chip and the no-change button
 * call setChange, and showRatingError posts the result and closes the sheet.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheet
import app.base.viewBinding
import app.di.CheckoutInjector
import app.mvp.view.RatingView
import app.ui.binding.AmountChangeBinding
import app.ui.swipe.ColorResolver
import com.google.android.material.chip.Chip
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.CartChangePresenter

/**
 * Cash: the banknote to bring change from, or none. Tells its parent through the "cart_change"
 * result.
 */
class CartChangeRedesignDialog : BaseBottomSheet(), RatingView {

    lateinit var palette: ColorResolver

    @InjectPresenter
    lateinit var presenter: CartChangePresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding by viewBinding(AmountChangeBinding::bind)

    override fun getLayoutResId() = R.layout.amount_change

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so that presenter is already set whenever
        // providePresenter is asked for it.
        getComponent(CheckoutInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.noChange.setOnClickListener { presenter.setChange(null) }
    }

    override fun showRating(rating: Float, query: List<Int>) {
        // The amount is truncated to whole units, so 1499.9 shows as 1499.
        binding.amount.text = getString(R.string.checkout_amount, rating.toInt())
        // Clearing first keeps repeated calls from stacking a second set of chips.
        binding.changeGroup.removeAllViews()
        query.forEach { banknote ->
            binding.changeGroup.addView(Chip(requireContext()).apply {
                text = getString(R.string.checkout_amount, banknote)
                setOnClickListener { presenter.setChange(banknote) }
            })
        }
    }

    override fun showRatingError() {
        // The Bundle is empty, so the listener learns only that a choice was made, not which
        // banknote.
        setFragmentResult(REQUEST_KEY, Bundle())
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "cart_change"
    }
}
