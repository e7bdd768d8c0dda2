/*
 * Checks how the app is entered: a first launch through to the catalog, a sign-in from the drawer,
 * and pushes handed to the messaging service. push builds the intent the host would deliver and
 * runs the service through Robolectric so that the service posts a notification. It then returns
 * that notification's tap intent, which launch opens the way a user's tap would. All notifications
 * are read from one shadow NotificationManager, so each push adds to the same list.
 */
package ru.obterel.android

import android.app.NotificationManager
import android.content.Intent
import app.dialog.SelectAddressDialog
import app.screens.OrderFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.goulash.pushkasushi.R
import ru.obterel.android.firebase.FireBaseMessagingService
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment

/** Launch, sign-in and push: what a user reaches from the first launch on. */
class LaunchJobsTest : ScreenTest() {
    /**
     * A getter, so each use reads the shadow of the manager of the application that is current.
     */
    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    /** A push as the host delivers it to the service; returns the tap intent of the notification it posted. */
    private fun push(vararg data: Pair<String, String>): Intent {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").apply { putExtra("from", "shop"); data.forEach { (k, v) -> putExtra(k, v) } }
        Robolectric.buildService(FireBaseMessagingService::class.java, intent).create().startCommand(0, 1)
        // last() takes the notification this push has just posted, and savedIntent is the intent
        // held inside its PendingIntent.
        return shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
    }

    @Test
    fun aFirstLaunchSignedInGoesOnToTheDeliveryChoiceAndTheCatalog() {
        toCatalog()
    }

    @Test
    fun aSignInFromTheDrawerReturnsToTheTabsAndLeavesNoLoginFlowBeneath() {
        launch()
        tap(R.id.skip)
        tap(R.id.skip_button)
        pickCity()
        tap(R.id.address_button)
        shown<HomeFragment>()
        drawer(R.id.login, signedIn = false)
        logIn("9002220011")
        shown<HomeFragment>()
        // No back-stack entries: none of the login screens are left under the tabs after sign-in.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aScoreOrderPushOpensTheRatingOfThatOrder() {
        launch(push("action" to "score_order", "order_id" to "7", "message_id" to "score-7"))
        assertEquals(7, shown<RatingOrderRedesignFragment>().requireArguments().getInt("orderId"))
    }

    @Test
    fun twoPushesKeepTheirOwnTargets() {
        // Both pushes are posted before anything launches. Opening the older one must still reach
        // the order screen, not the rating screen the newer push points to.
        val older = push("action" to "show_order", "order_id" to "5", "message_id" to "order-5")
        push("action" to "score_order", "order_id" to "6", "message_id" to "score-6")
        launch(older)
        shown<OrderFragment>()
    }

    @Test
    fun addingToACartWithNoDeliveryChosenAsksForTheAddress() {
        launch(push("action" to "product", "category_id" to "1", "product_id" to "102", "message_id" to "product-102"))
        shown<CartItemDialog>()
        tap(R.id.calculatePriceLayout)
        shown<SelectAddressDialog>()
    }
}
