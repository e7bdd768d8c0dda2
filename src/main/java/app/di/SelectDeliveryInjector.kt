/*
 * Covers the delivery selection screens: city choice, address search, the delivery screen, the
 * stop list dialog and the flow fragment.
 */
package app.di

import ru.obterel.android.view.activity.SelectDeliveryFlowFragment
import ru.obterel.android.view.dialog.StopListDialog
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog
import ru.obterel.android.view.fragment.SelectCityFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment

interface SelectDeliveryInjector {
   /**
    * These three overloads repeat ones in CheckoutInjector, so the same dialogs and fragment can
    * be injected through either interface.
    */
   fun inject(target: SelectDeliverySearchDialog)
   fun inject(target: SelectDeliveryFragment)
   fun inject(target: StopListDialog)
   fun inject(target: SelectCityFragment)
   fun inject(target: SelectDeliveryFlowFragment)
}
