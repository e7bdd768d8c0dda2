/*
 * Lists cities from SelectCityPresenter with a search field and sends a tapped city's id back to
 * the presenter. The optional city_id argument that newInstance stores is read in three places.
 * providePresenter passes it on, onViewCreated marks that city in the adapter, and showPage uses
 * its presence to choose between continuing the flow and exiting. The view switches among the city
 * list, a not-found message, a loading view and a connection-error panel whose refresh button
 * reloads the cities.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.adapters.CityAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.catalog.CityModel
import app.di.SelectDeliveryInjector
import app.mvp.view.CatalogView
import app.navigation.Screens
import app.ui.binding.CitySearchBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.select_city.SelectCityPresenter
import ru.obterel.android.view.activity.SelectDeliveryFlowFragment

/**
 * The city list of the delivery flow. Opened by the flow before any city is selected (no
 * argument), it goes on through the flow; opened from the delivery screen, it goes back to it.
 */
class SelectCityFragment : BaseFragment(), CatalogView {

    @InjectPresenter
    lateinit var presenter: SelectCityPresenter

    override val layoutId: Int = R.layout.city_search

    private val binding by viewBinding(CitySearchBinding::bind)

    private val adapter = CityAdapter { cityId -> presenter.selectCity(cityId) }

    /**
     * containsKey is checked because Bundle.getInt returns 0 for a missing key, which would
     * otherwise look like a real id. For example, newInstance(null) gives an empty Bundle, so this
     * getter returns null; newInstance(5) gives 5.
     */
    private val cityId: Int?
        get() = arguments?.takeIf { it.containsKey(CITY_ID) }?.getInt(CITY_ID)

    /**
     * setArguments runs inside apply, so the presenter has the city id before Moxy receives it.
     */
    @ProvidePresenter
    fun providePresenter(): SelectCityPresenter = presenter.apply { setArguments(cityId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(SelectDeliveryInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The city is marked only when an argument was given, before the adapter is attached to
        // the list.
        cityId?.let(adapter::selectCity)
        binding.recycler.adapter = adapter
        // Every text change, including clearing, toggles the clear icon and runs a search; null
        // text becomes an empty query.
        binding.searchInput.doAfterTextChanged { text ->
            binding.clearIcon.isVisible = !text.isNullOrEmpty()
            presenter.search(text?.toString().orEmpty())
        }
        // Setting the text to null fires doAfterTextChanged, which hides the icon and searches
        // again with an empty query.
        binding.clearIcon.setOnClickListener { binding.searchInput.text = null }
        binding.componentConnectionError.refresh.setOnClickListener { presenter.loadCities() }
    }

    /**
     * The list and the not-found message are always shown one at a time, here and in showEmpty.
     */
    override fun showItems(listOf: List<CityModel>) {
        binding.cityNotFound.isVisible = false
        binding.recycler.isVisible = true
        adapter.submitList(listOf)
    }

    override fun showEmpty() {
        binding.recycler.isVisible = false
        binding.cityNotFound.isVisible = true
    }

    override fun setLoading(loading: Boolean) {
        binding.loadingView.root.isVisible = loading
    }

    /**
     * The overlay, refreshing and loading states all share the single loading view.
     */
    override fun showOverlay(isShown: Boolean) = setLoading(isShown)

    override fun showLoading(isShown: Boolean) {
        // This flag shows the connection-error panel, not a progress view.
        binding.componentConnectionError.root.isVisible = isShown
    }

    /** The city was taken: the page is its id. */
    override fun showPage(page: Int) {
        // With no city argument, the left side is null when the parent is not a
        // SelectDeliveryFlowFragment. In that case this screen is replaced by the delivery screen
        // rather than stacked under it. With an argument, such as newInstance(5), the screen
        // simply exits.
        if (cityId == null) {
            (parentFragment as? SelectDeliveryFlowFragment)?.continueFlow() ?: router.replaceScreen(Screens.selectDeliveryScreen())
        } else {
            router.exit()
        }
    }

    /**
     * The total is not shown on this screen.
     */
    override fun showTotal(total: Int) = Unit

    override fun setRefreshing(refreshing: Boolean) = setLoading(refreshing)

    companion object {
        private const val CITY_ID = "city_id"

        fun newInstance(cityId: Int?) = SelectCityFragment().apply {
            // A null id still gets an empty Bundle, so arguments is set in both cases and only
            // containsKey tells the cases apart.
            arguments = cityId?.let { bundleOf(CITY_ID to it) } ?: Bundle()
        }
    }
}
