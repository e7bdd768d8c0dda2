/*
 * Lists payment types in a bottom sheet and hands the chosen one back to whoever opened it. A tap
 * goes to CartPaymentPresenter.selectPaymentType. The presenter answers through showPriceFilter,
 * which posts the PaymentTypeModel as a fragment result under TAG with key TYPE and closes the
 * sheet.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PaymentTypeAdapter
import app.base.BaseBottomSheet
import app.base.viewBinding
import app.catalog.PaymentType
import app.catalog.PaymentTypeModel
import app.delivery.OrderType
import app.di.CheckoutInjector
import app.mvp.view.FilterView2
import app.ui.binding.PaymentTypesBinding
import app.ui.swipe.ColorResolver
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.CartPaymentPresenter

/**
 * The payment methods, shown over the checkout with the tag "cart_payment"; the chosen one goes
 * back through the "cart_payment" result.
 */
class CartPaymentFragment : BaseBottomSheet(), FilterView2 {

    lateinit var appRouter: Router

    lateinit var router: Router

    lateinit var palette: ColorResolver

    @InjectPresenter
    lateinit var presenter: CartPaymentPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding by viewBinding(PaymentTypesBinding::bind)

    /**
     * Built along with the fragment; the lambda reads presenter only on a tap, after injection.
     */
    private val adapter = PaymentTypeAdapter { presenter.selectPaymentType(it) }

    override fun getLayoutResId() = R.layout.payment_types

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, since providePresenter returns the lateinit
        // presenter.
        getComponent(CheckoutInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    override fun showPromos(promos: List<PaymentType>, showPromo: List<Int>) {
        // showPromo is ignored; the empty label shows only when the list is empty.
        binding.paymentTypesEmpty.isVisible = promos.isEmpty()
        adapter.submitList(promos)
    }

    override fun showPriceFilter(types: PaymentTypeModel, types2: OrderType.DeliveryType) {
        // bundleOf throws IllegalArgumentException unless the model is a type a Bundle accepts,
        // such as Parcelable or Serializable. types2 is not sent back.
        setFragmentResult(TAG, bundleOf(TYPE to types))
        dismiss()
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }

    companion object {
        const val TAG = "cart_payment"
        const val TYPE = "type"
    }
}
