/*
 * Hosts the orders flow. onCreate builds a flow component, injects this fragment's router and
 * holder, and on first creation opens the order history screen for the order id taken from the
 * arguments. When handleTouch gets a press that lands outside the focused text field, it clears
 * that field's focus and hides the keyboard.
 */
package app.screens

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import app.base.BaseFlowFragment
import app.di.DaggerFlowComponent
import app.di.MainInjector
import app.di.modules.FragmentModule
import app.navigation.Screens
import app.provider.Provider
import app.ui.swipe.FragmentHelper
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
/**
 * Флоу экрана заказов.
 * Здесь создается компонент, который пробрасывается во флоу.
 * Здесь же работает holder для флоу и вложенный router для навигации внутри флоу.
 */
class OrderFragment : BaseFlowFragment(), Provider<MainInjector> {

  private var component: MainInjector? = null
  override lateinit var router: Router
  lateinit var holder: NavigatorHolder
  override val navigatorHolder get() = holder

  override fun onCreate(savedInstanceState: Bundle?) {
    injectDependencies()
    super.onCreate(savedInstanceState)
    // Skipped on restore so the saved nested stack is kept. newInstance(5) opens history for 5;
    // newInstance(null) stores no key, so DEFAULT_ORDER_ID is passed instead.
    if (savedInstanceState == null) {
      router.replaceScreen(Screens.ordersHistoryScreen(requireArguments().getInt(ORDER_ID, DEFAULT_ORDER_ID)))
    }
  }


  /**
   * Если пользователь нажал не в поле ввода - то сворачиваем клавиатуру
   */
  override fun handleTouch(event: MotionEvent) {
    if (event.action == MotionEvent.ACTION_DOWN) {
      // A null focus, or a focused view that is not an EditText, skips everything; otherwise the
      // field's visible rectangle is tested against the raw press coordinates.
      requireActivity().currentFocus.let {
        if (it is EditText) {
          val rect = Rect()
          it.getGlobalVisibleRect(rect)
          if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            it.clearFocus()
            FragmentHelper.hideKeyboard(requireActivity())
          }
        }
      }
    }
  }

  override fun get(): MainInjector {
    return component!!
  }

  private fun injectDependencies() {
    component = DaggerFlowComponent.builder()
      .activityComponent(activityComponent)
      .applicationComponent(appComponent)
      .fragmentModule(FragmentModule(this))
      .build()
    component!!.inject(this)
  }

  companion object {
    private val TAG = "mTAG ${OrderFragment::class.java.simpleName}"
    private const val ORDER_ID = "orderId"
    private const val DEFAULT_ORDER_ID = -208410239

    fun newInstance(orderId: Int?) = OrderFragment().apply {
      arguments = Bundle().apply {
        if (orderId != null) putInt(ORDER_ID, orderId)
      }
    }
  }
}
