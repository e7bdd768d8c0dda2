/*
 * Loads the selected city (or opens the city list when there is none), then the cart, and derives
 * the delivery types the city offers. The chosen type decides the mode: for a courier delivery,
 * the map centre drives an address lookup; for a pickup, the city's points of that kind are
 * listed. Every path ends in show(), which sets selected. point follows the map centre through
 * moveTo and onMapMoved, so a switch to courier delivery and the search dialog both start from the
 * current centre.
 */
package ru.obterel.android.presenter.select_city

import android.location.Location
import app.analytics.AnalyticsReporter
import app.catalog.DeliveryAddressModel
import app.catalog.DeliveryAddressModel.AddressType
import app.delivery.Address
import app.delivery.Cart
import app.delivery.City
import app.delivery.OrderType.DeliveryType
import app.delivery.PriceTime
import app.delivery.ProductCheck
import app.delivery.error.AddressException
import app.geo.Coordinates
import app.mapping2.AddressMapper
import app.mvp.view.SettingsView
import app.network.error.ErrorLogger
import callback.Callback
import city.SelectCityUseCase
import domain.usecase2.GetCoordinatesUseCase
import domain.usecase2.GetCurrentLocationUseCase
import domain.usecase2.GetLocationInfoUseCase
import domain.usecase2.GetPriceTimeUseCase
import moxy.InjectViewState
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.BasePresenter
import usecase2.DeliveryUpdateUseCase
import usecase2.GetCartUseCase
import usecase3.MarkDeliveryAddressUseCase

/**
 * Delivery address on the map or a pickup point of the selected city, then saved to the cart.
 * The view's commands (AddressViewState's names): showLanguage = city name, showChoices =
 * delivery types, showRange = camera, setToggles = address loading, setDarkMode = address error,
 * showCartItem = the address, showCartItems = pickup points, showSortOrder = search dialog,
 * showVersion = city list, setNotifications = exit, showLoading = connection error.
 */
@InjectViewState
class SelectDeliveryPresenter(
    private val reporter: AnalyticsReporter,
    private val selectCityUseCase: SelectCityUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getLocationInfoUseCase: GetLocationInfoUseCase,
    private val deliveryUpdateUseCase: DeliveryUpdateUseCase,
    private val getCoordinatesUseCase: GetCoordinatesUseCase,
    private val addressMapper: AddressMapper,
    private val getPriceTimeUseCase: GetPriceTimeUseCase,
    private val markDeliveryAddressUseCase: MarkDeliveryAddressUseCase
) : BasePresenter<SettingsView>() {

    /**
     * Decides the exit flag passed to setNotifications: true unless the screen was opened from the
     * profile.
     */
    private var isFromProfile = false
    /**
     * When true and the city offers courier delivery, DELIVERY is preselected over the cart's own
     * type.
     */
    private var deliveryByCourier = false
    /**
     * Set only in showCity. While it is null, selectDeliveryType, showType and onSearchClick
     * return early, and onCityClick passes null.
     */
    private var city: City? = null
    /**
     * Read once per city load; its orderType, address and sourceId drive the preselection in
     * showCity and showType.
     */
    private var cart: Cart? = null
    /**
     * Always built in the order DELIVERY, SELF, SELF_CAR, keeping only the types the city
     * supports.
     */
    private var types: List<DeliveryType> = emptyList()
    /**
     * Stays UNDEFINED when the city offers no type at all.
     */
    private var type = DeliveryType.UNDEFINED
    /**
     * The pickup points of the current type; empty during a courier delivery.
     */
    private var departments: List<DeliveryAddressModel> = emptyList()
    /** What confirm() saves; null while nothing valid is chosen. */
    private var selected: DeliveryAddressModel? = null
    /**
     * Last known map centre. showType starts the courier lookup from it, and onSearchClick passes
     * it to the dialog.
     */
    private var point = Coordinates.empty()

    fun setArguments(isFromProfile: Boolean, deliveryByCourier: Boolean) {
        this.isFromProfile = isFromProfile
        this.deliveryByCourier = deliveryByCourier
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCity()
    }

    /** The view tells the stored city when it is shown again: another one (picked meanwhile) is loaded. */
    fun onCityShown(cityId: Int) {
        // Ignored until a city has loaded; the same id causes no reload.
        val current = city ?: return
        if (current.id != cityId) loadCity()
    }

    /** Also the retry of the connection error. */
    fun loadCity() {
        viewState.showLoading(false)
        viewState.showOverlay(true)
        selectCityUseCase.execute(object : Callback<Pair<List<City>, City?>> {
            override fun onSuccess(cities: Pair<List<City>, City?>) {
                val current = cities.second
                // Without a selected city, the city list opens with no current id.
                if (current == null) {
                    viewState.showOverlay(false)
                    viewState.showVersion(null)
                } else {
                    // The overlay stays on until the cart arrives as well.
                    loadCart(current)
                }
            }

            override fun onError(e: Throwable) = connectionError(e)
        }, null)
    }

    private fun loadCart(current: City) {
        getCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(result: Cart) {
                viewState.showOverlay(false)
                cart = result
                // showCity runs only after the cart is stored, because the type and address
                // preselection read it.
                showCity(current)
            }

            override fun onError(e: Throwable) = connectionError(e)
        }, null)
    }

    private fun connectionError(e: Throwable) {
        ErrorLogger.log(e)
        viewState.showOverlay(false)
        // Both city and cart failures end here. showLoading(true) is the connection error whose
        // retry is loadCity.
        viewState.showLoading(true)
    }

    private fun showCity(current: City) {
        city = current
        // For example, a city without hasDelivery but with one isSelf department and no isSelfCar
        // one gives [SELF].
        types = listOfNotNull(
            DeliveryType.DELIVERY.takeIf { current.hasDelivery },
            DeliveryType.SELF.takeIf { current.departments.any { it.isSelf } },
            DeliveryType.SELF_CAR.takeIf { current.departments.any { it.isSelfCar } }
        )
        val cartType = cart?.orderType
        // Example: deliveryByCourier with types [SELF, SELF_CAR] and a cart of SELF_CAR picks
        // SELF_CAR. A cart type not offered picks the first type, and an empty list gives
        // UNDEFINED.
        type = when {
            deliveryByCourier && DeliveryType.DELIVERY in types -> DeliveryType.DELIVERY
            cartType != null && cartType in types -> cartType
            else -> types.firstOrNull() ?: DeliveryType.UNDEFINED
        }
        viewState.showLanguage(current.name)
        viewState.showChoices(types, type)
        // Moving the camera first sets point to the city centre, so the courier lookup in showType
        // starts there.
        moveTo(current.lat, current.lng, CITY_ZOOM)
        showType()
    }

    fun selectDeliveryType(deliveryType: DeliveryType) {
        // Choosing the current type again, or choosing before the city loads, does nothing.
        if (deliveryType == type || city == null) return
        type = deliveryType
        viewState.showChoices(types, type)
        showType()
    }

    /**
     * A courier delivery starts from the cart's address, else from the map's centre; a pickup
     * from the cart's point of that kind, else from none.
     */
    private fun showType() {
        val current = city ?: return
        // Clears the previous choice first, so a switch never keeps an address or point of the
        // other type.
        show(null)
        val cartType = cart?.orderType
        if (type == DeliveryType.DELIVERY) {
            departments = emptyList()
            viewState.showCartItems(departments)
            // The cart's address is reused only when the cart already had this type and the
            // address has coordinates.
            val address = cart?.address?.takeIf { cartType == type && it.hasCoordinates }
            if (address != null) pickAddress(addressMapper.toAddress(address)) else onMapMoved(point.latitude, point.longitude)
        } else {
            // SELF keeps the isSelf departments; any other type keeps the isSelfCar ones.
            departments = current.departments.filter { if (type == DeliveryType.SELF) it.isSelf else it.isSelfCar }
                .map { addressMapper.toDepartment(it, current.name) }
            viewState.showCartItems(departments)
            // The cart's point is preselected only when the cart already had the same type.
            departments.firstOrNull { cartType == type && it.departmentId == cart?.sourceId }?.let { onDepartmentClick(it.departmentId!!) }
        }
    }

    private fun moveTo(lat: Double, lng: Double, zoom: Float) {
        // Records the new centre for a later search or type switch.
        point = Coordinates(lat, lng)
        viewState.showRange(lat, lng, zoom)
    }

    /**
     * Unless told otherwise, a non-null address counts as valid. show(a, false) displays a with
     * the error flag but leaves selected null; show(null) clears the selection and turns the error
     * flag off.
     */
    private fun show(address: DeliveryAddressModel?, valid: Boolean = address != null) {
        selected = address?.takeIf { valid }
        // The first argument turns loading off; the second is true when there is no address to
        // show.
        viewState.setToggles(false, address == null)
        viewState.setDarkMode(!valid && address != null)
        if (address != null) viewState.showCartItem(address)
    }

    /** The map was moved by the user: with a courier delivery the address under its centre is looked up. */
    fun onMapMoved(lat: Double, lng: Double) {
        // The centre is recorded for every type, but only a courier delivery looks up the address
        // under it.
        point = Coordinates(lat, lng)
        if (type != DeliveryType.DELIVERY) return
        viewState.setToggles(true, true)
        getLocationInfoUseCase.execute(object : Callback<Address> {
            override fun onSuccess(address: Address) {
                // The looked-up address keeps the location of the Address in its deliveryMethod.
                show(addressMapper.toMapAddress(address).apply { deliveryMethod = address.location })
            }

            override fun onError(e: Throwable) {
                // An address outside the delivery area is shown, but cannot be chosen.
                if (e is AddressException) {
                    show(addressMapper.toMapAddress(e.getAddress()), false)
                } else {
                    // Any other error clears the selection, so confirm reports that nothing is
                    // selected.
                    show(null)
                    viewState.showError(e)
                }
            }
        }, GetLocationInfoUseCase.GetLocationInfoParams(lat, lng, city?.id, true))
    }

    fun onDepartmentClick(departmentId: Int) {
        // An id not among the current type's points is ignored.
        val department = departments.firstOrNull { it.departmentId == departmentId } ?: return
        show(department)
        // For a pickup type onMapMoved returns right after storing the centre, so this camera move
        // keeps the point selected.
        moveTo(department.lat, department.lng, ADDRESS_ZOOM)
    }

    /** An address or a pickup point picked in the search dialog. */
    fun onAddressPicked(address: DeliveryAddressModel) {
        val geoAddress = address.address
        when {
            // A department takes the same path as a tap on the list; a null departmentId does
            // nothing.
            address.addressType == AddressType.DEPARTMENT -> address.departmentId?.let(::onDepartmentClick)
            // An address that has text but no coordinates is geocoded first.
            address.hasNoCoordinates() && geoAddress != null -> {
                viewState.setToggles(true, true)
                getCoordinatesUseCase.execute(object : Callback<Pair<Double, Double>> {
                    override fun onSuccess(latLng: Pair<Double, Double>) {
                        // The copy shares this Address object, so the coordinates written here
                        // also travel with address.address to confirm.
                        geoAddress.setCoordinates(latLng.first, latLng.second)
                        pickAddress(address.copy(lat = latLng.first, lng = latLng.second))
                    }

                    override fun onError(e: Throwable) = addressError(e)
                }, GetCoordinatesUseCase.GetCoordinatesParams(address.cityId, geoAddress))
            }
            else -> pickAddress(address)
        }
    }

    /** A known courier address: its delivery price and time are asked before it is shown. */
    private fun pickAddress(address: DeliveryAddressModel) {
        viewState.setToggles(true, true)
        // On success the price and time become the address's deliveryMethod, and only then is it
        // shown and selected.
        getPriceTimeUseCase.execute(object : Callback<PriceTime> {
            override fun onSuccess(priceTime: PriceTime) {
                address.deliveryMethod = priceTime
                show(address)
                moveTo(address.lat, address.lng, ADDRESS_ZOOM)
            }

            override fun onError(e: Throwable) = addressError(e)
        }, GetPriceTimeUseCase.GetPriceTimeParams(address.lat, address.lng))
    }

    private fun addressError(e: Throwable) {
        // With the selection cleared, confirm shows address_not_selected until a new address
        // succeeds.
        show(null)
        viewState.showError(e)
    }

    fun onCurrentLocationClick() {
        getCurrentLocationUseCase.execute(object : Callback<Coordinates> {
            override fun onSuccess(coordinates: Coordinates) {
                moveTo(coordinates.latitude, coordinates.longitude, ADDRESS_ZOOM)
                // moveTo only moves the camera; onMapMoved then looks up the address when the type
                // is courier delivery.
                onMapMoved(coordinates.latitude, coordinates.longitude)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
                // On failure the camera and the current choice stay as they were.
                viewState.showDefaultError()
            }
        }, null)
    }

    fun onSearchClick() {
        val current = city ?: return
        // The dialog receives the map centre as a Location with provider "map", the type as its
        // ordinal, and the city id.
        val location = Location("map").apply {
            latitude = point.latitude
            longitude = point.longitude
        }
        viewState.showSortOrder(type.ordinal, current.id, location)
    }

    fun onCityClick() {
        // Passes null when no city has loaded yet.
        viewState.showVersion(city?.id)
    }

    /** Saves the choice to the cart (items the new place lacks are dropped), then exits. */
    fun confirm() {
        // With nothing selected, no request is made.
        val address = selected ?: return viewState.showErrorRes(R.string.address_not_selected)
        viewState.showOverlay(true)
        // The update carries the choice's departmentId and geo address, the current type, the city
        // id, a false flag and ProductCheck.REMOVE.
        deliveryUpdateUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(done: Boolean) {
                viewState.showOverlay(false)
                // The marking call does not delay the exit; its errors are only logged.
                markDeliveryAddressUseCase.execute(object : Callback<Unit> {
                    override fun onSuccess(unit: Unit) = Unit
                    override fun onError(e: Throwable) = ErrorLogger.log(e)
                }, true)
                reporter.reportDeliveryChange(type)
                // True unless the screen was opened from the profile.
                viewState.setNotifications(!isFromProfile)
            }

            // On failure the selection is kept, so confirm can be called again.
            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, DeliveryUpdateUseCase.DeliveryParams(address.departmentId, type, city?.id, address.address, false, ProductCheck.REMOVE))
    }

    companion object {
        /**
         * On the map's zoom scale, 16 frames a single address more closely than 11, the city view.
         */
        private const val CITY_ZOOM = 11f
        private const val ADDRESS_ZOOM = 16f
    }
}
