/*
 * Flow container fragment that builds a flow component, injects its router and navigator holder,
 * and opens the home screen on a fresh creation only. It also overrides handleTouch: a touch that
 * starts outside the currently focused EditText clears that field's focus and hides the keyboard.
 */
package app.screens

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import app.base.BaseFlowFragment
import app.di.DaggerFlowComponent
import app.di.MainInjector
import app.di.modules.FragmentModule
import app.navigation.Screens
import app.provider.Provider
import app.ui.swipe.FragmentHelper
import javax.inject.Inject

class KeyboardDismissFragment : BaseFlowFragment(), Provider<MainInjector> {

    @Inject
    override lateinit var router: com.github.terrakok.cicerone.Router

    @Inject
    lateinit var holder: com.github.terrakok.cicerone.NavigatorHolder

    private var component: MainInjector? = null

    override val navigatorHolder: com.github.terrakok.cicerone.NavigatorHolder
        get() = holder

    override fun get(): MainInjector = component!!

    public override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            router.replaceScreen(Screens.homeScreen())
        }
    }

    private fun initComponent() {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .applicationComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
        component!!.inject(this)
    }

    // Clears focus and hides the keyboard when a touch lands outside the focused input.
    override fun handleTouch(event: MotionEvent) {
        // Only ACTION_DOWN is handled, so each touch is checked once at its start, not on every
        // move.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = requireActivity().currentFocus
            if (view is EditText) {
                val focusBounds = Rect()
                // The global visible rect is in screen coordinates, matching rawX and rawY. For
                // example, with the field at x 0..1080 and y 400..520, a tap at (500, 900) falls
                // outside, so focus is cleared.
                view.getGlobalVisibleRect(focusBounds)
                if (!focusBounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    FragmentHelper.hideKeyboard(requireActivity())
                }
            }
        }
    }

    companion object {
        private val TAG = "mTAG " + KeyboardDismissFragment::class.java.simpleName

        /**
         * Takes no arguments, so it opens the home screen with nothing to configure.
         */
        fun newInstance(): KeyboardDismissFragment = KeyboardDismissFragment()
    }
}
