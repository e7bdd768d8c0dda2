/*
 * Drives the delivery flow a new user meets after sign-in: the city list, the map screen with its
 * delivery-type switch and address search, the empty-search states in the city, address and
 * catalog searches, and the stories banner. Each test starts from the ScreenTest helpers (signIn,
 * pickCity, toCatalog), then taps and types its way through the screens. It waits with await
 * wherever a screen fills in later. segment finds a switch button by the label it shows, so a test
 * does not depend on where the switch puts its buttons.
 */
package ru.obterel.android

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.dialog.SearchFeedbackDialog
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.SelectCityFragment

/** The delivery choice (city, address, pickup point) and the promo stories, as a new user meets them. */
class DeliveryStoriesJobsTest : ScreenTest() {
    /** The segment of the map screen's delivery-type switch that shows that name. */
    private fun segment(name: Int) = await {
        // The group is read again on every call. A label that does not match yet yields null
        // inside await, and the check is tried again.
        val group = view<RadioGroup>(R.id.delivery_types_group)
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.firstOrNull { it.text == activity.getString(name) }
    }

    /**
     * city is the index passed to pickCity: 0 is the first city in the list, and 1 is the second
     * city, which the pickup test uses.
     */
    private fun toMap(city: Int = 0) {
        signIn()
        pickCity(city)
    }

    @Test
    fun eachDeliveryTypeShowsAndTheChosenOneIsChecked() {
        toMap()
        val names = listOf(R.string.select_delivery_courier, R.string.select_delivery_self, R.string.select_delivery_self_car)
        // A width above zero shows that every segment has been laid out, not only added to the
        // group.
        assertTrue(names.all { segment(it).width > 0 })
        segment(R.string.select_delivery_self).performClick()
        await { segment(R.string.select_delivery_self).isChecked }
        segment(R.string.select_delivery_courier).performClick()
        await { segment(R.string.select_delivery_courier).isChecked && text(R.id.address_title).isNotEmpty() }
    }

    @Test
    fun backFromTheMapReturnsToTheCitiesAndBackThereLeavesTheFlow() {
        toMap()
        // Two backs: the first returns from the map to the city list, and the second leaves the
        // flow and finishes the activity.
        back()
        shown<SelectCityFragment>()
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptySearchesSayNothingWasFound() {
        signIn()
        type(R.id.search_input, "Атлантида")
        // The not-found container holds its message as its first child. The safe cast lets await
        // go on waiting while that child is not a TextView yet.
        await { (view<ViewGroup>(R.id.city_not_found).getChildAt(0) as? TextView)?.text == activity.getString(R.string.search_empty) }
        tap(R.id.clear_icon)
        pickCity()
        tap(R.id.bubble)
        type(R.id.search_input, "Атлантида")
        await { text(R.id.placeholder) == activity.getString(R.string.search_empty) }
        type(R.id.search_input, "Первая")
        tapItem(R.id.recycler)
        tap(R.id.address_button)
        shown<HomeFragment>()
        tap(R.id.search_input)
        type(R.id.search_input, "Атлантида")
        // On the home screen, tapping the empty result opens the feedback dialog, whose submit
        // button is disabled before anything is typed.
        tap(R.id.empty)
        shown<SearchFeedbackDialog>()
        assertFalse(view<View>(R.id.submit).isEnabled)
    }

    @Test
    fun theSecondCityHasItsDeliveryPriceAndTwoPickupPoints() {
        toMap(city = 1)
        tap(R.id.bubble)
        type(R.id.search_input, "Лесная")
        tapItem(R.id.recycler)
        await { text(R.id.address_title).startsWith("ул. Лесная") }
        // The second city's delivery price and time, 250 and 60, are formatted through the same
        // string resource the screen uses.
        assertEquals(activity.getString(R.string.select_delivery_price_time, 250, 60), text(R.id.address_subtitle))

        segment(R.string.select_delivery_self).performClick()
        tap(R.id.bubble)
        // Index 1 picks the second pickup point. Its street is what the home screen must show once
        // the address is confirmed.
        tapItem(R.id.recycler, 1)
        await { text(R.id.address_title) == "ул. Лесная, 12" }
        tap(R.id.address_button)
        shown<HomeFragment>()
        await { text(R.id.delivery_address) == "ул. Лесная, 12" }
    }

    @Test
    fun theStoriesShowTheirImages() {
        toCatalog()
        tapItem(R.id.banner_recycler)
        // The story's image as Glide draws it from the stub's file (Robolectric's legacy graphics keep no pixels).
        await { view<ImageView>(R.id.image).drawable is BitmapDrawable }
    }
}
