/*
 * Drives the confirmation-code step of sign-in for the phone and channel given through
 * setArguments, which must run before the first attach because phone is lateinit. The first attach
 * subscribes to codeService confirmations, which sign in with the socket code, and then requests a
 * code: Telegram and WhatsApp go through authUseCase, whose channel URL is passed to the view, and
 * the other types go through sendCodeUseCase. Each request starts a countdown from codeService,
 * and a typed code signs in once it reaches CODE_LENGTH characters. Every subscription lives in
 * one CompositeDisposable, which onDestroy disposes together with cancelling the use cases.
 */
package ru.obterel.android.presenter

import app.analytics.AnalyticsReporter
import app.analytics.AuthorizationType
import app.delivery.SendSms
import app.delivery.User
import app.mvp.view.ErrorsView
import app.network.error.ApiException
import app.usecase2.AuthUseCase
import app.usecase2.CodeService
import app.usecase2.LoginUseCase
import app.usecase2.SmsRepository
import callback.Callback
import content.AuthSocket
import content.MessengerType
import exception.TooOftenException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache

/**
 * The confirmation code: asks for it (SMS and call by a request, the messengers through the login
 * socket and a link to the bot), counts down to the next request and signs in with the code typed
 * or the messenger's confirmation.
 */
@InjectViewState
class SmsCodePresenter(
    private val appCache: AppCache,
    private val loginUseCase: LoginUseCase,
    private val codeService: CodeService,
    private val sendCodeUseCase: SmsRepository,
    private val authUseCase: AuthUseCase,
    private val reporter: AnalyticsReporter
) : BasePresenter<ErrorsView>() {
    private lateinit var phone: String
    /**
     * Defaults to SMS when setArguments doesn't set it; it picks both the request path and the
     * authorization type that is reported.
     */
    private var type = MessengerType.SMS
    private val disposables = CompositeDisposable()
    /**
     * The running countdown, kept so that a new request can drop it before starting another.
     */
    private var timer: Disposable? = null

    fun setArguments(phone: String, type: MessengerType) {
        this.phone = phone
        this.type = type
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showFieldError(phone, type)
        // A messenger confirmation signs in with no typed code; an error on this stream shows only
        // the default error and, by Rx rules, ends the subscription.
        disposables.add(codeService.confirmations().subscribe({ signIn(null, it) }, { viewState.showDefaultError() }))
        requestCode()
    }

    /** Also the repeat button, which the countdown keeps hidden until it reaches 0. */
    fun requestCode() {
        viewState.showOverlay(true)
        if (type == MessengerType.Telegram || type == MessengerType.WhatsApp) {
            authUseCase.execute(object : Callback<AuthSocket> {
                override fun onSuccess(socket: AuthSocket) {
                    viewState.showOverlay(false)
                    // If the chosen messenger has no link, nothing is shown, but the countdown
                    // still starts.
                    val url = if (type == MessengerType.Telegram) socket.telegramChanel else socket.whatsappChanel
                    url?.let { viewState.showGeneralError(it) }
                    // The socket path gets no wait time from the server, so it uses the fixed
                    // RETRY_SECONDS of 60.
                    startTimer(RETRY_SECONDS)
                }

                override fun onError(e: Throwable) = showRequestError(e)
            }, AuthUseCase.AuthParams(phone, type))
        } else {
            sendCodeUseCase.execute(object : Callback<SendSms> {
                override fun onSuccess(sms: SendSms) {
                    viewState.showOverlay(false)
                    startTimer(sms.retrySeconds)
                }

                override fun onError(e: Throwable) = showRequestError(e)
            }, SmsRepository.Params(phone, type))
        }
    }

    /** A code asked for too soon: the countdown shows the wait the server names. */
    private fun showRequestError(e: Throwable) {
        viewState.showOverlay(false)
        // Example: a TooOftenException with retrySeconds 30 starts a 30-second countdown instead
        // of an error; any other failure shows the error.
        val wait = (e as? TooOftenException)?.retrySeconds
        if (wait != null) startTimer(wait) else viewState.showError(e)
    }

    private fun startTimer(seconds: Int) {
        // CompositeDisposable.remove also disposes the old countdown, so two timers never update
        // the view at once.
        timer?.let { disposables.remove(it) }
        timer = codeService.countdown(seconds).subscribe { viewState.showCodeError(it, type) }.also { disposables.add(it) }
    }

    /** The four fields joined; a full code signs in at once. */
    fun onCodeChanged(code: String) {
        viewState.setErrorsVisible(false)
        // Only an exact length of 4 signs in; shorter input just hides the errors.
        if (code.length == CODE_LENGTH) signIn(code, null)
    }

    private fun signIn(code: String?, socketCode: String?) {
        viewState.hideErrors()
        viewState.showOverlay(true)
        loginUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) {
                viewState.showOverlay(false)
                // The temporary phone is cleared only after a successful login.
                appCache.setTempPhone(null)
                reporter.reportAuthorization(
                    when (type) {
                        MessengerType.Telegram -> AuthorizationType.TELEGRAM
                        MessengerType.Call -> AuthorizationType.PHONE
                        else -> AuthorizationType.SMS
                    }
                )
                viewState.showErrorDialog()
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.setErrorsVisible(true)
                // The errors stay visible after a failed login until the next edit of the code
                // hides them.
                if (e is ApiException) viewState.showError(e) else viewState.showDefaultError()
            }
        }, LoginUseCase.Params(phone, code, socketCode))
    }

    override fun onDestroy() {
        // Disposing ends both the confirmation stream and the countdown, so neither reaches the
        // view after destroy.
        disposables.dispose()
        loginUseCase.cancel()
        sendCodeUseCase.cancel()
        authUseCase.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CODE_LENGTH = 4
        private const val RETRY_SECONDS = 60
    }
}
