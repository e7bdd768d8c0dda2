package app.screens

import android.os.Bundle
import app.base.BaseFlowFragment
import app.di.DaggerFlowComponent
import app.di.MainInjector
import app.di.modules.FragmentModule
import app.navigation.Screens
import app.provider.Provider
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
/**
 * Флоу экрана сохраненных адресов.
 * Здесь создается компонент, который пробрасывается во флоу.
 * Здесь же работает holder для флоу и вложенный router для навигации внутри флоу.
 */
class HomeFragment2 : BaseFlowFragment(), Provider<MainInjector> {

  private var component: MainInjector? = null
  override lateinit var router: Router
  lateinit var holder: NavigatorHolder
  override val navigatorHolder get() = holder

  override fun onCreate(savedInstanceState: Bundle?) {
    injectDependencies()
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null) {
      router.replaceScreen(Screens.savedAddressesScreen())
    }
  }

  override fun get(): MainInjector {
    return component!!
  }

  private fun injectDependencies() {
    component = DaggerFlowComponent.builder()
      .activityComponent(activityComponent)
      .applicationComponent(appComponent)
      .fragmentModule(FragmentModule(this))
      .build()
    component!!.inject(this)
  }
}
