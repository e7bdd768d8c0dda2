/*
 * Lists the checkout screens and dialogs that accept injection, with one overload each. Kotlin
 * picks the overload from the argument's compile-time type, so a call whose argument matches no
 * listed type does not compile.
 */
package app.di

import app.screens.StaticScreenFragment
import ru.obterel.android.view.dialog.AddressesConfirmationDialog
import ru.obterel.android.view.dialog.CartChangeRedesignDialog
import ru.obterel.android.view.dialog.CompensationDialog
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog
import ru.obterel.android.view.dialog.SbpPaymentDialog
import ru.obterel.android.view.dialog.StopListDialog
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.CartPaymentFragment
import ru.obterel.android.view.fragment.ChooseCardFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment

interface CheckoutInjector {
   /**
    * These three targets also appear in SelectDeliveryInjector and MainInjector, so the same
    * screens can be injected through any of those interfaces.
    */
   fun inject(target: SelectDeliverySearchDialog)
   fun inject(target: SelectDeliveryFragment)
   fun inject(target: StopListDialog)
   fun inject(target: ChooseCardFragment)
   fun inject(target: AddressesConfirmationDialog)
   fun inject(target: CartChangeRedesignDialog)
   fun inject(target: DeliveryClosestSelfDialog)
   fun inject(target: CompensationDialog)
   fun inject(target: StaticScreenFragment)
   fun inject(target: SbpPaymentDialog)
   fun inject(target: CartConfirmationFragment)
   fun inject(target: CartPaymentFragment)
}
