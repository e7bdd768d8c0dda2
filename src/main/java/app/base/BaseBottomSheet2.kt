/*
 * Base for Moxy dialog fragments shown as bottom sheets. On creation it injects dependencies from
 * the hosting BaseActivity and reports the screen. It builds a BottomSheetDialog that opens fully
 * expanded and stretches the content to the screen height. It implements the BaseView error and
 * message callbacks by turning throwables into snackbars or alert dialogs. One delivery error code
 * instead opens an address picker, whose result can move the main router into the delivery flow.
 * It also resolves a component from the parent fragment chain for subclasses to look up.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.analytics.ReporterBroadcaster
import app.network.error.ApiException
import app.delivery.error.OrderDeliveryException
import app.dialog.SelectAddressDialog
import app.navigation.Screens
import app.provider.Provider
import app.ui.SnackbarHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import ru.goulash.pushkasushi.R
import com.github.terrakok.cicerone.Router
import io.reactivex.disposables.CompositeDisposable
abstract class BaseBottomSheet2 : MvpAppCompatDialogFragment(), BaseView {

    /**
     * Returning null makes onCreateView fall back to the superclass view instead of inflating a
     * layout.
     */
    abstract fun getLayoutResId(): Int?

    @Inject
    lateinit var utility: ReporterBroadcaster
    @Inject
    lateinit var mainRouter: Router

    /**
     * True only between onSaveInstanceState and the next onStart or onResume; onDestroy clears it.
     */
    private var stateSaved = false

    private var disposables: CompositeDisposable? = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (stateSaved) {
            stateSaved = false
        } else {
            // Walks up the parent fragments until one of them is being removed
            var anyParentIsRemoving = false
            var parent = parentFragment
            while (!anyParentIsRemoving && parent != null) {
                anyParentIsRemoving = parent.isRemoving
                parent = parent.parentFragment
            }
        }
    }

    override fun onDestroyView() {
        // Disposed before super.onDestroyView, so subscriptions made while the view existed stop
        // before the view is torn down.
        disposables?.let {
            if (!it.isDisposed) it.dispose()
        }
        super.onDestroyView()
    }

    /**
     * Injection must run before anything else, because utility and mainRouter are lateinit and
     * reading them earlier throws. The cast fails if the host activity is not a BaseActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).activityComponent.inject(this)
        utility.reportScreen(this::class.java.canonicalName)
        super.onCreate(savedInstanceState)
    }

    /**
     * Skipping the collapsed state, opening expanded, turning fit-to-contents off and using a
     * half-expanded ratio of 0.99 keep the sheet at nearly full height instead of resting at a
     * peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        val behavior = dialog.behavior
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isFitToContents = false
        behavior.halfExpandedRatio = 0.99f
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = when (val resId = getLayoutResId()) {
        null -> super.onCreateView(inflater, container, savedInstanceState)
        else -> inflater.inflate(resId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forces the root to be at least as tall as the screen, so the expanded sheet fills it
        // even when the content is short.
        view.minimumHeight = resources.displayMetrics.heightPixels
    }


    fun showToast(resId: Int) {
        SnackbarHelper.showSuccess(
            this,
            getString(resId),
            0
        )
    }

    fun showAlert(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    /**
     * ApiException messages go straight to a snackbar. For OrderDeliveryException the first
     * matching case wins. A non-empty stops list shows an alert built from the first stop's title.
     * Otherwise cancelled promo events show the first one's title with the same string. Otherwise
     * the invalid department delivery code opens the address picker. In any other case the
     * exception message is shown. Any other throwable gets the default error.
     */
    override fun showError(e: Throwable) {
        if (e is ApiException) {
            showMessage(e.message)
        }
        if (e is OrderDeliveryException) {
            when {
                !e.stops.isNullOrEmpty() -> {
                    showAlert(getString(R.string.confirm_promo_event_base_bottom_sheet, e.stops!![0].title))
                }
                !e.cart?.promoeventsCancelled.isNullOrEmpty() -> {
                    showAlert(getString(
                        R.string.confirm_promo_event_base_bottom_sheet,
                        e.cart!!.promoeventsCancelled!![0].title
                    ))
                }
                e.code == OrderDeliveryException.ErrorCode.INVALID_DEPARTMENT_DELIVERY.value -> {
                    showSelectAddressDialog()
                }
                else -> {
                    showMessage(e.message)
                }
            }
        } else if (e !is ApiException) {
            showDefaultError()
        }
    }

    override fun showDefaultError() {
        showErrorRes(R.string.error_default)
    }

    override fun showErrorRes(resId: Int) {
        SnackbarHelper.showResourceText(
            this,
            resId,
            0
        )
    }

    /**
     * A null message falls back to the default error text rather than showing an empty snackbar.
     */
    override fun showMessage(message: String?) {
        if (message != null) {
            SnackbarHelper.showError(this, message, 0)
        } else {
            showDefaultError()
        }
    }

    override fun showMessageFormatted(resId: Int, vararg formatArgs: Any) {
        val messageFormatted = getString(resId, *formatArgs)
        SnackbarHelper.showError(this, messageFormatted, 0)
    }

    /**
     * Walks up through parent sheets of this type until a Provider or BaseFragment answers.
     * Returns null when there is no parent or the chain ends in any other kind of fragment.
     */
    fun resolveComponent(): Any? {
        val parent = parentFragment
        return when (parent) {
            is Provider<*> -> parent.get()
            is BaseFragment -> parent.findComponent()
            is BaseBottomSheet2 -> parent.resolveComponent()
            else -> null
        }
    }

    /**
     * False when no component is found, since isInstance of null is false.
     */
    protected fun <C> hasComponent(type: Class<C>): Boolean {
        return type.isInstance(resolveComponent())
    }

    /**
     * A null component makes cast return null, so this throws. A component of another type makes
     * cast throw ClassCastException.
     */
    protected fun <C> findComponent(type: Class<C>): C {
        return type.cast(resolveComponent())
            ?: throw Exception("HasComponent not impl")
    }

    /**
     * The listener is registered on the child manager before the picker is shown. It is tied to
     * the view lifecycle, so it is removed when this view is destroyed.
     */
    private fun showSelectAddressDialog() {
        val dialog = SelectAddressDialog.newInstance()
        childFragmentManager.setFragmentResultListener(
            SelectAddressDialog.REQUEST_KEY,
            viewLifecycleOwner
        ) { requestKey, data ->
            onSelectAddressResult(dialog, requestKey, data)
        }
        dialog.show(childFragmentManager, "SelectAddressDialog")
    }

    /**
     * Only a true result acts: it opens the delivery flow screen and dismisses the picker. A false
     * or missing flag leaves the picker open.
     */
    private fun onSelectAddressResult(dialog: SelectAddressDialog, requestKey: String, data: Bundle) {
        if (requestKey != SelectAddressDialog.REQUEST_KEY) {
            return
        }
        if (data.getBoolean(SelectAddressDialog.RESULT_KEY)) {
            mainRouter.navigateTo(Screens.deliveryFlowScreen(true))
            dialog.dismiss()
        }
    }
}
