/*
 * Loads a legal page of the type given to setPageType and hands it to the view, with an overlay
 * shown while the request runs. setPageType must be called before the view first attaches, because
 * onFirstViewAttach starts the load and reads the lateinit pageType. On failure the error is
 * logged, the overlay is hidden and showLoading(true) is set. Calling loadPage again as a retry
 * turns that flag off first.
 */
package ru.obterel.android.presenter

import app.delivery.InfoPage
import app.mvp.view.BannerView
import app.network.error.ErrorLogger
import app.usecase2.UserProfileUseCase
import callback.Callback
import content.InfoPageType
import moxy.InjectViewState

/**
 * A legal page (agreement, privacy policy, public offer) loaded by its type.
 */
@InjectViewState
class AgreementPresenter(private val getInfoPageUseCase: UserProfileUseCase) : BasePresenter<BannerView>() {
    private lateinit var pageType: InfoPageType

    fun setPageType(type: InfoPageType) {
        pageType = type
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPage()
    }

    /** Also the retry of the connection error. */
    fun loadPage() {
        viewState.showLoading(false)
        viewState.showOverlay(true)
        getInfoPageUseCase.execute(object : Callback<InfoPage> {
            override fun onSuccess(page: InfoPage) {
                viewState.showOverlay(false)
                viewState.showStore(page)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
                viewState.showOverlay(false)
                viewState.showLoading(true)
            }
        }, pageType)
    }

    override fun onDestroy() {
        getInfoPageUseCase.cancel()
        super.onDestroy()
    }
}
