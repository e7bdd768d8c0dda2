package ru.obterel.android.presenter

import app.model.LoginTypeModel
import app.mvp.view.OrderView
import app.network.error.ErrorLogger
import app.usecase2.LoginTypesUseCase
import callback.Callback
import content.MessengerType
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache

/**
 * Phone login: the ways the code may come (the first one chosen), the phone and the consent to
 * the personal data rules; Next leads to the code screen.
 */
@InjectViewState
class LoginFromCartPresenter(
    private val appCache: AppCache,
    private val loginTypesUseCase: LoginTypesUseCase
) : BasePresenter<OrderView>() {
    private var types: List<LoginTypeModel> = emptyList()
    private var phone = ""
    private var agreed = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setSubmitEnabled(false)
        loadLoginTypes()
    }

    /** Also the retry of the connection error. */
    fun loadLoginTypes() {
        viewState.showLoading(false)
        viewState.showOverlay(true)
        loginTypesUseCase.execute(object : Callback<List<MessengerType>> {
            override fun onSuccess(list: List<MessengerType>) {
                viewState.showOverlay(false)
                types = list.mapIndexed { i, type -> LoginTypeModel(i, type, i == 0) }
                viewState.showAddresses(types)
                updateSubmit()
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
                viewState.showOverlay(false)
                viewState.showLoading(true)
            }
        }, null)
    }

    /** The row the user tapped already looks selected; the one chosen before is unselected. */
    fun selectLoginType(model: LoginTypeModel) {
        val last = types.firstOrNull { it.selected }
        if (last == model) return
        last?.let {
            it.selected = false
            viewState.showAddress(it)
        }
        types.firstOrNull { it.id == model.id }?.selected = true
        updateSubmit()
    }

    /** The phone as +7 and ten digits, what the mask leaves unformatted. */
    fun setPhone(value: String) {
        phone = value
        updateSubmit()
    }

    fun setAgreement(checked: Boolean) {
        agreed = checked
        updateSubmit()
    }

    private fun isPhoneValid() = phone.length == PHONE_LENGTH && phone.startsWith("+7")

    private fun updateSubmit() {
        viewState.setSubmitEnabled(agreed && isPhoneValid() && types.any { it.selected })
    }

    fun submit() {
        val type = types.firstOrNull { it.selected } ?: return
        if (!agreed || !isPhoneValid()) return
        appCache.setTempPhone(phone)
        viewState.showSort(phone, type.type)
    }

    override fun onDestroy() {
        loginTypesUseCase.cancel()
        super.onDestroy()
    }

    companion object {
        private const val PHONE_LENGTH = 12
    }
}
