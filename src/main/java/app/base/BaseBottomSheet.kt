/*
 * Base for bottom-sheet dialogs that open fully expanded, inject their fields from the host
 * activity's component and report the screen to analytics on creation. Presenter errors become
 * snackbars or alert dialogs according to their type. One delivery error instead opens an address
 * picker, whose result can start the delivery flow. Dependencies can also be looked up through the
 * chain of parent fragments.
 */
package app.base

import app.analytics.ReporterBroadcaster
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.provider.Provider
import app.dialog.SelectAddressDialog
import moxy.MvpAppCompatDialogFragment
import app.navigation.Screens
import app.network.error.ApiException
import app.delivery.error.OrderDeliveryException
import ru.goulash.pushkasushi.R
import com.github.terrakok.cicerone.Router
import app.ui.SnackbarHelper
import javax.inject.Inject

abstract class BaseBottomSheet : MvpAppCompatDialogFragment(), BaseView {

    @Inject
    lateinit var utility: ReporterBroadcaster

    @Inject
    lateinit var mainRouter: Router

    /**
     * True only between onSaveInstanceState and the next onStart or onResume; onDestroy clears it.
     */
    private var savedState = false

    /**
     * The host must be a BaseActivity whose activity component is already built, and injection has
     * to come before reportScreen because utility is a lateinit field.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).activityComponent.inject(this)
        utility.reportScreen(javaClass.canonicalName)
        super.onCreate(savedInstanceState)
    }

    /**
     * skipCollapsed together with STATE_EXPANDED opens the sheet fully, and dragging it down
     * closes it without stopping at a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext()).apply {
            behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * A subclass that returns null for the layout gets the superclass's default view instead of an
     * inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val resId = getLayoutResId()

        return if (resId == null) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            inflater.inflate(resId, container, false)
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int?

    override fun onResume() {
        super.onResume()
        savedState = false
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savedState = true
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        savedState = false
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        if (savedState) {
            savedState = false
        } else {
            var isParentRemoving = false
            var fragment = parentFragment
            while (!isParentRemoving && fragment != null) {
                isParentRemoving = fragment.isRemoving
                fragment = fragment.parentFragment
            }
        }
    }

    /**
     * Returns the nearest component as type C and throws the generic Exception when none is found;
     * a component of another type makes cast throw ClassCastException.
     */
    protected fun <C> getComponent(type: Class<C>): C {
        return type.cast(findComponent()) ?: throw Exception("HasComponent not impl")
    }

    /**
     * Walks up the parent fragments: a Provider supplies its value, base fragments and sheets ask
     * further up, and any other parent, or no parent, ends the search with null.
     */
    fun findComponent(): Any? {
        return when(parentFragment) {
            is Provider<*> -> (parentFragment as Provider<*>).get()
            is BaseFragment -> (parentFragment as BaseFragment).findComponent()
            is BaseBottomSheet -> (parentFragment as BaseBottomSheet).findComponent()
            else -> {
                return null
            }
        }
    }

    /**
     * Checked in this order: an ApiException shows its message. An OrderDeliveryException shows a
     * dialog naming the first stop, else the first cancelled promo event, else opens the address
     * picker for the invalid-department code, else shows its message. Anything else shows the
     * default error.
     */
    override fun showError(error: Throwable) {
        if (error is ApiException) {
            showMessage(error.message)
            return
        }

        if (error is OrderDeliveryException) {
            if (error.stops != null && error.stops!!.isNotEmpty()) {
                showMessageDialog(
                    getString(
                        R.string.confirm_promo_event_base_bottom_sheet,
                        error.stops!![0].title
                    )
                )
            } else {
                val cancelledPromoEvents = error.cart?.promoeventsCancelled
                if (cancelledPromoEvents != null && !cancelledPromoEvents.isEmpty()) {
                    showMessageDialog(
                        getString(
                            R.string.confirm_promo_event_base_bottom_sheet,
                            cancelledPromoEvents[0].title
                        )
                    )
                } else {
                    if (error.code == OrderDeliveryException.ErrorCode.INVALID_DEPARTMENT_DELIVERY.value) {
                        showAddressDialog()
                    } else {
                        showMessage(error.message)
                    }
                }
            }
        } else {
            showDefaultError()
        }
    }

    override fun showMessage(message: String?) {
        // A null message falls back to the default error text.
        if (message == null) {
            showDefaultError()
            return
        }

        SnackbarHelper.showError(this, message, 0)
    }

    override fun showErrorRes(@StringRes resId: Int) {
        SnackbarHelper.showResourceText(this, resId, 0)
    }

    override fun showDefaultError() {
        showErrorRes(R.string.error_default)
    }

    override fun showMessageFormatted(resId: Int, vararg formatArgs: Any) {
        SnackbarHelper.showError(this, getString(resId, *formatArgs), 0)
    }

    protected fun <C> hasComponent(clazz: Class<C>) = clazz.isInstance(findComponent())

    /**
     * The result listener is bound to viewLifecycleOwner, so it stops receiving results once this
     * sheet's view is destroyed.
     */
    private fun showAddressDialog() {
        val selectAddressDialog = SelectAddressDialog.newInstance()

        childFragmentManager.setFragmentResultListener(
            SelectAddressDialog.REQUEST_KEY,
            viewLifecycleOwner
        ) { requestKey, bundle -> onAddressSelected(selectAddressDialog, requestKey, bundle) }

        selectAddressDialog.show(childFragmentManager, "SelectAddressDialog")
    }

    /**
     * Only a true result starts the delivery flow and closes the picker; a false result does
     * nothing here.
     */
    private fun onAddressSelected(dialog: SelectAddressDialog, requestKey: String, bundle: Bundle) {
        if (requestKey != SelectAddressDialog.REQUEST_KEY) return
        val isUserSelected = bundle.getBoolean(SelectAddressDialog.RESULT_KEY)

        if (isUserSelected) {
            mainRouter.navigateTo(Screens.deliveryFlowScreen(true))
            dialog.dismiss()
        }
    }

    /**
     * A plain dialog whose OK button only closes it.
     */
    fun showMessageDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create().show()
    }
}
