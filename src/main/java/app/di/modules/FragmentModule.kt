package app.di.modules

import app.base.BaseFlowFragment
import app.navigation.ScreenNavigator
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
class FragmentModule(val context: BaseFlowFragment) {
    /**
     * Getters run on access, after cicerone below has been initialised.
     */
    val router: Router get() = cicerone.router
    val navigatorHolder get() = cicerone.getNavigatorHolder()
    private val cicerone: Cicerone<Router> = Cicerone.create(ScreenNavigator())
}
