/*
 * Bottom sheet that edits the address details and acts as a CartView. The address arrives through
 * showCatalog, which fills every field. The save button sends all six values to the presenter's
 * confirm, and the private-house checkbox is forwarded each time it changes. The other view
 * methods show or clear the flat error, toggle the intercom field or clear some fields;
 * showCartEmpty posts the result and closes the sheet.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheet
import app.base.viewBinding
import app.delivery.Address
import app.di.CheckoutInjector
import app.model.SealedResult
import app.mvp.view.CartView
import app.ui.binding.EditAddressBinding
import app.ui.swipe.Region
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.AddressesConfirmationPresenter

/**
 * Flat, entrance, floor, intercom and comment of the delivery address, confirmed before the order.
 * Tells its parent through the "addresses_confirmation" result.
 */
class AddressesConfirmationDialog : BaseBottomSheet(), CartView {

    @InjectPresenter
    lateinit var presenter: AddressesConfirmationPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding by viewBinding(EditAddressBinding::bind)

    override fun getLayoutResId() = R.layout.edit_address

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because providePresenter returns the injected
        // field.
        getComponent(CheckoutInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.editAddress) {
            // Each change reaches the presenter at once, not only on save.
            deliveryToPrivateHouse.setOnCheckedChangeListener { _, checked -> presenter.setPrivateHouse(checked) }
            binding.save.setOnClickListener {
                // Texts are sent as typed, so an empty field gives an empty string.
                presenter.confirm(editAddressFlat.text.toString(), selectAddressEntrance.text.toString(), editAddressFloor.text.toString(),
                    editAddressIntercom.text.toString(), editAddressComment.text.toString(), deliveryToPrivateHouse.isChecked)
            }
        }
    }

    override fun showCatalog(address: Address) = with(binding.editAddress) {
        binding.subtitle.text = address.streetLine
        // If this changes the checked state, the listener set in onViewCreated also calls
        // setPrivateHouse.
        deliveryToPrivateHouse.isChecked = address.privateHouse
        editAddressFlat.setText(address.apartment)
        selectAddressEntrance.setText(address.entrance)
        editAddressFloor.setText(address.floor)
        editAddressIntercom.setText(address.intercom)
        editAddressComment.setText(address.comment)
    }

    override fun showCartEmpty() {
        // The result carries no data; only its arrival under REQUEST_KEY is reported.
        setFragmentResult(REQUEST_KEY, Bundle())
        dismiss()
    }

    override fun showProductInfo(item: SealedResult) {
        // Any result other than Failed clears the flat error.
        binding.editAddress.editAddressFlatTil.error = if (item is SealedResult.Failed) getString(R.string.checkout_flat_required) else null
    }

    /** Intercoms are asked only in Russia. */
    override fun showBonus(compensation: Region) {
        binding.editAddress.editAddressIntercomTil.isVisible = compensation == Region.RU
    }

    /**
     * Only flat, entrance and floor are cleared; intercom and comment keep their text.
     */
    override fun hideCart() = with(binding.editAddress) {
        editAddressFlat.text = null
        selectAddressEntrance.text = null
        editAddressFloor.text = null
    }

    companion object {
        const val REQUEST_KEY = "addresses_confirmation"
    }
}
