/*
 * Offers the closest pickup point in place of courier delivery. The presenter fills the sheet
 * through showReceipt and closes it through close. The accept button calls acceptSelfDelivery, and
 * cancel simply dismisses.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import app.base.BaseBottomSheet
import app.base.viewBinding
import app.checkout.model.DeliveryClosestSelf
import app.delivery.Department
import app.di.CheckoutInjector
import app.mvp.view.ReceiptView
import app.ui.binding.SelfDeliveryBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.cart.DeliveryClosestSelfPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Offers to pick the order up at the closest point instead of waiting for the courier.
 */
class DeliveryClosestSelfDialog : BaseBottomSheet(), ReceiptView {

    @InjectPresenter
    lateinit var presenter: DeliveryClosestSelfPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding by viewBinding(SelfDeliveryBinding::bind)

    override fun getLayoutResId() = R.layout.self_delivery

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so that presenter is set when providePresenter is called.
        getComponent(CheckoutInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.changeDeliveryButton.setOnClickListener { presenter.acceptSelfDelivery() }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    override fun showReceipt(schedule: DeliveryClosestSelf, serverTime: Date, phone: String, receipts: List<Department>) {
        // The address line shows the string passed as phone.
        binding.selfDeliveryAddress.text = phone
        // Formats the time as 24-hour hours and minutes, such as 14:05, in the device's default
        // time zone and locale.
        binding.selfDeliveryTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(serverTime)
    }

    override fun close() = dismiss()
}
