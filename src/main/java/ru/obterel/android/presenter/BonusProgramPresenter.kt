/*
 * Fetches the bonus program once, when the view first attaches. The program goes to showNotice and
 * any failure goes to showError; this presenter neither retries nor cancels the request.
 */
package ru.obterel.android.presenter

import app.delivery.BonusProgram
import app.mvp.view.NoticeView
import app.usecase2.BonusProgramUseCase
import callback.Callback
import moxy.InjectViewState

/** The bonus program's levels and rules. */
@InjectViewState
class BonusProgramPresenter(private val bonusProgramUseCase: BonusProgramUseCase) : BasePresenter<NoticeView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bonusProgramUseCase.execute(object : Callback<BonusProgram> {
            override fun onSuccess(program: BonusProgram) = viewState.showNotice(program)

            override fun onError(e: Throwable) = viewState.showError(e)
        }, null)
    }
}
