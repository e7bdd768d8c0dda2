package app.navigation

import s3.p_2

class ScreenNavigator : p_2() {
    /**
     * A null id is passed to Screens.orderScreen unchanged.
     */
    fun openScreen(integer: Int?) {
        g(Screens.orderScreen(integer))
    }
}
