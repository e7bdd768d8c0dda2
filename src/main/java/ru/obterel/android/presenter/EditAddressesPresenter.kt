package ru.obterel.android.presenter

import app.delivery.Address
import app.model.SealedResult
import app.mvp.view.LoginView
import app.usecase2.UserAddressesUseCase
import callback.Callback
import moxy.InjectViewState
import profile.EditAddressesUseCase

/**
 * Edits or removes one saved address; the dialog closes when the server accepts the change.
 */
@InjectViewState
class EditAddressesPresenter(
    private val editAddressesUseCase: EditAddressesUseCase,
    private val userAddressesUseCase: UserAddressesUseCase
) : BasePresenter<LoginView>() {

    /**
     * A flat is required unless the address is a private house: Failed marks the flat field,
     * Loaded clears the marks and the address is sent.
     */
    fun save(address: Address) {
        if (!address.isHouseOnly && address.apartment.isNullOrEmpty()) {
            viewState.showLoginInfo(SealedResult.Failed)
            return
        }
        viewState.showLoginInfo(SealedResult.Loaded)
        send(EditAddressesUseCase.Params(address, false))
    }

    fun remove(address: Address) {
        send(EditAddressesUseCase.Params(address, true))
    }

    private fun send(params: EditAddressesUseCase.Params) {
        editAddressesUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(done: Boolean) {
                viewState.showLoginForm()
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, params)
    }
}
