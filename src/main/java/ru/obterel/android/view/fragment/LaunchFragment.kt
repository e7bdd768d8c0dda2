/*
 * Shows the splash while LaunchPresenter decides where the app goes, then carries out that
 * decision. hideContent and showSplash replace the splash through the app router with the main
 * tabs or the delivery flow. showOnboarding replaces it with the placeholder through the
 * fragment's own router. showIntro blocks the app with an update dialog.
 */
package ru.obterel.android.view.fragment

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.BaseFragment
import app.base.viewBinding
import app.di.LaunchInjector
import app.mvp.view.StartupView
import app.navigation.Screens
import app.ui.binding.SplashBinding
import app.ui.swipe.ColorResolver
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.LaunchPresenter

/**
 * The splash: the logo and a progress in the theme colour while the presenter picks the first
 * screen.
 */
class LaunchFragment : BaseFragment(), StartupView {

    lateinit var appRouter: Router
    lateinit var colorPalette: ColorResolver

    @InjectPresenter
    lateinit var presenter: LaunchPresenter

    @ProvidePresenter
    fun providePresenter(): LaunchPresenter = presenter

    private val binding by viewBinding(SplashBinding::bind)

    override val layoutId: Int? = R.layout.splash

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launch component fills the routers, the palette and the presenter before
        // super.onCreate, since providePresenter returns that lateinit presenter.
        getComponent(LaunchInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progress.indeterminateTintList = ColorStateList.valueOf(colorPalette.getColor(R.color.main_color))
    }

    override fun hideContent() {
        // replaceScreen swaps this screen out instead of adding one, so back does not return to
        // the splash.
        appRouter.replaceScreen(Screens.mainTabsScreen())
    }

    override fun showSplash() {
        appRouter.replaceScreen(Screens.deliveryFlowScreen())
    }

    /** The onboarding runs inside this launch flow. */
    override fun showOnboarding() {
        router.replaceScreen(Screens.placeholderScreen())
    }

    /** A locked version: the only way on is the store page. */
    override fun showIntro() {
        val packageName = requireContext().packageName
        // The dialog cannot be cancelled, so its button is the only way out. It opens the store
        // page for this package name, passing the market link first and the web page as the second
        // argument, then finishes the activity.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.launch_update_title)
            .setMessage(R.string.launch_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.launch_update_button) { _, _ ->
                openUrl(Uri.parse("market://details?id=$packageName"), "https://play.google.com/store/apps/details?id=$packageName")
                requireActivity().finish()
            }
            .show()
    }
}
