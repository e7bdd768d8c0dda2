package app.di.modules

import app.navigation.ScreenNavigator
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
class NavigationModule
{
    // Each holder builds its own ScreenNavigator, and navigatorHolder and router share this cicerone.
    private val cicerone: Cicerone<Router> = Cicerone.create(ScreenNavigator())
    val navigatorHolder get() = cicerone.getNavigatorHolder()
    val router: Router get() = cicerone.router
}
