/*
 * Shows a sign-in code typed into four fields and lets the presenter drive the rest of the screen.
 * providePresenter hands the presenter the phone and code channel taken from the arguments. Each
 * edit of a field moves focus on and sends the whole code typed so far to the presenter. The
 * presenter answers through the ErrorsView methods below: the phone label, the countdown, the
 * error label, the overlay, hiding the keyboard and the result for the caller.
 */
package ru.obterel.android.view.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import app.base.BaseFragment
import app.base.viewBinding
import app.di.LoginInjector
import app.mvp.view.ErrorsView
import app.ui.binding.SmsCodeBinding
import com.github.terrakok.cicerone.Router
import content.MessengerType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.SmsCodePresenter

/**
 * The four code fields, the countdown to a new code and the change of number. A sign-in is
 * reported to the login flow through REQUEST_KEY.
 */
class SmsFragment : BaseFragment(), ErrorsView {

    lateinit var appRouter: Router

    @InjectPresenter
    lateinit var presenter: SmsCodePresenter

    @ProvidePresenter
    fun providePresenter(): SmsCodePresenter = presenter.apply {
        // A missing phone, or a null one, becomes an empty string. The channel is stored as an
        // ordinal: a missing ARG_TYPE reads as 0, the first MessengerType, and a number outside
        // the enum's range throws here.
        setArguments(requireArguments().getString(ARG_PHONE).orEmpty(), MessengerType.values()[requireArguments().getInt(ARG_TYPE)])
    }

    private val binding by viewBinding(SmsCodeBinding::bind)
    /**
     * Rebuilt on each access from the current binding, so it always points at the live view's
     * fields; the list order is the digit order of the code.
     */
    private val fields get() = listOf(binding.editCode1, binding.editCode2, binding.editCode3, binding.editCode4)

    override val layoutId: Int? = R.layout.sms_code

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit presenter is set before anything
        // in the base onCreate can reach providePresenter, which reads it.
        getComponent(LoginInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.repeat.setOnClickListener { presenter.requestCode() }
        // Leaves this screen and goes back to the previous one, where the number was entered.
        binding.changeNumberButton.setOnClickListener { router.exit() }
    }

    /** Listens once the fields have their restored text back, so a rebuilt screen does not send that code again. */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        fields.forEachIndexed { i, field ->
            field.doAfterTextChanged { text ->
                if (text?.length == 1) fields.getOrNull(i + 1)?.requestFocus()
                // Sent on every change, deletions included, as the concatenated texts: for example
                // "1", "2", "", "" gives "12".
                presenter.onCodeChanged(fields.joinToString("") { it.text.toString() })
            }
        }
    }

    /** +7 (XXX) XXX-XX-XX, and the label for the way the code comes. */
    override fun showFieldError(field: String, order: MessengerType) {
        // Only digits are kept. "79001234567" has 11 digits and becomes "+7 (900) 123-45-67"; a
        // string with any other number of digits is shown as it came.
        val d = field.filter(Char::isDigit)
        binding.smsCodeBoldLabel.text = if (d.length == 11) "+${d[0]} (${d.substring(1, 4)}) ${d.substring(4, 7)}-${d.substring(7, 9)}-${d.substring(9)}" else field
        // The call image is shown only when the code comes by call.
        binding.imgCallContainer.isVisible = order == MessengerType.Call
        binding.smsCodeLabel.setText(
            when (order) {
                MessengerType.Call -> R.string.sms_code_call_label
                // The two messenger types share one label; every other type falls to the default
                // label.
                MessengerType.Telegram, MessengerType.WhatsApp -> R.string.sms_code_messenger_label
                else -> R.string.sms_code_label
            }
        )
    }

    override fun showCodeError(code: Int, order: MessengerType) {
        // The value is the countdown left: 0 shows the repeat button, a positive value shows the
        // timer with that number, and a negative value hides both.
        binding.repeat.isVisible = code == 0
        binding.repeatTimer.isVisible = code > 0
        binding.repeatTimer.text = getString(R.string.sms_code_timer, code)
    }

    override fun showGeneralError(message: String) {
        // The message is parsed as an address and opened through the base fragment's openUrl.
        openUrl(Uri.parse(message), null)
    }

    override fun hideErrors() {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        val focus = requireActivity().currentFocus ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }

    override fun setErrorsVisible(visible: Boolean) {
        binding.smsCodeErrorLabel.isVisible = visible
    }

    override fun showErrorDialog() {
        // The bundle is empty, so listeners react to the key alone.
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }

    companion object {
        const val REQUEST_KEY = "ru.goulash.pushkasushi.SmsFragment.REQUEST_KEY"
        private const val ARG_PHONE = "ru.goulash.pushkasushi.extra.PHONE"
        private const val ARG_IS_LOGIN = "ru.goulash.pushkasushi.extra.IS_LOGIN"
        private const val ARG_TYPE = "ru.goulash.pushkasushi.extra.MESSENGER_TYPE"

        /**
         * messengerType must be an ordinal of MessengerType, because providePresenter indexes the
         * enum with it.
         */
        fun newInstance(phone: String?, isLogin: Boolean, messengerType: Int) = SmsFragment().apply {
            arguments = bundleOf(ARG_PHONE to phone, ARG_IS_LOGIN to isLogin, ARG_TYPE to messengerType)
        }
    }
}
