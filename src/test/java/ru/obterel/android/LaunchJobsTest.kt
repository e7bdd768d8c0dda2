package ru.obterel.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.fragment.HomeFragment

/** Launch, sign-in and push: what a user reaches from the first launch on. */
class LaunchJobsTest : ScreenTest() {
    @Test
    fun aFirstLaunchSignedInGoesOnToTheDeliveryChoiceAndTheCatalog() {
        toCatalog()
    }

    @Test
    fun aSignInFromTheDrawerReturnsToTheTabsAndLeavesNoLoginFlowBeneath() {
        launch()
        tap(R.id.skip)
        tap(R.id.skip_button)
        tapItem(R.id.recycler)
        await { view<TextView>(R.id.address_title).text.isNotEmpty() }
        tap(R.id.address_button)
        shown<HomeFragment>()
        tap(R.id.menuIcon)
        // The drawer slides as frames are drawn, which the host does not do: the test draws them.
        val root = activity.window.decorView
        await { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))); activity.findViewById<View>(R.id.login).isShown }
        tap(R.id.login)
        type(R.id.login_phone_input, "9002220011")
        tap(R.id.reg_personal_check)
        tap(R.id.next)
        val code = await { stub.codes.lastCode("+79002220011") }
        listOf(R.id.editCode1, R.id.editCode2, R.id.editCode3, R.id.editCode4).forEachIndexed { i, id -> type(id, code[i].toString()) }
        shown<HomeFragment>()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
