/*
 * Finds every binding class in app.ui.binding by listing the class files on the class path. For
 * each one it works out the layout or layouts to use, inflates and binds them, and gathers every
 * failure into one assertion message. A binding that has a three-argument inflate uses that
 * method. Any other binding gets bind(View) on a layout named in the renamed map, or on a layout
 * name derived from the class name.
 */
package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.goulash.pushkasushi.R

/** Inflates every binding's layout and binds it, so a layout missing a view its binding needs fails. */
// A plain Application: layouts need only resources, not the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Only a parent for layout params; nothing is attached to it.
     */
    private val parent = FrameLayout(context)

    init {
        // BigImageView (fragment_view_image) refuses to be built before a loader is set.
        BigImageViewer.initialize(GlideImageLoader.with(context))
    }

    // Bindings with no inflate of their own whose screens inflate a layout of another name; the
    // rest are named after the binding (ConfirmDialogBinding3 -> confirm_dialog_3).
    private val renamed = """ConfirmDialogBinding3=dialog_clear_cart,dialog_remove_address DialogBinding2=dialog_repeat_order
        PromoSelectionBinding=dialog_promo_event PromoSubmitBinding=dialog_additional_product_confirmation
        ConfirmDialogBinding2=dialog_location_denial DatePickerDialogBinding=component_date_time_picker
        ConfirmDialogBinding=dialog_select_address NutritionDialogBinding=dialog_set_product GiftBinding=fragment_discount_type
        GenderSelectionBinding=dialog_select_gender PromoEventItemBinding=list_item_promo_event_cart GiftCounterBinding=list_item_gift_2
        PromoEventCardBinding=list_item_promo_event_card ProductCardBinding=list_item_cart_item TutorialItemBinding=fragment_tutorial
        DishRecyclerBinding=fragment_dish_type StoriesBinding2=fragment_tutorial_flow BigImageScreenBinding=fragment_view_image
        GiftShareBinding=fragment_referral_system PaymentMethodBinding=list_item_payment OrderSummaryBinding=item_order_main_tabs
        RadioItemBinding=item_sort_catalog RecyclerTitleBinding=dialog_sort_catalog StopListDialogBinding=fragment_stop_list
        FeedbackBinding=dialog_search_feedback SearchSheetBinding=dialog_select_delivery_search DepartmentsBinding=fragment_departments
        ScreenContainerBinding=fragment_select_delivery_flow"""
        .split(Regex("\\s+")).associate { it.substringBefore('=') to it.substringAfter('=').split(',') }

    @Test
    fun everyBindingInflatesItsLayout() {
        // Main and test classes of this package sit in separate directories, so all are listed.
        val bindings = javaClass.classLoader!!.getResources("app/ui/binding").toList()
            .flatMap { File(it.toURI()).list()!!.filter { name -> Regex("\\w+Binding\\d*\\.class").matches(name) } }
            .distinct().sorted().map { Class.forName("app.ui.binding." + it.removeSuffix(".class")) }
        // The floor of 140 stops a scan that finds few or no classes from passing with no
        // failures.
        assertTrue("found ${bindings.size} binding classes", bindings.size >= 140)
        // One binding can map to several layouts, and each layout is tried separately. The cause
        // is reported because a reflective invoke wraps the thrown exception.
        val failures = bindings.flatMap { binding ->
            layoutsOf(binding).mapNotNull { layout ->
                runCatching { inflate(binding, layout) }.exceptionOrNull()?.let { "${binding.simpleName} ($layout): ${it.cause ?: it}" }
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Returns [null], meaning "use its own inflate", when a three-argument inflate exists.
     * Otherwise it returns the renamed entry or a derived name. For example, AbcDefBinding becomes
     * AbcDef_, then AbcDef after trimEnd, then Abc_Def, then abc_def.
     */
    private fun layoutsOf(binding: Class<*>): List<String?> =
        if (binding.methods.any { it.name == "inflate" && it.parameterCount == 3 }) listOf(null)
        else renamed[binding.simpleName] ?: listOf(binding.simpleName.replace(Regex("Binding(\\d*)$"), "_$1").trimEnd('_')
            .replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").lowercase())

    /**
     * Both methods are static, so they are invoked with a null receiver and with attachToRoot
     * false.
     */
    private fun inflate(binding: Class<*>, layout: String?): Any = if (layout == null) {
        binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(context), parent, false)
    } else {
        // getIdentifier returns 0 when no layout has that name, and check turns this into a
        // readable "no layout" failure.
        val id = context.resources.getIdentifier(layout, "layout", context.packageName)
        check(id != 0) { "no layout $layout" }
        binding.getMethod("bind", View::class.java).invoke(null, LayoutInflater.from(context).inflate(id, parent, false))
    }
}
