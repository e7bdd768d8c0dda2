/*
 * A full-screen form for one saved address, which is passed in as a Serializable argument. The
 * fields are filled from that address, save sends an edited copy to the presenter, and remove asks
 * for confirmation first. The presenter reports validation through showLoginInfo and success
 * through showLoginForm, which posts an empty result and closes the form.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.FullScreenDialogFragment
import app.base.viewBinding
import app.delivery.Address
import app.di.MainInjector
import app.dialog.RemoveAddressDialog
import app.model.SealedResult
import app.mvp.view.LoginView
import app.ui.binding.AddressEditBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.EditAddressesPresenter

/**
 * Edits the flat, entrance, floor and comment of a saved address, or removes it after a
 * confirmation. A change accepted by the server is posted under REQUEST_KEY.
 */
class EditAddressesDialog : FullScreenDialogFragment(), LoginView {

    private val binding by viewBinding(AddressEditBinding::bind)

    @InjectPresenter
    lateinit var presenter: EditAddressesPresenter

    private val address: Address
        get() = requireArguments().getSerializable(ARG_ADDRESS) as Address

    @ProvidePresenter
    fun providePresenter(): EditAddressesPresenter = presenter

    override fun getLayoutResId(): Int = R.layout.address_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        findComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editAddress.run {
            // The street field is filled, but editedAddress does not read it back, so the saved
            // copy keeps the original street.
            editAddressStreet.setText(address.street)
            selectAddressHouse.setText(address.house)
            selectAddressEntrance.setText(address.entrance)
            editAddressFlat.setText(address.apartment)
            editAddressFloor.setText(address.floor)
            editAddressComment.setText(address.comment)
            deliveryToPrivateHouse.isChecked = address.privateHouse
        }
        binding.toolbarTitle.setOnCloseClickListener { dismiss() }
        binding.save.setOnClickListener { presenter.save(editedAddress()) }
        binding.remove.setOnClickListener { RemoveAddressDialog.newInstance().show(childFragmentManager, TAG_REMOVE) }
        // The listener is on the child fragment manager, where the confirmation is shown, and is
        // tied to the view lifecycle. A missing key reads as false, so only an explicit
        // confirmation removes the address.
        childFragmentManager.setFragmentResultListener(RemoveAddressDialog.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            if (result.getBoolean(RemoveAddressDialog.RESULT_KEY)) presenter.remove(address)
        }
    }

    private fun editedAddress() = binding.editAddress.run {
        // copy keeps every field not listed here from the original address.
        address.copy(
            house = selectAddressHouse.text.toString(),
            entrance = selectAddressEntrance.text.toString(),
            apartment = editAddressFlat.text.toString(),
            floor = editAddressFloor.text.toString(),
            comment = editAddressComment.text.toString(),
            privateHouse = deliveryToPrivateHouse.isChecked
        )
    }

    override fun showLoginForm() {
        // The Bundle is empty, so the listener learns only that the change went through.
        setFragmentResult(REQUEST_KEY, bundleOf())
        dismiss()
    }

    /** Failed: the flat is missing; Loaded: the form is accepted. */
    override fun showLoginInfo(item: SealedResult) {
        // Any result other than Failed clears the error.
        binding.editAddress.editAddressFlatTil.error =
            if (item == SealedResult.Failed) getString(R.string.edit_address_flat_error) else null
    }

    companion object {
        const val TAG = "edit_address"
        const val REQUEST_KEY = "ru.goulash.pushkasushi.EditAddressesDialog.request_key"
        private const val ARG_ADDRESS = "address"
        private const val TAG_REMOVE = "remove_address"

        fun newInstance(address: Address) = EditAddressesDialog().apply { arguments = bundleOf(ARG_ADDRESS to address) }
    }
}
