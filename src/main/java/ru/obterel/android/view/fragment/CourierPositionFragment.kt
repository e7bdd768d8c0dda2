/*
 * Shows an order's courier on a map that is built in code. The order number travels in the
 * arguments and reaches the presenter in providePresenter. The presenter names the order through
 * showName, and its showProfileLoading call picks which router exits.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.delivery.CartItem
import app.di.MainInjector
import app.di.injectors.RouteMapFragment
import app.ui.binding.MapScreenBinding
import com.github.terrakok.cicerone.Router
import com.yandex.mapkit.mapview.MapView
import maps.MapController
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.CourierPositionPresenter

/**
 * The courier of an order on the map. With showFullBack, back leaves the whole tracking flow.
 */
class CourierPositionFragment : RouteMapFragment() {

    /**
     * Exits with this router when showFullBack is set; otherwise the inherited router is used.
     */
    lateinit var appRouter: Router

    @InjectPresenter
    lateinit var presenter: CourierPositionPresenter

    @ProvidePresenter
    fun providePresenter(): CourierPositionPresenter = presenter.apply { setOrderNumber(requireArguments().getString(ORDER_NUMBER)!!) }

    override val layoutId: Int = R.layout.map_screen

    /**
     * Nullable and cleared in onDestroyView, so no destroyed views are held; callbacks reach it
     * through safe calls.
     */
    private var binding: MapScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MapScreenBinding.bind(view).apply {
            // The MapView is created here, added to the container and then wrapped by a
            // MapController.
            mapView = MapView(requireContext()).also { mapLayout.mapsContainer.addView(it) }
            mapController = MapController(mapView!!)
            toolbarTitle.setOnCloseClickListener { presenter.onBackClick() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mapView = null
    }

    override fun showName(name: String) {
        binding?.toolbarTitle?.titleText = getString(R.string.main_tabs_order, name)
    }

    override fun showProfileLoading() {
        // showFullBack decides how far back goes: appRouter leaves the whole flow, while router
        // leaves only this screen.
        if (requireArguments().getBoolean(SHOW_FULL_BACK)) appRouter.exit() else router.exit()
    }

    /** The map is the whole screen here: it is always shown. */
    override fun setNotificationsEnabled(enabled: Boolean) = Unit

    override fun showOrderItems(item: List<CartItem>) = Unit

    companion object {
        private const val SHOW_FULL_BACK = "showFullBack"
        private const val ORDER_NUMBER = "orderNumber"

        fun newInstance(showFullBack: Boolean, orderNumber: String) = CourierPositionFragment().apply {
            arguments = bundleOf(SHOW_FULL_BACK to showFullBack, ORDER_NUMBER to orderNumber)
        }
    }
}
