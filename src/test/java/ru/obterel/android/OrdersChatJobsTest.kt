/*
 * Places a cash order from the catalog and follows it: its statuses over time, its address, tips,
 * the courier map across a state restore, repeating and rating a delivered order, cancelling, and
 * the support chat with a photo. Order statuses follow the stub's clock. slowShop sets a long
 * status step and no offset before each test, and later moves the offset forward by a number of
 * steps, so reopening the order reads the status for that offset. placeOrder saves the catalog's
 * delivery address in address for later comparison. deliveredInHistory builds on placeOrder, and
 * tapOrderRow takes the first row of the history.
 */
package ru.obterel.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.injectors.ImageViewFragment
import app.screens.OrderDetailsFragment
import com.filippudak.ProgressPieView.ProgressPieView
import com.github.piasy.biv.view.BigImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.CourierPositionFragment
import ru.obterel.android.view.fragment.FinishedOrderFragment
import ru.obterel.android.view.fragment.MessagesFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment
import ru.obterel.android.view.fragment.TipsFragment
import java.io.File
import java.util.Base64

/**
 * Orders and chat, as a new user reaches them: an order placed in cash from the catalog, its screens, and the support chat.
 */
class OrdersChatJobsTest : ScreenTest() {

    @Before
    fun slowShop() {
        // Reset before every test because the stub is shared. The step stays fixed, and the offset
        // starts at zero until later sets it.
        stub.statusStep = 600_000
        stub.later = 0
    }

    /** The shop's clock runs that many status steps ahead of this machine's. */
    private fun later(steps: Double) {
        // Example: 1.5 steps with a step of 600 000 sets later to 900 000. Each call replaces the
        // earlier offset rather than adding to it, so later(2.5) after later(1.5) gives 1 500 000.
        stub.later = (steps * stub.statusStep).toLong()
    }

    /** The delivery address the catalog showed when the order was placed. */
    private var address = ""

    /** From the catalog, as a user taps: two rolls and a drink, the cart, checkout, cash without change; the order's screen opens. */
    private fun placeOrder(phone: String) {
        toCatalog(phone)
        // Read from the catalog before ordering, so theOrderShowsTheAddressItGoesTo can compare
        // the order's address against it.
        address = text(R.id.delivery_address)
        add("Ролл с огурцом", 2)
        add("Морс")
        toCart()
        checkout()
        order("Наличные")
        shown<OrderFragmentRemake>(20)
    }

    /** Back from the order to the history, then the order's row again. */
    private fun reopen() {
        back()
        tapOrderRow()
    }

    private fun tapOrderRow() {
        // The holder at position 0 is null until the list has bound it, so await waits for it. The
        // click goes to the row's info layout, not to the whole row.
        await { view<RecyclerView>(R.id.orders_history_recycler_view).findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.order_info_layout).performClick()
        idle()
    }

    /**
     * Empty text is turned into null, so await goes on waiting until a status is actually shown.
     */
    private fun status() = await { text(R.id.orderStatusText).ifEmpty { null } }

    @Test
    fun anOrderMovesThroughItsStatusesAsTimePasses() {
        placeOrder("9001400001")
        assertEquals("Принят", status())
        // An offset of 1.5 steps must read as the second status, Готовится, and 2.5 steps as В
        // пути. Each change is seen only after reopening the order.
        later(1.5)
        reopen()
        assertEquals("Готовится", status())
        later(2.5)
        reopen()
        assertEquals("В пути", status())
    }

    @Test
    fun theOrderShowsTheAddressItGoesTo() {
        placeOrder("9001400002")
        assertEquals(address, await { text(R.id.orderAddress).ifEmpty { null } })
        assertEquals("Тестоград", text(R.id.orderAddressType))
    }

    @Test
    fun theCourierOnHisWayTakesTipsThatGoToThePaymentPageUnpaid() {
        placeOrder("9001400003")
        later(2.5)
        reopen()
        assertEquals("В пути", status())
        tap(R.id.orderTipsButton)
        shown<TipsFragment>()
        type(R.id.tips_input, "100")
        tap(R.id.payment_button)
        // The tips payment starts another activity with the URL as an extra, and await waits until
        // such a start has been recorded.
        val url = await { shadowOf(activity).nextStartedActivity }.getStringExtra("ru.goulash.pushkasushi.extra.PAYMENT_URL")!!
        assertTrue(url, url.startsWith(stub.url() + "pay/tips-"))
        // The bill id is the last path segment of the URL, and nothing has paid it yet.
        assertFalse(stub.billing.isPaid(url.substringAfterLast('/')))
    }

    @Test
    fun theMapOpensTheCourierTrackingFlow() {
        placeOrder("9001400004")
        status()
        tap(R.id.popover_clickable_map)
        assertTrue(shown<CourierPositionFragment>().parentFragment is OrderDetailsFragment)
        // The system rebuilds the screens from their saved state, as after a rotation.
        val saved = Bundle()
        // Saves the activity's state, tears the activity down, and builds a new MainActivity from
        // that Bundle. The courier screen must come back still nested in the order details.
        controller.pause().stop().saveInstanceState(saved).destroy()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        assertTrue(shown<CourierPositionFragment>().parentFragment is OrderDetailsFragment)
    }

    /** A delivered order: placed and shown, the shop's clock past its last status, and back in the history, which shows its rating button. */
    private fun deliveredInHistory(phone: String) {
        placeOrder(phone)
        status()
        // 3.5 steps is past the 2.5 that gave В пути, so the order is meant to read as delivered.
        // The history must then contain the rating view.
        later(3.5)
        back()
        view<View>(R.id.rating)
    }

    @Test
    fun aDeliveredOrderIsRepeatedIntoTheCart() {
        deliveredInHistory("9001400005")
        tapOrderRow()
        tap(R.id.order_repeat_button)
        // Confirms the repeat dialog, after which the cart must list the repeated roll.
        tap(R.id.dialog_submit)
        shown<CartDeliveryFragment>()
        withText("Ролл с огурцом")
    }

    @Test
    fun theHistoryShownAgainHasTheOrderDeliveredWithItsSums() {
        deliveredInHistory("9001400006")
        tapOrderRow()
        shown<FinishedOrderFragment>()
        await { text(R.id.totalAmountClean).isNotEmpty() }
        // Each layout's TextViews are joined with spaces into one line. The goods come to 500 and
        // delivery to 150, which gives a total of 650.
        assertEquals(listOf("Сумма заказа 500", "Доставка 150", "Итого 650"),
            listOf(R.id.priceLayout, R.id.deliveryPriceLayout, R.id.totalAmountLayout).map { views(view(it)).mapNotNull { (it as? TextView)?.text }.joinToString(" ") })
    }

    @Test
    fun aCancelledOrderOffersNoRating() {
        placeOrder("9001400011")
        status()
        tap(R.id.orderCancelButton)
        tap(R.id.reason_plans)
        tap(R.id.cancel_order_button)
        val row = await { view<RecyclerView>(R.id.orders_history_recycler_view).findViewHolderForAdapterPosition(0) }.itemView
        // The cancelled row's status text ends with отменён. The row still contains the rating
        // view, but it must not be shown there or on the finished order screen.
        await { views(row).any { (it as? TextView)?.text?.endsWith("отменён") == true } }
        assertFalse(row.findViewById<View>(R.id.rating).isShown)
        tapOrderRow()
        await { text(R.id.finished_order_status_value) == "Отменён" }
        assertFalse(activity.findViewById<View>(R.id.rating).isShown)
    }

    @Test
    fun eachDishKeepsItsOwnScore() {
        deliveredInHistory("9001400007")
        tap(R.id.rating)
        shown<RatingOrderRedesignFragment>()
        // Waits until both dishes of the order, the roll and the morse, have their own rows.
        val dishes = await { view<RecyclerView>(R.id.dish_scores_recycler).takeIf { it.childCount == 2 } }
        dishes.getChildAt(0).findViewById<View>(R.id.score_good).performClick()
        // A row counts as scored good when its background was created from the selected-good
        // drawable. Tapping row 0 must leave row 1 unselected.
        fun good(row: Int) = shadowOf(dishes.getChildAt(row).findViewById<View>(R.id.score_good).background).createdFromResId == R.drawable.background_selected_score_good
        await { good(0) }
        assertFalse(good(1))
    }

    /** The drawer's "Сообщения": the support chat, where the user writes a first message and the operator answers. */
    private fun openChat(phone: String) {
        toCatalog(phone)
        drawer(R.id.myMessagesItem)
        shown<MessagesFragment>()
        type(R.id.edit_message, "Где мой заказ?")
        tap(R.id.btn_send)
        withText("Оператор: получили «Где мой заказ?»")
    }

    @Test
    fun aPhotoSentToTheChatOpensFullScreen() {
        openChat("9001400009")
        // A small image is written into the cache, and its file URI is returned as the photo
        // picker's result.
        val photo = File(activity.cacheDir, "photo.png").apply {
            writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="))
        }
        tap(R.id.btn_attach)
        tap(R.id.btn_attach_photo)
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The image in the chat bubble must be wider than 100 dp; density converts that to pixels.
        assertTrue(view<View>(R.id.message_image).width > 100 * activity.resources.displayMetrics.density)
        tap(R.id.message_image)
        shown<ImageViewFragment>()
        val viewer = view<BigImageView>(R.id.item_image)
        // ssiv is null until the viewer builds it, so await holds off the size check until an
        // image is loaded.
        await { viewer.ssiv?.hasImage() }
        // Full screen here means taller than two thirds of the display's height.
        assertTrue(viewer.height > activity.resources.displayMetrics.heightPixels * 2 / 3)
        // An image still downloading shows the page's progress pie (the loader's start callback).
        viewer.onStart()
        assertTrue(views(viewer).any { it is ProgressPieView })
    }

    @Test
    fun theChatShowsItsMessagesAndTheUserFinishesAndRatesIt() {
        openChat("9001400010")
        assertTrue(view<TextView>(R.id.message_text).width > 0)
        tap(R.id.confirm)
        // The stub keys users by the full +7 number, and its chat record is where the finish and
        // the vote arrive.
        await { stub.users.getValue("+79001400010").chat!!.finished }
        tap(R.id.rate_star_4)
        await { stub.users.getValue("+79001400010").chat!!.vote == 4 }
        // A short idle lets the vote screen update before its text is read.
        idle(500)
        assertEquals(activity.getString(R.string.chat_vote_good), text(R.id.vote_complete))
        assertFalse(activity.findViewById<View>(R.id.question_title).isShown)
    }
}
