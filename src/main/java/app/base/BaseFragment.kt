/*
 * Base for ordinary screens. It injects dependencies from the host BaseActivity while keeping a
 * flow router set earlier, reports the screen, and inflates layoutId when one is given.
 * findComponent walks up parent fragments until one supplies a component, and getComponent casts
 * that component to the requested type. Helpers open deep links with a fallback link or start the
 * dialer. Presenter errors become snackbars or alert dialogs, and disposables are released in
 * onDestroy.
 */
package app.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import app.analytics.ReporterBroadcaster
import app.network.error.ApiException
import app.delivery.error.OrderDeliveryException
import app.provider.Provider
import app.ui.SnackbarHelper
import moxy.MvpAppCompatFragment
import ru.goulash.pushkasushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.data.cache.AppCache
import com.github.terrakok.cicerone.Router
import io.reactivex.disposables.CompositeDisposable
abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    /**
     * Disposed in onDestroy; a disposed CompositeDisposable disposes anything added to it
     * afterwards at once.
     */
    private var disposables = CompositeDisposable()
    private var keepState: Boolean = true
    /**
     * Null means no custom layout, so onCreateView defers to the superclass.
     */
    abstract val layoutId: Int?

    protected open fun onFragmentReady() = Unit

    protected fun setKeepState(value: Boolean) {
        keepState = value
    }

    /**
     * Throws if the application object is not an ObterelApplication.
     */
    val obterelApp: ObterelApplication
        get() = requireActivity().application as ObterelApplication

    lateinit var utility: ReporterBroadcaster

    lateinit var cache: AppCache

    /**
     * May already hold a flow's router before onCreate; onCreate keeps that value over the
     * injected one.
     */
    lateinit var router: Router

    /**
     * Checks only the direct parent each step. A Provider wins even if it is also a BaseFragment,
     * a plain BaseFragment delegates further up, and a bottom sheet resolves its own. With no
     * matching parent, or at the top level, the result is null.
     */
    fun findComponent(): Any? {
        val parent = parentFragment
        return if (parent is Provider<*>) {
            parent.get()
        } else if (parent is BaseFragment) {
            parent.findComponent()
        } else if (parent is BaseBottomSheet2) {
            return parent.resolveComponent()
        } else {
            null
        }
    }

    /**
     * False when no component is found, since isInstance(null) is false.
     */
    protected fun <C> hasComponent(componentType: Class<C>): Boolean {
        return componentType.isInstance(findComponent())
    }

    /**
     * Throws when no ancestor supplies a component, and Class.cast throws if the found component
     * is of another type.
     */
    protected fun <C> getComponent(componentType: Class<C>): C {
        return findComponent()?.let {
            componentType.cast(it)
        } ?: throw Exception("HasComponent not impl")
    }

    /**
     * Opens the deep link only if some activity resolves it. Otherwise it opens apkLink as a plain
     * view link, or shows app_not_found when there is none.
     */
    protected fun openUrl(deepLinkUri: Uri?, apkLink: String?) {
        val intent = Intent(Intent.ACTION_VIEW, deepLinkUri)
        val packageManager = requireActivity().packageManager
        val activities = packageManager.queryIntentActivities(intent, 0)
        if (activities.isNotEmpty()) {
            startActivity(intent)
        } else {
            if (apkLink != null) {
                val linkIntent = Intent(Intent.ACTION_VIEW).apply { data = apkLink.toUri() }
                startActivity(linkIntent)
            } else {
                showErrorRes(R.string.app_not_found)
            }
        }
    }

    /**
     * Null or empty numbers get a dedicated error. ACTION_DIAL only fills the dialer, and a
     * failing launch shows the default error.
     */
    protected fun callPhone(phone: String?) {
        if (phone.isNullOrEmpty()) {
            showErrorRes(R.string.error_phone_base_fragment)
            return
        }
        runCatching {
            // Uri.fromParts encodes the number as the tel scheme-specific part, so characters such
            // as '+' or spaces are escaped rather than parsed.
            val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.fromParts("tel", phone, null) }
            startActivity(intent)
        }.onFailure { showDefaultError() }
    }

    fun showAlert(message: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    /**
     * Shown for the invalid department delivery code.
     */
    private fun showAddressNotSelected() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.address_not_selected)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    /**
     * Order matters for delivery errors: stops, then cancelled promotions in the cart, then the
     * invalid-department code, then the raw message. For example, an error with an empty stops
     * list and one cancelled promotion shows that promotion's title in the alert.
     */
    override fun showError(throwable: Throwable) {
        when (throwable) {
            is ApiException -> showMessage(throwable.message)

            is OrderDeliveryException -> {
                when {
                    throwable.stops?.isNotEmpty() == true -> showAlert(
                        getString(
                            R.string.confirm_promo_event_base_bottom_sheet,
                            throwable.stops?.get(0)?.title
                        )
                    )

                    throwable.cart?.promoeventsCancelled?.isNotEmpty() == true -> showAlert(
                        getString(
                            R.string.confirm_promo_event_base_bottom_sheet,
                            throwable.cart?.promoeventsCancelled?.get(0)?.title
                        )
                    )

                    throwable.code == OrderDeliveryException.ErrorCode.INVALID_DEPARTMENT_DELIVERY.value -> showAddressNotSelected()

                    else -> showMessage(throwable.message)
                }
            }

            else -> showDefaultError()
        }
    }

    override fun showDefaultError() {
        showErrorRes(R.string.error_default)
    }

    override fun showErrorRes(resId: Int) {
        SnackbarHelper.showResourceText(this, resId, 0)
    }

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

    override fun onCreate(savedInstanceState: Bundle?) {
        // A screen's own component sets its flow's router before this; the app router fills it only when none did.
        val flowRouter = if (::router.isInitialized) router else null
        (activity as BaseActivity).activityComponent.inject(this)
        flowRouter?.let { router = it }
        // utility comes from the injection above, so this must stay after inject.
        utility.reportScreen(this::class.java.canonicalName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null layoutId is inflated unattached; null falls back to the superclass's view, if
        // any.
        return layoutId?.let { inflater.inflate(it, container, false) } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Guarded so an already disposed container is not disposed twice; it is never recreated,
        // so this runs once per instance.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses set up UI here, with the view already created.
        onFragmentReady()
    }
}
