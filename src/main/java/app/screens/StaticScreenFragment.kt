/*
 * Flow container fragment for cart confirmation: it builds a CartComponent, injects its router and
 * navigator holder before the base onCreate runs, and opens the confirmation screen on a fresh
 * creation only. The component is exposed through Provider as a CheckoutInjector.
 */
package app.screens

import android.os.Bundle
import app.base.BaseFlowFragment
import app.di.CartComponent
import app.di.CheckoutInjector
import app.di.modules.FragmentModule
import app.navigation.Screens
import app.provider.Provider
import javax.inject.Inject

class StaticScreenFragment : BaseFlowFragment(), Provider<CheckoutInjector> {

    @Inject
    override lateinit var router: com.github.terrakok.cicerone.Router

    @Inject
    lateinit var holder: com.github.terrakok.cicerone.NavigatorHolder

    private var component: CheckoutInjector? = null

    override val navigatorHolder: com.github.terrakok.cicerone.NavigatorHolder
        get() = holder

    /**
     * Throws if called before onCreate has built the component.
     */
    override fun get(): CheckoutInjector = component!!

    public override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            router.replaceScreen(Screens.cartConfirmationScreen())
        }
    }

    private fun initComponent() {
        component = CartComponent.builder()
            .setActivityComponent(activityComponent)
            .setApplicationComponent(appComponent)
            .setFlowNavigationModule(FragmentModule(this))
            .build()
        // The component was assigned just above, so injection runs here.
        component?.inject(this)
    }

    companion object
}
