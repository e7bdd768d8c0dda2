package app.di.modules

import app.base.BaseFlowFragment
import app.navigation.ScreenNavigator
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
class FragmentModule(val context: BaseFlowFragment) {
    /**
     * Getters run on access, after lazyValue below has been initialised.
     */
    val router: Router get() = lazyValue.router
    val navigatorHolder get() = lazyValue.getNavigatorHolder()
    private val lazyValue: Cicerone<Router> = Cicerone.create(ScreenNavigator())
}
