/*
 * Checks the orderTime line of OrderTabsAdapter for four orders that differ in delivery type,
 * status and minutes left. Each row gets its own holder. The default time zone is set to UTC for
 * the test and restored afterwards.
 */
package app.adapters

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import app.delivery.Order
import app.ui.swipe.ColorResolver
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderTabsAdapterTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Captured when the instance is built, before the test changes the zone.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Every order is created at the same fixed instant. Its delivery falls minutesLeft later, so
     * 45 gives 2,700,000 ms after creation, and that delivery time is passed both in the middle
     * and as the last argument.
     */
    private fun order(deliveryType: String, status: Int, minutesLeft: Long): Order {
        val now = Date(1_700_000_000_000)
        val delivery = Date(now.time + minutesLeft * 60_000)
        return Order(1, "A-7", 0f, 990f, null, deliveryType, 1, emptyList(), Order.OrderStatus(status, null, null, null),
            null, null, delivery, 0, null, null, null, null, null, null, false, false, null, null, null,
            false, false, false, null, null, null, null, now, delivery)
    }

    @Test
    fun timeLineFollowsDeliveryTypeStatusAndMinutesLeft() {
        // Before the adapter's formats are made, so the delayed date reads the same everywhere.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val adapter = OrderTabsAdapter({}, ColorResolver(AppCache(context), context))
        // The four orders are: delivery with status 10 and 45 minutes left, the same with 2
        // minutes, delivery with status 60, and pickup with status 80. The expected lines below
        // are in the same order.
        val orders = listOf(order("delivery", 10, 45), order("delivery", 10, 2), order("delivery", 60, 45), order("pickup", 80, 45))
        adapter.submitList(orders)

        // A fresh holder for each position, so nothing from the previous bind carries over.
        val lines = orders.indices.map { position ->
            val holder = adapter.createViewHolder(FrameLayout(context), 0)
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.orderTime).text.toString()
        }

        assertEquals(
            listOf("Доставим через 45 мин", "Курьер уже подъезжает", "Доставка перенесена на 14.11, 22:58", "Заказ готов, ждём вас"),
            lines
        )
    }
}
