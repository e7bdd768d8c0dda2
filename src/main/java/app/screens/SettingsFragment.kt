package app.screens

import android.os.Bundle
import app.base.BaseFlowFragment
import app.di.LaunchComponent
import app.di.LaunchInjector
import app.di.modules.FragmentModule
import app.navigation.Screens
import app.provider.Provider
import s3.j_2
import s3.p_2

class SettingsFragment : BaseFlowFragment(), Provider<LaunchInjector> {

  private var component: LaunchInjector? = null
  override lateinit var router: p_2
  override lateinit var holder: j_2

  override fun onCreate(savedInstanceState: Bundle?) {
    injectDependencies()
    super.onCreate(savedInstanceState)
    component!!.inject(this)
    if (savedInstanceState == null) {
      router.h(Screens.launchScreen())
    }
  }

  private fun injectDependencies() {
    component = LaunchComponent.builder()
      .activityComponent(activityComponent)
      .applicationComponent(appComponent)
      .fragmentModule(FragmentModule(this))
      .build()
  }

  override fun get() = component!!
}
