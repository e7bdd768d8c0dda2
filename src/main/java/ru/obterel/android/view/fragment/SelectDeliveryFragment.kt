/*
 * Runs the delivery-choice map for SelectDeliveryPresenter. Camera gestures, taps on pickup
 * placemarks, the city label, the search bubble, the location button and the confirm button all
 * report to the presenter. The presenter answers through SettingsView callbacks that move the
 * camera, draw placemarks, fill the address card, show dialogs and navigate. newInstance stores
 * three flags: whether the screen came from the profile, whether delivery is by courier, and
 * whether the delivery type switch is shown. MapKit and the map view are started and stopped
 * together with the fragment. An address picked in the search dialog returns as a child fragment
 * result.
 */
package ru.obterel.android.view.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.base.viewBinding
import app.catalog.DeliveryAddressModel
import app.delivery.OrderType
import app.di.SelectDeliveryInjector
import app.di.CheckoutInjector
import app.di.MainInjector
import app.dialog.LocationDenialDialog
import app.mvp.view.SettingsView
import app.navigation.Screens
import app.ui.binding.AddressMapBinding
import app.ui.binding.DeliveryTypeItemBinding
import app.ui.swipe.CommonUtils
import com.github.terrakok.cicerone.Router
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter
import ru.obterel.android.view.activity.SelectDeliveryFlowFragment
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog

/**
 * The delivery address under the map's centre pin, or a pickup point of the city, with the
 * delivery type switch, the search and the city name; the button saves the choice.
 */
class SelectDeliveryFragment : BaseFragment(), SettingsView {

    /**
     * Filled by injection and used only in setNotifications to leave the whole flow rather than
     * this screen.
     */
    lateinit var appRouter: Router

    @InjectPresenter
    lateinit var presenter: SelectDeliveryPresenter

    override val layoutId: Int = R.layout.address_map

    private val binding by viewBinding(AddressMapBinding::bind)

    /**
     * requireArguments throws if arguments are missing; newInstance always sets all three flags.
     */
    private val isFromProfile get() = requireArguments().getBoolean(IS_FROM_PROFILE)

    /** MapKit keeps its listeners weakly, so the fragment holds them. */
    private val cameraListener = CameraListener { _, position, reason, finished ->
        if (finished && reason == CameraUpdateReason.GESTURES) {
            // Only finished gesture moves are reported. The camera moves made by showRange come
            // with a different reason, so they do not feed back into the presenter.
            presenter.onMapMoved(position.target.latitude, position.target.longitude)
        }
    }

    private val departmentTapListener = MapObjectTapListener { mapObject, _ ->
        ((mapObject as? PlacemarkMapObject)?.userData as? Int)?.let(presenter::onDepartmentClick)
        // Returning true marks the tap as handled by this placemark.
        true
    }

    /**
     * The when has no else, so a refusal that may still be asked again does nothing.
     */
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            granted -> presenter.onCurrentLocationClick()
            // Refused for good: only the app's settings can grant it now.
            !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ->
                LocationDenialDialog().show(childFragmentManager, "LocationDenialDialog")
        }
    }

    /**
     * The two flags reach the presenter inside apply, before Moxy receives it.
     */
    @ProvidePresenter
    fun providePresenter(): SelectDeliveryPresenter = presenter.apply {
        setArguments(isFromProfile, requireArguments().getBoolean(DELIVERY_BY_COURIER))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first component found wins, so inside the delivery flow SelectDeliveryInjector is
        // used even when the others also exist; if none is found nothing is injected.
        when {
            hasComponent(SelectDeliveryInjector::class.java) -> getComponent(SelectDeliveryInjector::class.java).inject(this)
            hasComponent(CheckoutInjector::class.java) -> getComponent(CheckoutInjector::class.java).inject(this)
            hasComponent(MainInjector::class.java) -> getComponent(MainInjector::class.java).inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cached city is handed over before any listener is attached.
        presenter.onCityShown(cache.city)
        binding.mapView.map.addCameraListener(cameraListener)
        binding.navigationButton.isVisible = isFromProfile
        binding.navigationButton.setOnClickListener { router.exit() }
        binding.navigationCity.setOnClickListener { presenter.onCityClick() }
        binding.bubble.root.setOnClickListener { presenter.onSearchClick() }
        // The type switch is shown only when newInstance received showBottom = true.
        binding.deliveryTypesGroup.isVisible = requireArguments().getBoolean(SHOW_BOTTOM)
        binding.addressButton.setOnClickListener { presenter.confirm() }
        binding.componentConnectionError.refresh.setOnClickListener { presenter.loadCity() }
        binding.currentLocationFab.setOnClickListener {
            val permission = Manifest.permission.ACCESS_FINE_LOCATION
            // The launcher is used only when the permission is missing; its answer is handled by
            // locationPermission.
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                presenter.onCurrentLocationClick()
            } else {
                locationPermission.launch(permission)
            }
        }
        // SelectDeliverySearchDialog is shown on this same childFragmentManager. A result without
        // a parcelable address is ignored.
        childFragmentManager.setFragmentResultListener(DELIVERY_ADDRESS_REQUEST, viewLifecycleOwner) { _, result ->
            result.getParcelable<DeliveryAddressModel>(DELIVERY_ADDRESS)?.let(presenter::onAddressPicked)
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit starts before the map view, and onStop stops them in reverse order.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /** The city name. */
    override fun showLanguage(language: String) {
        binding.navigationCity.text = language
    }

    /** The delivery types of the city, one segment each. */
    override fun showChoices(change2: List<OrderType.DeliveryType>, changed: OrderType.DeliveryType) {
        val group = binding.deliveryTypesGroup
        // The listener is removed first, so clearing and rebuilding the group does not report
        // types back to the presenter.
        group.setOnCheckedChangeListener(null)
        group.clearCheck()
        group.removeAllViews()
        change2.forEach { type ->
            group.addView(DeliveryTypeItemBinding.inflate(layoutInflater, group, false).root.apply {
                // Ordinal k becomes view id k + 1, and the listener maps it back with id - 1. For
                // example, ordinal 0 gets id 1, and id 1 returns values()[0].
                id = type.ordinal + 1
                // getValue throws NoSuchElementException for a type missing from TYPE_NAMES.
                setText(TYPE_NAMES.getValue(type))
            })
        }
        group.refreshChildren()
        // The initial type is checked before the listener is set again, so it is not reported as a
        // user choice.
        group.check(changed.ordinal + 1)
        group.setOnCheckedChangeListener { _, id -> presenter.selectDeliveryType(OrderType.DeliveryType.values()[id - 1]) }
    }

    /** The camera, moved to the point; a null zoom keeps the current one. */
    override fun showRange(description: Double, image: Double, type: Float?) {
        val map = binding.mapView.map
        // The zoom falls back from the given value, to the current camera zoom, to 0f. For
        // example, showRange(lat, lng, null) with the camera at zoom 15 keeps 15.
        val zoom = type ?: map.cameraPosition?.zoom ?: 0f
        // description and image become the point's two coordinates. Azimuth and tilt reset to 0,
        // with a smooth half-second animation and no callback.
        map.move(CameraPosition(Point(description, image), zoom, 0f, 0f), Animation(Animation.Type.SMOOTH, 0.5f), null)
    }

    /** The address is being looked up; clearAdapter empties the shown one. */
    override fun setToggles(enabled: Boolean, visible: Boolean) {
        binding.markerLoading.isVisible = enabled
        // The shimmer needs both flags. For example, (true, false) shows only the marker spinner
        // and keeps the old text, while (true, true) also blanks the title and subtitle.
        binding.layoutShimmer.isVisible = enabled && visible
        if (visible) {
            binding.addressTitle.text = null
            binding.addressSubtitle.text = null
        }
    }

    /** The shown address cannot be chosen (outside the delivery area). */
    override fun setDarkMode(darkMode: Boolean) {
        binding.addressButton.isEnabled = !darkMode
        // The subtitle is replaced only when darkMode is true; on false the previous text stays
        // until showCartItem fills it.
        if (darkMode) binding.addressSubtitle.setText(R.string.select_delivery_out_of_area)
    }

    override fun showCartItem(currentAddress: DeliveryAddressModel) {
        binding.addressTitle.text = currentAddress.addressTitle
        val price = currentAddress.deliveryMethod
        // The price-and-time line needs both values. If either is null, the model's own subtitle
        // is shown.
        binding.addressSubtitle.text = if (price?.price != null && price.minutes != null) {
            getString(R.string.select_delivery_price_time, price.price, price.minutes)
        } else currentAddress.addressSubtitle
    }

    /** The pickup points, tapped to be chosen. */
    override fun showCartItems(addresses: List<DeliveryAddressModel>) {
        val objects = binding.mapView.map.mapObjects
        // Every object on the map is removed before the new placemarks are drawn.
        objects.clear()
        // A single icon provider is built once and shared by all placemarks.
        val icon = ImageProvider.fromBitmap(CommonUtils.resourceToBitmap(requireContext(), R.drawable.ic_position_cafe))
        addresses.forEach { address ->
            objects.addPlacemark(Point(address.lat, address.lng)).apply {
                setIcon(icon)
                userData = address.departmentId
                addTapListener(departmentTapListener)
            }
        }
        // The centre marker shows only when there are no pickup placemarks, so an empty list
        // brings it back.
        binding.marker.isVisible = addresses.isEmpty()
    }

    override fun showSortOrder(changedW: Int, changedH: Int, deliveryType: Location) {
        SelectDeliverySearchDialog.newInstance(changedW, changedH, deliveryType).show(childFragmentManager, "SelectDeliverySearchDialog")
    }

    override fun showVersion(typeOf: Int?) {
        // typeOf is passed on unchanged to Screens.selectCityScreen.
        router.navigateTo(Screens.selectCityScreen(typeOf))
    }

    /**
     * Exit: a flow opened at the start (banners to show) gives way to the main screen, one opened
     * from elsewhere goes back; inside another flow (checkout) only this screen closes.
     */
    override fun setNotifications(enabled: Boolean) {
        when {
            // The parent check comes first, so outside SelectDeliveryFlowFragment the enabled flag
            // is ignored and only this screen closes.
            parentFragment !is SelectDeliveryFlowFragment -> router.exit()
            enabled -> appRouter.newRootScreen(Screens.mainTabsScreen())
            else -> appRouter.exit()
        }
    }

    override fun showLoading(isShown: Boolean) {
        // This flag shows the connection-error panel; its refresh button reloads the city.
        binding.componentConnectionError.root.isVisible = isShown
    }

    override fun showOverlay(isShown: Boolean) {
        // The overlay only turns the confirm button's loading state on or off.
        binding.addressButton.setLoading(isShown)
    }

    companion object {
        private const val IS_FROM_PROFILE = "is_from_profile"
        private const val DELIVERY_BY_COURIER = "delivery_by_courier"
        private const val SHOW_BOTTOM = "show_bottom"
        private const val DELIVERY_ADDRESS_REQUEST = "ru.goulash.pushkasushi.request.DELIVERY_ADDRESS"
        private const val DELIVERY_ADDRESS = "ru.goulash.pushkasushi.bundle.DELIVERY_ADDRESS"
        /**
         * Only these three delivery types have labels; showChoices needs every type it receives to
         * be listed here.
         */
        private val TYPE_NAMES = mapOf(
            OrderType.DeliveryType.DELIVERY to R.string.select_delivery_courier,
            OrderType.DeliveryType.SELF to R.string.select_delivery_self,
            OrderType.DeliveryType.SELF_CAR to R.string.select_delivery_self_car
        )

        fun newInstance(isFromProfile: Boolean, deliveryByCourier: Boolean, showBottom: Boolean) = SelectDeliveryFragment().apply {
            // All three flags are always stored, so getBoolean finds a set value for each key.
            arguments = bundleOf(IS_FROM_PROFILE to isFromProfile, DELIVERY_BY_COURIER to deliveryByCourier, SHOW_BOTTOM to showBottom)
        }
    }
}
