/*
 * Lists the customer's compensations as radio buttons under a fixed first button that means none.
 * showFilters rebuilds the buttons and checks the preselected one. Submit passes the chosen id to
 * applyCompensations, and showSearchProgress closes the sheet.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.isVisible
import app.base.BaseBottomSheet
import app.base.viewBinding
import app.delivery.Compensation
import app.di.CheckoutInjector
import app.mvp.view.SearchView
import app.ui.binding.CompensationBinding
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.cart.CompensationPresenter

/**
 * The customer's compensations as a radio list; the first button pays without one.
 */
class CompensationDialog : BaseBottomSheet(), SearchView {

    lateinit var appRouter: Router

    @InjectPresenter
    lateinit var presenter: CompensationPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding by viewBinding(CompensationBinding::bind)

    override fun getLayoutResId() = R.layout.compensation

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(CheckoutInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.compensationSubmitBtn.setOnClickListener {
            val checked = binding.compensationRadio.checkedRadioButtonId
            // Each added button's id is its compensation id, so the checked id is sent as it is.
            // The first button, or nothing checked, sends an empty list.
            presenter.applyCompensations(if (checked == binding.firstRadioButton.id || checked == View.NO_ID) emptyList() else listOf(checked))
        }
    }

    override fun showFilters(list: List<Compensation>, list2: List<Int>) {
        // Keeps the first child and drops the buttons from an earlier call. With only the first
        // button present, it removes none.
        binding.compensationRadio.removeViews(1, binding.compensationRadio.childCount - 1)
        list.forEach { compensation ->
            binding.compensationRadio.addView(RadioButton(requireContext()).apply {
                // Compensation ids double as view ids, so an id equal to the first button's id
                // would read as no compensation.
                id = compensation.id
                text = getString(R.string.compensation_amount, compensation.amount.toInt())
            })
        }
        // Only the first preselected id is checked. If there is none, the first button is checked.
        binding.compensationRadio.check(list2.firstOrNull() ?: binding.firstRadioButton.id)
    }

    override fun showSearchProgress() = dismiss()

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }
}
