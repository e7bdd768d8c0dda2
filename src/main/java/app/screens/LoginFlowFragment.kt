/*
 * Hosts a login flow with its own nested router. onCreate builds the LoginInjector component,
 * injects this fragment, opens the login screen on first creation and listens for the SMS screen's
 * result among child fragments. When that result arrives, the screen name given to newInstance
 * decides where the app-level router goes next. Any name not listed is handed back to the parent
 * under REQUEST_KEY before exiting. The component lives in a field and is served through get().
 */
package app.screens

import android.os.Bundle
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BaseFlowFragment
import app.di.AgreementComponent
import app.di.LoginInjector
import app.di.modules.FragmentModule
import app.navigation.Screens
import app.provider.Provider
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import ru.obterel.android.view.fragment.SmsFragment
class LoginFlowFragment : BaseFlowFragment(), Provider<LoginInjector> {

  private var component: LoginInjector? = null
  override lateinit var router: Router
  lateinit var holder: NavigatorHolder
  override val navigatorHolder get() = holder

  override fun onCreate(savedInstanceState: Bundle?) {
    injectDependencies()
    super.onCreate(savedInstanceState)
    // Runs only on a fresh start; after a restore the nested stack already exists, and replacing
    // it would discard it.
    if (savedInstanceState == null) {
      // Missing arguments fall back to showing the nav bar and not allowing a skip.
      router.replaceScreen(
        Screens.loginFromCartScreen(
          requireArguments().getBoolean(ARG_SHOW_NAV_BAR, true),
          requireArguments().getBoolean(ARG_CAN_SKIP, false)
        )
      )
    }
    // The listener is registered on the child manager with this fragment as lifecycle owner, so it
    // catches results from the SMS screen inside this flow and stops when the fragment is
    // destroyed.
    childManager.setFragmentResultListener(SmsFragment.REQUEST_KEY, this, ::handleFragmentResult)
  }

  override fun handleTouch(event: MotionEvent) {

  }

  private fun injectDependencies() {
    component = AgreementComponent.builder()
      .setActivityComponent(activityComponent)
      .setApplicationComponent(appComponent)
      .setFlowNavigationModule(FragmentModule(this))
      .build()
    component!!.inject(this)
  }

  private fun handleFragmentResult(key: String, bundle: Bundle) {
    println("setFragmentResultListener SmsFragment")
    // The key and bundle are not read; only ARG_SCREEN picks the route. A missing argument gives
    // an empty name, which falls into the else branch and is returned as an empty string.
    when (requireArguments().getString(ARG_SCREEN, "")) {
      "main" -> {
        appRouter.exit()
      }
      "delivery" -> {
        appRouter.newRootScreen(Screens.deliveryFlowScreen())
      }
      "banners" -> {
        appRouter.navigateTo(Screens.productListScreen())
      }
      else -> {
        setFragmentResult(REQUEST_KEY, bundleOf(ARG_SCREEN to requireArguments().getString(ARG_SCREEN, "")))
        appRouter.exit()
      }
    }
  }

  /**
   * Throws if called before onCreate has built the component.
   */
  override fun get() = component!!

  companion object {
    const val REQUEST_KEY = "ru.goulash.pushkasushi.LoginFlowFragment.REQUEST_KEY"
    private const val ARG_SCREEN = "ru.goulash.pushkasushi.LoginFlowFragment.ARG_SCREEN"
    private const val ARG_SHOW_NAV_BAR = "ru.goulash.pushkasushi.extra.ARG_SHOW_NAV_BAR"
    private const val ARG_CAN_SKIP = "ru.goulash.pushkasushi.extra.ARG_CAN_SKIP"

    fun newInstance(screen: String, showNavBar: Boolean, canSkip: Boolean) = LoginFlowFragment().apply {
      arguments = bundleOf(
        ARG_SCREEN to screen,
        ARG_SHOW_NAV_BAR to showNavBar,
        ARG_CAN_SKIP to canSkip,
      )
    }
  }
}
