/*
 * Collects a phone number, a login type and a consent, hands them to LoginFromCartPresenter, and
 * carries out what the presenter decides. Each widget forwards its input to the presenter. The
 * presenter answers through the OrderView methods: the list of login types, the state of Next, the
 * loading and connection-error views, and the move to the SMS screen. The fragment arguments, set
 * by newInstance, decide whether the toolbar and Skip show. The component must inject before
 * super.onCreate, because providePresenter hands Moxy the injected presenter.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import app.adapters.LoginTypeAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.di.LoginInjector
import app.model.LoginTypeModel
import app.mvp.view.OrderView
import app.navigation.Screens
import app.ui.binding.LoginBinding
import com.github.terrakok.cicerone.Router
import content.MessengerType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.LoginFromCartPresenter

/**
 * Phone login: the phone after +7, the way the code comes, the consent with a link to the policy.
 * From the cart the toolbar closes the flow; Skip (when allowed) goes on as the flow would after
 * a sign-in.
 */
class LoginFromCartFragment : BaseFragment(), OrderView {

    lateinit var appCache: AppCache
    /**
     * Only the toolbar's close uses appRouter; the policy link and the SMS step go through
     * `router`.
     */
    lateinit var appRouter: Router

    @InjectPresenter
    lateinit var presenter: LoginFromCartPresenter

    @ProvidePresenter
    fun providePresenter(): LoginFromCartPresenter = presenter

    private val binding by viewBinding(LoginBinding::bind)
    private val typesAdapter = LoginTypeAdapter { presenter.selectLoginType(it) }

    override val layoutId: Int? = R.layout.login

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate: providePresenter returns this lateinit field, and
        // reading it before injection throws.
        getComponent(LoginInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.isVisible = requireArguments().getBoolean(ARG_FROM_CART)
        binding.toolbar.setOnCloseClickListener { appRouter.exit() }
        binding.skipButton.isVisible = requireArguments().getBoolean(ARG_CAN_SKIP)
        // An empty bundle under the SMS step's key, so a listener for that key learns only that
        // the step is over.
        binding.skipButton.setOnClickListener { setFragmentResult(SmsFragment.REQUEST_KEY, bundleOf()) }
        binding.loginTypesList.adapter = typesAdapter
        binding.phoneLayout.prefixText = PHONE_PREFIX
        // Only digits are kept and +7 is put back: typing "912 345-67-89" sends "+79123456789",
        // and an empty field sends "+7".
        binding.phoneInput.doAfterTextChanged { text -> presenter.setPhone(PHONE_PREFIX + text.toString().filter(Char::isDigit)) }
        binding.personalCheck.setOnCheckedChangeListener { _, checked -> presenter.setAgreement(checked) }
        binding.personalCheckText.setOnClickListener { router.navigateTo(Screens.privacyPolicyScreen()) }
        binding.nextButton.setOnClickListener { presenter.submit() }
        binding.connectionError.refresh.setOnClickListener { presenter.loadLoginTypes() }
    }

    override fun showSort(sort: String, order: MessengerType) {
        // The messenger is passed as its ordinal, so reordering MessengerType's constants changes
        // the number the SMS screen receives.
        router.navigateTo(Screens.smsScreen(sort, true, order.ordinal))
    }

    override fun showAddress(address: LoginTypeModel) {
        typesAdapter.deselect(address)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
    }

    override fun showAddresses(addresses: List<LoginTypeModel>) {
        typesAdapter.submitList(addresses)
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }

    override fun showLoading(isShown: Boolean) {
        binding.connectionError.root.isVisible = isShown
    }

    companion object {
        private const val PHONE_PREFIX = "+7"
        private const val ARG_FROM_CART = "ru.goulash.pushkasushi.extra.FROM_CART"
        private const val ARG_CAN_SKIP = "ru.goulash.pushkasushi.extra.CAN_SKIP"

        /**
         * isPaymentInProcess is saved as the Skip flag, so Skip shows only while a payment is in
         * process.
         */
        fun newInstance(fromCart: Boolean, isPaymentInProcess: Boolean) = LoginFromCartFragment().apply {
            arguments = bundleOf(ARG_FROM_CART to fromCart, ARG_CAN_SKIP to isPaymentInProcess)
        }
    }
}
