/*
 * Hosts a flow built on LaunchComponent that opens the launch screen on first creation.
 * injectDependencies only builds the component. Injection into the router and holder happens after
 * super.onCreate and must stay before replaceScreen, which needs the lateinit router.
 */
package app.screens

import android.os.Bundle
import app.base.BaseFlowFragment
import app.di.LaunchComponent
import app.di.LaunchInjector
import app.di.modules.FragmentModule
import app.navigation.Screens
import app.provider.Provider
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
class SettingsFragment : BaseFlowFragment(), Provider<LaunchInjector> {

  private var component: LaunchInjector? = null
  override lateinit var router: Router
  lateinit var holder: NavigatorHolder
  override val navigatorHolder get() = holder

  override fun onCreate(savedInstanceState: Bundle?) {
    injectDependencies()
    super.onCreate(savedInstanceState)
    component!!.inject(this)
    // Skipped on restore to keep the saved nested stack.
    if (savedInstanceState == null) {
      router.replaceScreen(Screens.launchScreen())
    }
  }

  private fun injectDependencies() {
    component = LaunchComponent.builder()
      .setActivityComponent(activityComponent)
      .setApplicationComponent(appComponent)
      .setFlowNavigationModule(FragmentModule(this))
      .build()
  }

  override fun get() = component!!
}
