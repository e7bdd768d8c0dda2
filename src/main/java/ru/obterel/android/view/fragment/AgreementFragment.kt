/*
 * Shows a legal page chosen by an InfoPageType argument. newInstance packs the type and a submit
 * flag into the arguments, providePresenter passes the type to the injected AgreementPresenter,
 * and the presenter answers through showStore, showOverlay and showLoading. Injection runs before
 * super.onCreate, so the presenter is set before the base class can ask for it. Close, submit and
 * refresh each end in the router or in the presenter.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.base.viewBinding
import app.delivery.InfoPage
import app.di.LoginInjector
import app.di.MainInjector
import app.mvp.view.BannerView
import app.ui.binding.WebPageScreenBinding
import content.InfoPageType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.AgreementPresenter

/**
 * A legal page as HTML under its title; the submit button, when asked for, only closes it.
 * Opened inside the login flow or the main one, so it takes whichever component is above.
 */
class AgreementFragment : BaseFragment(), BannerView {

    @InjectPresenter
    lateinit var presenter: AgreementPresenter

    @ProvidePresenter
    fun providePresenter(): AgreementPresenter = presenter.apply {
        // requireArguments throws if the fragment was not made through newInstance, and the cast
        // needs the ARG_TYPE value to be an InfoPageType.
        setPageType(requireArguments().getSerializable(ARG_TYPE) as InfoPageType)
    }

    private val binding by viewBinding(WebPageScreenBinding::bind)

    override val layoutId: Int? = R.layout.web_page_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        // When both components are present the login one wins; the main component is used only
        // when the login one is absent.
        if (hasComponent(LoginInjector::class.java)) getComponent(LoginInjector::class.java).inject(this)
        else getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnCloseClickListener { router.exit() }
        // A missing flag reads as false, which hides the button.
        binding.submit.isVisible = requireArguments().getBoolean(ARG_SUBMIT)
        binding.submit.setOnClickListener { router.exit() }
        binding.internetConnectionError.refresh.setOnClickListener { presenter.loadPage() }
    }

    override fun showStore(storeInfo: InfoPage) {
        binding.toolbar.titleText = storeInfo.title
        binding.webview.loadDataWithBaseURL(null, storeInfo.content, "text/html", "utf-8", null)
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }

    override fun showLoading(isShown: Boolean) {
        // Here true shows the connection-error panel, whose refresh button calls loadPage.
        binding.internetConnectionError.root.isVisible = isShown
    }

    companion object {
        private const val ARG_TYPE = "ru.goulash.pushkasushi.extra.INFO_PAGE_TYPE"
        private const val ARG_SUBMIT = "ru.goulash.pushkasushi.extra.SHOW_SUBMIT"

        fun newInstance(type: InfoPageType, showSubmit: Boolean) = AgreementFragment().apply {
            arguments = bundleOf(ARG_TYPE to type, ARG_SUBMIT to showSubmit)
        }
    }
}
