package app.di.modules

import app.navigation.ScreenNavigator
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
class NavigationModule
{
    // Each holder builds its own ScreenNavigator, and reader and writer share this lazyValue.
    private val lazyValue: Cicerone<Router> = Cicerone.create(ScreenNavigator())
    val reader get() = lazyValue.getNavigatorHolder()
    val writer: Router get() = lazyValue.router
}
