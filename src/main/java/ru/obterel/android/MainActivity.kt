/*
 * Sets the root screen from each launch or new intent, based on a push-action extra or on a
 * payment-result URL in the intent data. NavigationAction maps push strings to screens. Results
 * for request code 42 are passed down through the flow fragment to its current child and to a
 * "cart_payment" fragment inside that child.
 */
package ru.obterel.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.base.BaseFlowFragment
import app.navigation.Screens
import ru.obterel.android.view.fragment.CartPaymentFragment

class MainActivity : BaseActivity() {
    enum class NavigationAction(val pushAction: String, private val deepLink: String) {
        APP_LAUNCH("app_launch", ""),
        SCORE_ORDER("score_order", ""),
        SHOW_ORDER("show_order", ""),
        SHOW_CATEGORY("category", "/bluda"),
        SHOW_PRODUCT("product", ""),
        SHOW_CART("app_cart", "/order/products"),
        SHOW_CHAT("show_messages", ""),
        BONUS_CARD("show_bonus_card", "");

        companion object {
            /**
             * Exact, case-sensitive match on pushAction; a null or unknown string returns null,
             * which handleIntent treats like APP_LAUNCH.
             */
            fun fromPushAction(action: String?): NavigationAction? {
                for (navigationAction in values()) {
                    if (navigationAction.pushAction == action) {
                        return navigationAction
                    }
                }
                return null
            }
        }
    }

    private fun applyWindowInsets(
        root: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        return insets
    }

    private fun handleIntent(intent: Intent) {
        val pushAction =
            NavigationAction.fromPushAction(intent.getStringExtra("ru.goulash.pushkasushi.extra.NAVIGATION.ACTION"))
        // Here the data URI decides: a 3DS return with success=1, or a path containing
        // "/paymentResult" (case-insensitive), opens orders, else the start screen. E.g.
        // ".../api/cart/payment3dsresult?success=0" matches neither and lands on the start screen.
        if (pushAction == null || pushAction == NavigationAction.APP_LAUNCH) {
            val url = intent.data
            val dataUrl = url?.toString()
            if (dataUrl != null &&
                dataUrl.indexOf("/api/cart/payment3dsresult", ignoreCase = true) >= 0 &&
                dataUrl.contains("success=1")
            ) {
                router.newRootScreen(Screens.mainTabsScreen(NavigationAction.SHOW_ORDER))
                return
            } else if (dataUrl != null && dataUrl.indexOf("/paymentResult", ignoreCase = true) >= 0) {
                router.newRootScreen(Screens.mainTabsScreen(NavigationAction.SHOW_ORDER))
                return
            }
            router.newRootScreen(Screens.startScreen())
            return
        }
        // Absent ID extras arrive as Int.MIN_VALUE.
        val screen = Screens.mainTabsScreen(
            pushAction,
            intent.getIntExtra(
                "ru.goulash.pushkasushi.extra.NAVIGATION.ORDER_ID",
                Int.MIN_VALUE
            ),
            intent.getIntExtra(
                "ru.goulash.pushkasushi.extra.NAVIGATION.CATEGORY_ID",
                Int.MIN_VALUE
            ),
            intent.getIntExtra(
                "ru.goulash.pushkasushi.extra.NAVIGATION.PRODUCT_ID",
                Int.MIN_VALUE
            )
        )
        router.newRootScreen(screen)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Chain runs container, then BaseFlowFragment, then its current child, then that child's
        // "cart_payment" fragment; a missing or mistyped link ends it quietly via ?. calls.
        if (requestCode == 42) {
            val containerFragment = supportFragmentManager.findFragmentById(getContainerId())
            (containerFragment as? BaseFlowFragment)?.childFragmentManager?.findFragmentById(
                (containerFragment as BaseFlowFragment).getContainerId()
            )?.childFragmentManager?.findFragmentByTag(
                "cart_payment"
            )?.let { cartTab ->
                (cartTab as? CartPaymentFragment)?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
        // Passes the same result to the flow's current child itself, so both that fragment and a
        // nested CartPaymentFragment receive code 42.
        if ((requestCode == 42)) {
            (supportFragmentManager.findFragmentById(getContainerId()) as? BaseFlowFragment)?.childFragmentManager?.findFragmentById(
                (supportFragmentManager.findFragmentById(getContainerId()) as BaseFlowFragment).getContainerId()
            )?.let { fragment: Fragment ->
                fragment.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(rootView) {v,  insets -> applyWindowInsets(v, insets) }
        // Only on first creation, so a recreated activity keeps its navigation instead of getting
        // a new root.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored; any other replaces the root screen.
        intent?.let { handleIntent(it) }
    }
}
