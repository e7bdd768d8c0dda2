/*
 * Shows the list of SBP member banks and, when the user picks one, stores that bank in AppCache
 * and passes the payment links and the bank's package name to the view. init has to run before the
 * first attach so that url, qrUrl and bankInvoiceId are already set when selectBank forwards them.
 */
package ru.obterel.android.presenter

import app.cart.SbpPaymentModelSavable
import app.mvp.view.AddressView2
import app.payment.SbpBank
import app.usecase.GetSbpMembersUseCase
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache

/**
 * Lists the SBP banks; the chosen bank is kept for the next payment and opens the payment link.
 */
@InjectViewState
class SbpPaymentPresenter(private val appCache: AppCache, private val getSbpMembersUseCase: GetSbpMembersUseCase) : BasePresenter<AddressView2>() {
    private var url: String = ""
    private var qrUrl: String = ""
    private var bankInvoiceId: String = ""

    /** Must be called before the first view attach. */
    fun init(url: String, qrUrl: String, bankInvoiceId: String) {
        this.url = url
        this.qrUrl = qrUrl
        this.bankInvoiceId = bankInvoiceId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // setSaveEnabled is switched on while the banks load and off again on both success and
        // error.
        viewState.setSaveEnabled(true)
        getSbpMembersUseCase.execute(object : Callback<List<SbpBank>> {
            override fun onSuccess(banks: List<SbpBank>) {
                viewState.setSaveEnabled(false)
                viewState.showStores(banks)
            }

            override fun onError(e: Throwable) {
                viewState.setSaveEnabled(false)
                viewState.showError(e)
            }
        }, null)
    }

    fun selectBank(bank: SbpBank) {
        appCache.setSpbPaymentModel(SbpPaymentModelSavable(bank.title, bank.packageName))
        viewState.showAddressForm(url, qrUrl, bankInvoiceId, bank.packageName)
    }
}
