/*
 * A Router whose openScreen makes the order screen for orderId the new root.
 */
package app.navigation

import com.github.terrakok.cicerone.Router
class ScreenNavigator : Router() {
    fun openScreen(orderId: Int?) {
        newRootScreen(Screens.orderScreen(orderId))
    }
}
