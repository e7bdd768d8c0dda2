/*
 * A bottom sheet for searching delivery addresses: typed text goes to the presenter, and results
 * arrive through showFavorites. Tapping an address returns it to the parent as a fragment result
 * and closes the sheet. newInstance stores the delivery type, the city id and an optional location
 * in arguments, and providePresenter passes them on. The adapter exists only after onViewCreated,
 * so showFavorites must not run before the view is created.
 */
package ru.obterel.android.view.dialog.select_delivery

import app.address.AddressAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheet2
import app.base.viewBinding
import app.ui.binding.SearchSheetBinding
import app.di.CheckoutInjector
import app.di.MainInjector
import app.di.SelectDeliveryInjector
import app.catalog.DeliveryAddressModel
import android.location.Location
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.mvp.view.FavoritesView
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter

class SelectDeliverySearchDialog : BaseBottomSheet2(), FavoritesView {

    @InjectPresenter
    lateinit var presenter: SelectDeliverySearchPresenter

    private val binding: SearchSheetBinding by viewBinding(SearchSheetBinding::bind)

    private lateinit var adapter: AddressAdapter

    override fun getLayoutResId(): Int? = R.layout.dialog_select_delivery_search

    @ProvidePresenter
    fun providePresenter(): SelectDeliverySearchPresenter {
        // Missing int keys read as 0, and the location is null when none was given.
        arguments?.let {
            presenter.setArguments(
                it.getInt("delivery_type"),
                it.getInt("current_city_id"),
                it.getParcelable("current_location")
            )
        }
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Components are tried in the same first-match order as in StopListDialog, but when none
        // matches, no injection happens and no error is raised.
        when {
            hasComponent(SelectDeliveryInjector::class.java) -> {
                findComponent(SelectDeliveryInjector::class.java).inject(this)
            }
            hasComponent(CheckoutInjector::class.java) -> {
                findComponent(CheckoutInjector::class.java).inject(this)
            }
            hasComponent(MainInjector::class.java) -> {
                findComponent(MainInjector::class.java).inject(this)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AddressAdapter(::deliverAddress)
        binding.recycler.adapter = adapter
        binding.searchInput.requestFocus()
        // Every edit sends the whole current text to the presenter, with no delay and no length
        // check.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onSearchTextChanged(s.toString())
            }
        })
    }

    override fun showFavorites(addresses: List<DeliveryAddressModel>) {
        // The placeholder replaces the list only when text was typed and nothing was found; for
        // example, input "ab" with zero results shows the placeholder, while an empty input with
        // no addresses keeps the list area visible.
        val hasNoResults = addresses.isEmpty() && binding.searchInput.text.isNullOrEmpty().not()
        binding.nestedScroll.visibility = if(hasNoResults) View.GONE else View.VISIBLE
        binding.placeholderText.visibility = if(hasNoResults) View.VISIBLE else View.GONE
        adapter.submitList(addresses)
    }


    /**
     * The parent must listen on this request key and read the address under the bundle key; the
     * sheet closes right after posting.
     */
    private fun deliverAddress(address: DeliveryAddressModel) {
        setFragmentResult(
            "ru.goulash.pushkasushi.request.DELIVERY_ADDRESS",
            bundleOf("ru.goulash.pushkasushi.bundle.DELIVERY_ADDRESS" to address)
        )
        dismiss()
    }

    companion object Factory {

        /**
         * currentLocation may be null; it is stored as given and read back in providePresenter.
         */
        fun newInstance(
            deliveryType: Int,
            currentCityId: Int,
            currentLocation: Location?
        ): SelectDeliverySearchDialog {
            return SelectDeliverySearchDialog().apply {
                arguments = Bundle().apply {
                    putInt("delivery_type", deliveryType)
                    putInt("current_city_id", currentCityId)
                    putParcelable("current_location", currentLocation)
                }
            }
        }
    }
}
