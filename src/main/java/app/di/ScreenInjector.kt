/*
 * Offers injection for the shared base screen classes and returns the navigation Router. A
 * subclass instance matches the overload for its base type when no more specific overload is
 * visible at the call.
 */
package app.di

import app.base.BaseActivity
import app.base.BaseBottomSheet
import app.base.BaseBottomSheet2
import app.base.BaseFlowFragment
import app.base.BaseFragment
import com.github.terrakok.cicerone.Router

/**
 * Точки внедрения зависимостей.
 */

interface ScreenInjector {
   fun inject(target: BaseFlowFragment)

   fun inject(target: BaseActivity)
   fun inject(target: BaseBottomSheet)

   fun inject(target: BaseBottomSheet2)

   /**
    * Returns a Router.
    */
   fun getRouter(): Router

   fun inject(target: BaseFragment)
}
