/*
 * Shows restaurants as map markers with a details panel. The list from newInstance goes to
 * DepartmentsMapPresenter in onCreate. The presenter draws the markers through showPriceOptions,
 * moves the camera through showPriceRange and fills the panel through showPrice. A marker tap
 * sends the stored restaurant id to selectDepartment, and closing the panel hides it and tells the
 * presenter.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.base.viewBinding
import app.catalog.Department
import app.di.DepartmentsInjector
import app.mvp.view.PriceView
import app.ui.binding.DepartmentBottomSheetBinding
import app.ui.swipe.CommonUtils
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.profile.DepartmentsMapPresenter

/**
 * The restaurants as markers on the map; a tapped marker shows the restaurant's address, hours and
 * phone in a panel at the bottom.
 */
class DepartmentsMapFragment : BaseFragment(), PriceView {

    private val binding by viewBinding(DepartmentBottomSheetBinding::bind)

    @InjectPresenter
    lateinit var presenter: DepartmentsMapPresenter

    /**
     * Set by newInstance, not kept in arguments, so a fragment the system rebuilds holds an empty
     * list here.
     */
    private var departments: List<Department> = emptyList()

    /** Held here: the map keeps its tap listeners weakly. */
    private val markerTapListener = MapObjectTapListener { mapObject, _ ->
        presenter.selectDepartment((mapObject as PlacemarkMapObject).userData as Int)
        // Returning true marks the tap as handled, so it is not passed on to objects beneath.
        true
    }

    override val layoutId: Int = R.layout.department_bottom_sheet

    @ProvidePresenter
    fun providePresenter(): DepartmentsMapPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(DepartmentsInjector::class.java).inject(this)
        // Needs the injected presenter, so it comes after inject; it runs on every onCreate.
        presenter.setDepartments(departments)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel starts hidden until a marker is chosen.
        binding.bottomSheetLayout.visibility = View.GONE
        binding.cancelButton.setOnClickListener { closeDetails() }
    }

    override fun onStart() {
        super.onStart()
        // MapKit and the MapView are started after super and stopped before super, in mirror
        // order.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /**
     * True while the panel is open, so a caller can close it with closeDetails first.
     */
    fun canCloseDetails() = binding.bottomSheetLayout.visibility == View.VISIBLE

    fun closeDetails() {
        binding.bottomSheetLayout.visibility = View.GONE
        presenter.closeDetails()
    }

    override fun showPriceRange(priceFrom: Double?, priceTo: Double?, digit: Float) {
        if (priceFrom == null || priceTo == null) return
        // priceFrom is used as latitude, priceTo as longitude and digit as zoom, with no azimuth
        // or tilt, in a one-second smooth move. A null coordinate leaves the camera where it is.
        binding.mapView.map.move(CameraPosition(Point(priceFrom, priceTo), digit, 0f, 0f), Animation(Animation.Type.SMOOTH, 1f), null)
    }

    /** changedW is the id of the selected restaurant, whose marker differs. */
    override fun showPriceOptions(list: List<Department>, changedW: Int?) {
        val objects = binding.mapView.map.mapObjects
        // All markers are dropped and redrawn on each call, so the selected icon follows changedW.
        objects.clear()
        list.forEach { department ->
            objects.addPlacemark(Point(department.lat, department.lng)).apply {
                val icon = if (department.id == changedW) R.drawable.ic_position_cafe else R.drawable.ic_position
                setIcon(ImageProvider.fromBitmap(CommonUtils.resourceToBitmap(requireContext(), icon)))
                // The id stored here is what markerTapListener reads back as an Int.
                userData = department.id
                addTapListener(markerTapListener)
            }
        }
    }

    override fun showPrice(token: Department) = binding.run {
        bottomSheetLayout.visibility = View.VISIBLE
        addressText.text = token.address
        // Each working time goes on its own line. The call button is rebound to this restaurant's
        // phone on each call.
        workTimeText.text = getString(R.string.departments_worktime, token.workTimes.joinToString("\n"))
        phoneText.text = token.timeRange.phone
        callButton.setOnClickListener { callPhone(token.timeRange.phone) }
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(departments: List<Department>) = DepartmentsMapFragment().apply { this.departments = departments }
    }
}
