package ru.obterel.android

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.dialog.DateTimePickerFragment
import app.ui.swipe.PriceFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.dialog.SbpPaymentDialog
import ru.obterel.android.view.fragment.OrderFragmentRemake
import java.util.Calendar
import java.util.TimeZone

/** Checkout and payment: from the catalog's dishes through the cart to the checkout, the order and its payment. */
class CheckoutJobsTest : ScreenTest() {
    /** Turns the wheel to the value as a user's scroll does, so the picker hears of it. */
    private fun turn(wheel: Int, value: Int) =
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }.invoke(view<NumberPicker>(wheel), value, true)

    /** A new user's delivery at the checkout: three cucumber rolls (570 ₽, delivery 150 ₽) from the catalog, a morse from the cart's add-ons. */
    private fun toCheckout(phone: String) {
        toCatalog(phone)
        add("Ролл с огурцом", 3)
        toCart()
        addOn()
        checkout()
    }

    @Test
    fun theSummaryShowsTheCartsDeliveryDiscountAndBonuses() {
        toCheckout("9001300001")
        await { text(R.id.total_amount_new) == "840 ₽" }
        assertEquals(listOf("150 ₽", "0 ₽", "25"), listOf(text(R.id.delivery_size), text(R.id.discount_size), text(R.id.bonuses_gained)))
        tap(R.id.change_delivery_button)
        await { text(R.id.total_amount_new) == "690 ₽" }
        assertEquals("20", text(R.id.bonuses_gained))
    }

    @Test
    fun theTimePickerShowsNoFreeTimesBeforeTheServerNamesThem() {
        toCheckout("9001300002")
        tap(R.id.time_selection)
        val picker = shown<DateTimePickerFragment>().requireView()
        assertEquals(listOf(false, false), listOf(R.id.date_picker_date_before, R.id.date_picker_date_after).map { picker.findViewById<View>(it).isShown })
    }

    @Test
    fun aTakenTimeOffersTheTwoFreeTimesAround() {
        toCheckout("9001300003")
        tap(R.id.time_selection)
        // The day after tomorrow, at an hour before the kitchen opens (10 in the shop's zone).
        val shop = Calendar.getInstance(TimeZone.getTimeZone("GMT+5"))
        val closed = (0..23).first { h -> shop.apply { time = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2); set(Calendar.HOUR_OF_DAY, h) }.time }.get(Calendar.HOUR_OF_DAY) < 10 }
        listOf(R.id.date_picker_date to 3, R.id.date_picker_hour to closed + 1, R.id.date_picker_minutes to 1).forEach { (id, value) -> turn(id, value) }
        tap(R.id.confirm_button)
        assertTrue(view<TextView>(R.id.date_picker_date_before).text.isNotEmpty())
        val after = text(R.id.date_picker_date_after)
        tap(R.id.date_picker_date_after)
        await { view<View>(R.id.confirm_button).isEnabled }
        tap(R.id.confirm_button)
        await { text(R.id.time_selection_subtitle).endsWith(after) }
    }

    @Test
    fun anSbpOrderOpensTheBankList() {
        toCheckout("9001300004")
        order("СБП")
        shown<SbpPaymentDialog>()
        listOf("Банк Первый", "Банк Второй").forEach { withText(it) }
    }

    /** Drawn natively, as the start command draws: the checkout gives way to the order at a phone's pace. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theClosestPickupPointSwitchesTheCartToPickup() {
        toCheckout("9001300005")
        await { text(R.id.self_delivery_address) == "ул. Первая, 1" }
        tap(R.id.change_delivery_button)
        await { text(R.id.address_selection) == "На Первой" }
        // The pickup order opens with no error shown.
        order("Наличные", flat = null)
        shown<OrderFragmentRemake>()
        idle(2000)
        assertNull(windows().firstNotNullOfOrNull { withText(it, activity.getString(R.string.error_default)) })
    }

    @Test
    fun thePaidOrderShowsTheGoodsSumAndTheTotal() {
        toCheckout("9001300006")
        order("Наличные")
        shown<OrderFragmentRemake>()
        await { text(R.id.total_amount_clean) == PriceFormatter.formatFloatSafe(840f) }
        assertEquals(PriceFormatter.formatFloatSafe(690f), text(R.id.sum))
    }
}
