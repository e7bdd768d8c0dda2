package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.base.BaseFlowFragment
import app.ui.swipe.FragmentHelper
import ru.goulash.pushkasushi.R
import s3.e_2
import s3.p_2
import t3.b_2
import t3.d_2

/**
 * Back and command handling are layered over b_2. Animations are only added when replacing a
 * fragment that is shown and is not a BaseFlowFragment.
 */
open class AppNavigator(
    activity: FragmentActivity,
    private val router: p_2?,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : b_2(activity, containerId, fragmentManager, fragmentFactory) {

    /**
     * Calls n().f0() before any back routing, whether or not a router is set.
     */
    override fun b() {
        n().f0()
        // Back navigation goes through the router when one is set
        if (router != null) {
            router.e()
        } else {
            super.b()
        }
    }

    override fun c(command: e_2) {
        // Swipe state on the container is reset before every command reaches b_2.
        FragmentHelper.resetSwipe(m())
        super.c(command)
    }

    override fun p(
        screen: d_2,
        fragmentTransaction: FragmentTransaction,
        fragment: Fragment?,
        nextFragment: Fragment
    ) {
        super.p(screen, fragmentTransaction, fragment, nextFragment)
        if (fragment != null && fragment !is BaseFlowFragment) {
            // Order is enter, exit, pop enter, pop exit; no animation when nothing is shown yet.
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_fragment, R.anim.fade_out_fragment,
                R.anim.fade_in_fragment, R.anim.slide_out_fragment
            )
        }
    }
}
