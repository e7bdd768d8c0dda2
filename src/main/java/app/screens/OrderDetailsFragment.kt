/*
 * Flow container fragment for one order: it stores the order number in its arguments, builds a
 * flow component and injects its router and navigator holder. On a fresh creation it makes the
 * courier position screen for that order the new root.
 */
package app.screens

import android.os.Bundle
import androidx.core.os.bundleOf
import app.base.BaseFlowFragment
import app.di.DaggerFlowComponent
import app.di.MainInjector
import app.di.modules.FragmentModule
import app.navigation.Screens
import app.provider.Provider
import javax.inject.Inject

/**
 * The system rebuilds the fragment through this no-argument constructor, and the arguments set by
 * the secondary constructor are restored with it.
 */
class OrderDetailsFragment() : BaseFlowFragment(), Provider<MainInjector> {

    /** The order number goes into the arguments, so the system can rebuild the fragment. */
    constructor(orderNumber: String) : this() {
        arguments = bundleOf(ORDER_NUMBER to orderNumber)
    }

    /**
     * Throws if the fragment has no arguments or no order number, for example when it is created
     * through the empty constructor alone.
     */
    private val orderNumber: String
        get() = requireArguments().getString(ORDER_NUMBER)!!

    @Inject
    override lateinit var router: com.github.terrakok.cicerone.Router

    @Inject
    lateinit var holder: com.github.terrakok.cicerone.NavigatorHolder

    private var component: MainInjector? = null

    override val navigatorHolder: com.github.terrakok.cicerone.NavigatorHolder
        get() = holder

    override fun get(): MainInjector = component!!

    public override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // newRootScreen clears the flow's stack instead of replacing only the top screen.
            router.newRootScreen(Screens.courierPositionScreen(true, orderNumber))
        }
    }

    private fun initComponent() {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .applicationComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
        component!!.inject(this)
    }

    companion object {
        private const val ORDER_NUMBER = "order_number"
    }
}
