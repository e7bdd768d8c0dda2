/*
 * Shows the addresses that SavedAddressesPresenter pushes through the CouponView callbacks in an
 * AddressAdapter, and opens a tapped address in EditAddressesDialog as a child dialog.
 * MainInjector's component fills the presenter in onCreate, and providePresenter hands that same
 * instance to Moxy. onViewCreated wires the close button, the adapter and a listener for the
 * dialog's result. That listener asks the presenter to load the addresses again, which arrive back
 * through showCoupons.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import app.adapters.AddressAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.delivery.Address
import app.di.MainInjector
import app.mvp.view.CouponView
import app.ui.binding.AddressesBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.SavedAddressesPresenter
import ru.obterel.android.view.dialog.EditAddressesDialog

/**
 * The user's saved addresses; a tap opens the address for editing.
 */
class SavedAddressesRedesignFragment : BaseFragment(), CouponView {

    private val binding by viewBinding(AddressesBinding::bind)

    @InjectPresenter
    lateinit var presenter: SavedAddressesPresenter

    /**
     * The adapter receives openAddress as its row callback when the fragment is constructed, so
     * taps need no view to exist yet.
     */
    private val adapter = AddressAdapter(::openAddress)

    override val layoutId: Int = R.layout.addresses

    @ProvidePresenter
    fun providePresenter(): SavedAddressesPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // providePresenter only returns the injected field, so injection is placed ahead of
        // super.onCreate and of anything that may ask for the presenter.
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.setOnCloseClickListener { router.exit() }
        binding.addresses.adapter = adapter
        // An edited or removed address: the list is read again.
        childFragmentManager.setFragmentResultListener(EditAddressesDialog.REQUEST_KEY, viewLifecycleOwner) { _, _ ->
            presenter.loadAddresses()
        }
    }

    private fun openAddress(address: Address) {
        // The dialog lives in childFragmentManager, the same manager the result listener in
        // onViewCreated is registered on.
        EditAddressesDialog.newInstance(address).show(childFragmentManager, EditAddressesDialog.TAG)
    }

    /**
     * Only the list is used; changedW is ignored by this view.
     */
    override fun showCoupons(list: List<Address>, changedW: Int?) {
        adapter.submitList(list)
    }

    /** The row at position is drawn again as it is in the list. */
    override fun selectCoupon(id: Int) {
        // The id is used directly as an adapter position, not looked up among the addresses.
        adapter.notifyItemChanged(id)
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.visibility = if (isShown) View.VISIBLE else View.GONE
    }
}
