package ru.obterel.android.presenter

import app.delivery.BonusProgram
import app.delivery.User
import app.mvp.view.NotifyView
import app.settings.BonusSystemSettings
import app.usecase2.CurrentUserUseCase
import app.usecase2.UserWithBonusUseCase
import callback.Callback
import moxy.InjectViewState
import usecase3.BonusSystemUseCase

/**
 * The user's bonus card with the program's levels, or the program alone while the user has no
 * card; and the share of an order that bonuses may pay.
 */
@InjectViewState
class BonusDetailsPresenter(
    private val userWithBonusUseCase: UserWithBonusUseCase,
    private val bonusSystemUseCase: BonusSystemUseCase,
    private val currentUserUseCase: CurrentUserUseCase
) : BasePresenter<NotifyView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        userWithBonusUseCase.execute(object : Callback<Pair<User, BonusProgram>> {
            override fun onSuccess(data: Pair<User, BonusProgram>) {
                val card = data.first.personalInfo
                if (card != null) viewState.showInvoiceItem(card, data.second) else viewState.showReview(data.second)
            }

            override fun onError(e: Throwable) = viewState.showError(e)
        }, null)
        bonusSystemUseCase.execute(object : Callback<Pair<BonusSystemSettings, Int>> {
            override fun onSuccess(data: Pair<BonusSystemSettings, Int>) = viewState.showUnread(data.first.maxPaymentPercent)

            override fun onError(e: Throwable) {}
        }, null)
    }

    /** Before the registration form opens, the signed-in user is greeted by name. */
    fun registerCard() {
        currentUserUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) = viewState.showTitle(user.name.orEmpty())

            override fun onError(e: Throwable) = viewState.showError(e)
        }, null)
    }
}
