/*
 * Flow container fragment that builds its own Dagger component, has it inject the router and
 * navigator holder, and then opens the bonus details screen. A boolean from its arguments is
 * passed to that screen. Through Provider it hands the component to whoever asks for it.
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

class BonusDetailsFragment2 : BaseFlowFragment(), Provider<MainInjector> {

    @Inject
    override lateinit var router: com.github.terrakok.cicerone.Router

    @Inject
    lateinit var holder: com.github.terrakok.cicerone.NavigatorHolder

    private var component: MainInjector? = null

    override val navigatorHolder: com.github.terrakok.cicerone.NavigatorHolder
        get() = holder

    /**
     * Throws if called before onCreate has built the component.
     */
    override fun get(): MainInjector = component!!

    /**
     * Injection runs before super.onCreate, so router and holder are set by the time the base
     * class's onCreate runs. The screen is opened only on a fresh creation; after recreation the
     * restored stack is kept.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            router.replaceScreen(Screens.bonusDetailsScreen(requireArguments().getBoolean(ARG_BONUS_DETAILS)))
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
        private const val ARG_BONUS_DETAILS = "ru.goulash.pushkasushi.ARG_BONUS_DETAILS"

        /**
         * The flag goes into the arguments so it survives recreation; if the key were missing,
         * getBoolean would give false.
         */
        fun newInstance(initialTab: Boolean): BonusDetailsFragment2 {
            val fragment = BonusDetailsFragment2()
            fragment.arguments = bundleOf(ARG_BONUS_DETAILS to initialTab)
            return fragment
        }
    }
}
