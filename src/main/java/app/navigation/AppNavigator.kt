package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.base.BaseFlowFragment
import app.ui.swipe.FragmentHelper
import ru.goulash.pushkasushi.R
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
/**
 * Back and command handling are layered over AppNavigator. Animations are only added when replacing a
 * fragment that is shown and is not a BaseFlowFragment.
 */
open class AppNavigator(
    activity: FragmentActivity,
    private val router: Router?,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : AppNavigator(activity, containerId, fragmentManager, fragmentFactory) {

    /**
     * Calls fragmentManager.executePendingTransactions() before any back routing, whether or not a router is set.
     */
    override fun activityBack() {
        fragmentManager.executePendingTransactions()
        // Back navigation goes through the router when one is set
        if (router != null) {
            router.exit()
        } else {
            super.activityBack()
        }
    }

    override fun applyCommand(command: Command) {
        // Swipe state on the container is reset before every command reaches AppNavigator.
        FragmentHelper.resetSwipe(activity)
        super.applyCommand(command)
    }

    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        fragment: Fragment?,
        nextFragment: Fragment
    ) {
        super.setupFragmentTransaction(screen, fragmentTransaction, fragment, nextFragment)
        if (fragment != null && fragment !is BaseFlowFragment) {
            // Order is enter, exit, pop enter, pop exit; no animation when nothing is shown yet.
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_fragment, R.anim.fade_out_fragment,
                R.anim.fade_in_fragment, R.anim.slide_out_fragment
            )
        }
    }
}
