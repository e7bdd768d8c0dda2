package ru.obterel.android.presenter

import app.delivery.Cart
import app.mvp.view.StartupView
import app.network.error.ErrorLogger
import app.settings.Settings2
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import usecase.GetSettingsUseCase
import usecase2.BooleanParamUseCase

/**
 * Decides the first screen: the update prompt for a locked version, the onboarding on the first
 * launch, the city choice while no city is set, otherwise the main screen once the cart is loaded.
 */
@InjectViewState
class LaunchPresenter(
    private val appCache: AppCache,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val loadCartUseCase: BooleanParamUseCase
) : BasePresenter<StartupView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getSettingsUseCase.execute(object : Callback<Settings2> {
            override fun onSuccess(settings: Settings2) {
                if (settings.isLockVersion) viewState.showIntro() else route()
            }

            // Without settings the app still opens; the next screen reports the connection.
            override fun onError(e: Throwable) {
                ErrorLogger.log(e)
                route()
            }
        }, null)
    }

    private fun route() {
        when {
            !appCache.isTutorialShown -> {
                appCache.markTutorialShown()
                viewState.showOnboarding()
            }
            !appCache.hasCity -> viewState.showSplash()
            // A null express flag only fetches the cart, so the main screen opens with its count.
            else -> loadCartUseCase.execute(object : Callback<Cart> {
                override fun onSuccess(cart: Cart) = viewState.hideContent()

                override fun onError(e: Throwable) {
                    ErrorLogger.log(e)
                    viewState.hideContent()
                }
            }, BooleanParamUseCase.BooleanParams(null))
        }
    }

    override fun onDestroy() {
        getSettingsUseCase.cancel()
        loadCartUseCase.cancel()
        super.onDestroy()
    }
}
