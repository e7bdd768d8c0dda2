/*
 * Robolectric tests that bind single rows of three adapters into a parent themed with AppTheme and
 * then read the row's views. They cover the cart row's modifier line, the department row's expand
 * and collapse, and an order row that is rebound with other orders.
 */
package app.adapters

import android.app.Application
import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.catalog.Department
import app.delivery.CartItem
import app.delivery.Order
import app.ui.swipe.ColorResolver
import java.util.Date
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
class AdaptersTest {
    /**
     * Wrapped in AppTheme so the rows inflate with the app's theme attributes, since the plain
     * Application carries no app theme.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun cartRowJoinsModifierNames() {
        // Two modifiers, whose names the row must join in list order with ", ".
        val modifiers = listOf(CartItem.Modifier2(1, "Сыр", 7, false), CartItem.Modifier2(2, "Соус", 7, false))
        // Only the name and the modifiers list matter to the assertion; the other fields are
        // filler.
        val item = CartItem(5, null, "Пицца", "500 г", 450.0, null, null, 450.0, true, 1.0, 2.0, false, null, null,
            modifiers, emptyList(), null, null, null, emptyList())
        val adapter = CartAdapter(listOf(item))
        // Creates the holder and binds position 0 straight away.
        val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }

        assertEquals("Сыр, Соус", holder.itemView.findViewById<TextView>(R.id.cartItemModifiers).text.toString())
    }

    @Test
    fun tappingADepartmentExpandsItAndTappingAgainCollapsesIt() {
        val department = Department(3, "Ленина, 1", 0.0, 0.0, "", "", emptyList(), emptyList(), false, false, null,
            Department.TimeRangeModel("+70000000000", null), null)
        val adapter = DepartmentAdapter(listOf(department))
        val holder = adapter.onCreateViewHolder(parent, 0)
        val button = holder.itemView.findViewById<View>(R.id.button)

        // A click alone does not change the button. The test binds again after each click and
        // reads the state from that bind, starting collapsed.
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, button.visibility)
        holder.itemView.performClick()
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, button.visibility)
        holder.itemView.performClick()
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun aRecycledOrderRowShowsNothingOfTheOrderBefore() {
        // Only the id and the two flags vary. complete fills two of the positional arguments.
        fun order(id: Int, complete: Boolean, cancelled: Boolean) = Order(id, "A-$id", 0f, 990f, null, "delivery", 1, emptyList(), null,
            null, null, Date(1_700_000_000_000), 0, null, null, null, null, null, null, complete, cancelled, null, null, null,
            complete, false, false, null, null, null, null, null, null)
        // A single holder is bound three times in turn, the way a RecyclerView reuses a row.
        val holder = OrderAdapter({}, ColorResolver(AppCache(parent.context), parent.context)).onCreateViewHolder(parent, 0)
        val rating = holder.itemView.findViewById<View>(R.id.rating)
        val price = holder.itemView.findViewById<TextView>(R.id.item_order_price)

        holder.bind(order(1, complete = true, cancelled = false))
        assertEquals(View.VISIBLE, rating.visibility)
        // The cancelled order must hide the rating left over from order 1 and strike through the
        // price.
        holder.bind(order(2, complete = false, cancelled = true))
        assertEquals(View.GONE, rating.visibility)
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        holder.bind(order(3, complete = false, cancelled = false))
        // The mask tests only the strike-through bit, so the plain order must clear the flag that
        // the cancelled order set.
        assertEquals(0, price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
    }
}
