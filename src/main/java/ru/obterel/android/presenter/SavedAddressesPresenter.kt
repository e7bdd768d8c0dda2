package ru.obterel.android.presenter

import app.delivery.Address
import app.mvp.view.CouponView
import app.usecase2.UserAddressesUseCase
import app.usecase2.UserProfileUseCase
import callback.Callback
import moxy.InjectViewState

/**
 * The user's saved addresses of the current city.
 */
@InjectViewState
class SavedAddressesPresenter(
    private val userProfileUseCase: UserProfileUseCase,
    private val userAddressesUseCase: UserAddressesUseCase
) : BasePresenter<CouponView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadAddresses()
    }

    /**
     * Also called after an address was edited or removed, to show the list as it is now.
     */
    fun loadAddresses() {
        viewState.showOverlay(true)
        userAddressesUseCase.execute(object : Callback<List<Address>> {
            override fun onSuccess(addresses: List<Address>) {
                viewState.showOverlay(false)
                viewState.showCoupons(addresses, null)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, UserAddressesUseCase.UserAddressesParams(null, null))
    }
}
