/*
 * Hosts the delivery-selection flow as a nested navigation container whose child screens fill
 * R.id.container. On first creation it builds a Dagger component, injects itself, and then either
 * opens the delivery screen at once when the cache already holds a city or asks the presenter to
 * continue the flow. The presenter steers navigation back through the LoaderView callbacks: one
 * roots or pushes the delivery screen, another roots the city screen, and two toggle the overlay
 * and connection-error views. The error view's refresh button reruns continueFlow.
 */
package ru.obterel.android.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.base.BaseFlowFragment
import app.base.viewBinding
import di.DaggerSelectDeliveryComponent
import app.di.SelectDeliveryInjector
import app.di.modules.FragmentModule
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.mvp.view.LoaderView
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import app.provider.Provider
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import app.ui.binding.ScreenContainerBinding
import ru.obterel.android.presenter.select_city.SelectDeliveryFlowPresenter
import app.navigation.Screens

class SelectDeliveryFlowFragment : BaseFlowFragment(),
    Provider<SelectDeliveryInjector>,
    LoaderView {

    lateinit var appCache: AppCache

    override lateinit var router: Router

    lateinit var holder: NavigatorHolder

    @InjectPresenter
    lateinit var presenter: SelectDeliveryFlowPresenter

    override val navigatorHolder get() = holder

    /**
     * Stays null until onCreate builds it, so get() throws if a child screen asks for the injector
     * any earlier.
     */
    private var component: SelectDeliveryInjector? = null

    private val binding by viewBinding(ScreenContainerBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_select_delivery_flow

    override fun getContainerId() = R.id.container

    private fun initComponent() {
        // Wires the parent activity and app components together with a fragment module bound to
        // this fragment.
        component = DaggerSelectDeliveryComponent.builder()
            .activityComponent(activityComponent)
            .appComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
    }

    override fun get() = component!!

    fun continueFlow() {
        presenter.continueFlow()
    }

    @ProvidePresenter
    fun providePresenter(): SelectDeliveryFlowPresenter {
        return presenter
    }

    override fun showFullLoader() {
        // The key must match the one written in newInstance(); if it is absent the flag reads as false.
        val canBack = requireArguments().getBoolean("ru.goulash.pushkasushi.extra.NAVIGATION.CAN_BACK")
        val screen = Screens.selectDeliveryScreen(canBack, false)
        // The flow's first screen is its root; after the city list it goes on top of it.
        if (childManager.findFragmentById(getContainerId()) == null) router.replaceScreen(screen) else router.navigateTo(screen)
    }

    override fun hideFullLoader() {
        // This loader callback opens the city selection screen, the flow's root, with no argument
        // instead of hiding anything.
        router.replaceScreen(Screens.selectCityScreen(null))
    }

    override fun showOverlay(isShow: Boolean) {
        // Shows or hides the full-screen loading overlay.
        binding.loadingView.root.isVisible = isShow
    }

    override fun showLoading(isShow: Boolean) {
        // Toggles the connection-error component, which holds the refresh button wired in
        // onViewCreated.
        binding.componentConnectionError.root.isVisible = isShow
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's creation logic runs.
        component!!.inject(this)
        super.onCreate(savedInstanceState)
        // Skipped on recreation, where the restored child back stack is kept instead of navigating
        // again.
        if (savedInstanceState == null) {
            // With a city already stored, go straight on to the delivery selection
            if (appCache.hasCity) {
                showFullLoader()
            } else {
                presenter.continueFlow()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrying from the error view restarts the flow through the presenter.
        binding.componentConnectionError.refresh.setOnClickListener { continueFlow() }
    }

    companion object {

        /**
         * Stores canBack under the key that showFullLoader reads back when it builds the delivery
         * screen.
         */
        fun newInstance(canBack:Boolean): SelectDeliveryFlowFragment {
            val fragment = SelectDeliveryFlowFragment()
            fragment.arguments = bundleOf(
                "ru.goulash.pushkasushi.extra.NAVIGATION.CAN_BACK" to canBack
            )
            return fragment
        }
    }

}
