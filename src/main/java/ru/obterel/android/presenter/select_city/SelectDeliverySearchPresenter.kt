package ru.obterel.android.presenter.select_city

import android.location.Location
import app.catalog.DeliveryAddressModel
import app.delivery.Address
import app.delivery.Department
import app.delivery.OrderType.DeliveryType
import app.geo.PolylineDecoder
import app.mapping2.AddressMapper
import app.mvp.view.FavoritesView
import app.usecase2.UserAddressesUseCase
import callback.Callback
import domain.usecase2.SearchAddressUseCase
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import usecase.GetRestaurantListByIdUseCase

/**
 * The search of the delivery dialog. For a courier delivery: the saved addresses while the text
 * is empty, the addresses found for it otherwise; for a pickup: the city's points of that kind
 * whose address or name holds the text, with their distance from the given location.
 */
@InjectViewState
class SelectDeliverySearchPresenter(
    private val getDepartmentsUseCase: GetRestaurantListByIdUseCase,
    private val userAddressesUseCase: UserAddressesUseCase,
    private val searchAddressUseCase: SearchAddressUseCase,
    private val addressMapper: AddressMapper
) : BasePresenter<FavoritesView>() {

    private var deliveryType = DeliveryType.DELIVERY
    private var cityId = 0
    private var location: Location? = null

    /** deliveryType is the ordinal of OrderType.DeliveryType. */
    fun setArguments(deliveryType: Int, cityId: Int, location: Location?) {
        this.deliveryType = DeliveryType.values()[deliveryType]
        this.cityId = cityId
        this.location = location
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onSearchTextChanged("")
    }

    fun onSearchTextChanged(text: String) {
        val query = text.trim()
        when {
            deliveryType != DeliveryType.DELIVERY -> getDepartmentsUseCase.execute(callback { departments: List<Department> ->
                departments.filter { if (deliveryType == DeliveryType.SELF) it.isSelf else it.isSelfCar }
                    .filter { it.addressString.contains(query, true) || it.name.contains(query, true) }
                    .map(::toPickupPoint)
            }, cityId)
            query.isEmpty() -> {
                searchAddressUseCase.cancel()
                userAddressesUseCase.execute(callback { addresses: List<Address> -> addresses.map(addressMapper::toAddress) },
                    UserAddressesUseCase.UserAddressesParams(cityId, null))
            }
            else -> {
                // Only the answer to the latest text is wanted; the use case waits before asking.
                searchAddressUseCase.cancel()
                searchAddressUseCase.execute(callback { addresses: List<Address> -> addresses.map(addressMapper::toAddress) },
                    SearchAddressUseCase.SearchAddressParams(cityId, query, location?.latitude, location?.longitude))
            }
        }
    }

    private fun toPickupPoint(department: Department) = addressMapper.toDepartment(department, null).apply {
        availableOptions = department.workTimeRaw
        location?.let { position = PolylineDecoder.distanceMeters(it.latitude, it.longitude, lat, lng) ?: -1 }
    }

    private fun <T : Any> callback(toModels: (T) -> List<DeliveryAddressModel>) = object : Callback<T> {
        override fun onSuccess(result: T) = viewState.showFavorites(toModels(result))

        override fun onError(e: Throwable) = viewState.showError(e)
    }
}
