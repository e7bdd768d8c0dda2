/*
 * Base for fragments that host a chain of child screens in one container and drive them through a
 * Cicerone navigator. In onCreate it injects dependencies from the host BaseActivity's component,
 * then reports the screen name. The navigator is built lazily from the parent flow's router or the
 * app router. It is attached to the navigator holder only between onResume and onPause. Back
 * presses go first to the visible child, then pop the child back stack, and presenter errors
 * become snackbars or an alert dialog.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import app.analytics.ReporterBroadcaster
import app.network.error.ApiException
import app.delivery.error.OrderDeliveryException
import app.di.ScreenInjector
import app.di.AppComponent
import app.navigation.AppNavigator
import app.ui.SnackbarHelper
import moxy.MvpAppCompatFragment
import ru.goulash.pushkasushi.R
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
abstract class BaseFlowFragment : MvpAppCompatFragment(R.layout.fragment_base_flow), BackPressHandler, BaseView {

    /**
     * Must be set before the navigator is first built; it is used only when the parent fragment is
     * not a flow fragment.
     */
    lateinit var appRouter: Router
    /**
     * Read in onCreate right after injection, so it must be set by then or the lateinit access
     * throws.
     */
    lateinit var utility: ReporterBroadcaster

    /**
     * No-op by default; subclasses override it to react to raw touch events.
     */
    open fun handleTouch(event: MotionEvent) = Unit

    /**
     * Router that child flows nested in this fragment pick up when building their own navigators.
     */
    abstract val router: Router?

    open fun getContainerId(): Int = R.id.content

    /**
     * Throws if the fragment is detached or its activity is not a BaseActivity.
     */
    protected val activityComponent: ScreenInjector
        get() = (activity as BaseActivity).activityComponent

    protected val appComponent: AppComponent
        get() = (activity as BaseActivity).appComponent

    protected val childManager: FragmentManager
        get() = childFragmentManager

    /**
     * Read by onCreateView, which replaces the default inflation, so overriding this changes the
     * layout and the constructor's layout is not used.
     */
    open fun getLayoutId(): Int = R.layout.fragment_base_flow

    /**
     * Hook run at the end of onViewCreated, once the view exists.
     */
    protected open fun onFlowReady() = Unit

    abstract val navigatorHolder: NavigatorHolder

    /**
     * Created on the first onResume and reused afterwards, so it keeps the activity, router and
     * container from that moment.
     */
    protected val navigator: Navigator by lazy { createFlowNavigator() }

    protected open fun createFlowNavigator(): Navigator {
        // A nested flow sends its commands to the enclosing flow's router, and a top-level flow
        // uses the app router. The ?: also covers a parent flow whose router is null.
        val router = (parentFragment as? BaseFlowFragment)?.router ?: appRouter
        return AppNavigator(requireActivity(), router, getContainerId(), childManager)
    }

    /**
     * Chooses the first rule that matches: API errors show their message, delivery errors prefer a
     * cancelled-promotion alert, and anything else gets the default error.
     */
    override fun showError(throwable: Throwable) {
        when (throwable) {
            is ApiException -> showMessage(throwable.message)

            is OrderDeliveryException -> {
                when {
                    // Elvis binds tighter than >, so a null list counts as size 0 and falls
                    // through. Only the first stop's title is shown.
                    throwable.stops?.size ?: 0 > 0 -> {
                        showAlert(String.format("Акция \"%s\" отменена. ", throwable.stops?.get(0)?.title))
                    }

                    // Checked only when there are no stops; again only the first cancelled
                    // promotion's title goes into the fixed format string.
                    throwable.cart?.promoeventsCancelled?.size ?: 0 > 0 -> {
                        showAlert(String.format("Акция \"%s\" отменена. ", throwable.cart?.promoeventsCancelled?.get(0)?.title))
                    }

                    else -> {
                        showMessage(throwable.message)
                    }
                }
            }

            else -> showDefaultError()
        }
    }

    /**
     * If no app can open the link, startActivity throws, and the failure is shown as the default
     * error instead of crashing.
     */
    protected fun openUrl(url: String) {
        val openLink = Intent(Intent.ACTION_VIEW, url.toUri())
        runCatching { startActivity(openLink) }.onFailure { showDefaultError() }
    }

    override fun showDefaultError() {
        showErrorRes(R.string.error_default)
    }

    /**
     * Resolves the resource text in SnackbarHelper against this fragment.
     */
    override fun showErrorRes(resId: Int) {
        SnackbarHelper.showResourceText(this, resId, 0)
    }

    /**
     * A null message, for example an exception without text, falls back to the default error.
     */
    override fun showMessage(message: String?) {
        if (message != null) {
            SnackbarHelper.showError(this, message, 0)
        } else {
            showDefaultError()
        }
    }

    override fun showMessageFormatted(resId: Int, vararg formatArgs: Any) {
        SnackbarHelper.showError(this, getString(resId, *formatArgs), 0)
    }

    /**
     * Injection comes first because reportScreen needs utility, and both happen before
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        utility.reportScreen(this::class.java.canonicalName)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates getLayoutId() without attaching to the container, as the fragment manager attaches
     * it later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Detached before super.onPause so a paused screen's navigator handles no more commands.
     */
    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * Attached after super.onResume, when the fragment is fully resumed; this is also where the
     * lazy navigator gets built.
     */
    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFlowReady()
    }

    /**
     * The visible child in the container gets the first chance to handle the press. If it doesn't,
     * one child back-stack entry is popped. With an empty stack it returns false so the caller can
     * handle the press.
     */
    override fun onBackPressed(): Boolean {
        val fragment = childManager.findFragmentById(getContainerId())
        if (fragment is BackPressHandler && fragment.onBackPressed()) {
            return true
        }
        if (childManager.backStackEntryCount == 0) {
            return false
        } else {
            childManager.popBackStack()
            return true
        }
    }

    /**
     * Simple modal with a single OK button that just dismisses it.
     */
    private fun showAlert(message: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

}
