/*
 * Collects injection entry points for a broad set of screens and dialogs: home, search, cart,
 * orders, bonuses, tips, addresses, cards and profile. Each overload takes one concrete type, and
 * Kotlin resolves the call statically. A screen therefore goes through this interface only when
 * its declared type is one of these parameters or a subtype of one. Several targets are also
 * declared in the checkout, delivery and login injectors.
 */
package app.di

import app.dialog.RepeatOrderDialog
import app.screens.BonusDetailsFragment2
import app.screens.HomeFragment2
import app.screens.KeyboardDismissFragment
import app.screens.OrderDetailsFragment
import app.screens.OrderFragment
import app.screens.ReferralSystemFragment
import ru.obterel.android.view.activity.MainTabsFragment
import ru.obterel.android.view.dialog.CancelOrderDialog
import ru.obterel.android.view.dialog.CartAdditionalDialog
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.dialog.EditAddressesDialog
import ru.obterel.android.view.dialog.SearchDishDialog
import ru.obterel.android.view.dialog.SearchFeedbackDialog
import ru.obterel.android.view.dialog.SortCatalogDialog
import ru.obterel.android.view.dialog.StopListDialog
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog
import ru.obterel.android.view.fragment.AgreementFragment
import ru.obterel.android.view.fragment.BonusDetailsFragment
import ru.obterel.android.view.fragment.BonusProgramFragment
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.ChooseCardFragment
import ru.obterel.android.view.fragment.CourierPositionFragment
import ru.obterel.android.view.fragment.EditProfileFlowFragment
import ru.obterel.android.view.fragment.FinishedOrderFragment
import ru.obterel.android.view.fragment.GiftTypeFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.obterel.android.view.fragment.OrdersHistoryFragment
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment
import ru.obterel.android.view.fragment.RegistrationBonusFragment
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment
import ru.obterel.android.view.fragment.SavedCardsFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment
import ru.obterel.android.view.fragment.TipsFragment
import ru.obterel.android.view.fragment.TipsReceiptFragment

interface MainInjector {
   fun inject(target: SavedAddressesRedesignFragment)
   fun inject(target: SearchFeedbackDialog)
   fun inject(target: CartAdditionalDialog)
   fun inject(target: CartItemDialog)
   /**
    * RepeatOrderDialog comes from app.dialog, while the other dialogs here come from the
    * ru.obterel view packages.
    */
   fun inject(target: RepeatOrderDialog)
   fun inject(target: GiftTypeFragment)
   fun inject(target: OrdersHistoryFragment)
   fun inject(target: OrderDetailsFragment)
   fun inject(target: TipsReceiptFragment)
   fun inject(target: RatingOrderRedesignFragment)
   fun inject(target: SavedCardsFragment)
   /**
    * SelectDeliverySearchDialog through ChooseCardFragment are also declared in CheckoutInjector
    * or SelectDeliveryInjector, and AgreementFragment in LoginInjector.
    */
   fun inject(target: SelectDeliverySearchDialog)
   fun inject(target: SelectDeliveryFragment)
   fun inject(target: StopListDialog)
   fun inject(target: AgreementFragment)
   fun inject(target: ChooseCardFragment)
   fun inject(target: BonusProgramFragment)
   fun inject(target: KeyboardDismissFragment)
   /**
    * OrderFragment and OrderFragmentRemake come from different packages and are separate types, so
    * each needs its own overload.
    */
   fun inject(target: OrderFragment)
   fun inject(target: MainTabsFragment)
   fun inject(target: ReferralSystemFragment)
   /**
    * HomeFragment2 and BonusDetailsFragment2 sit beside HomeFragment and BonusDetailsFragment
    * further down; each pair are distinct classes with separate overloads.
    */
   fun inject(target: HomeFragment2)
   fun inject(target: BonusDetailsFragment2)
   fun inject(target: OrderFragmentRemake)
   fun inject(target: CourierPositionFragment)
   fun inject(target: TipsFragment)
   fun inject(target: SelectorOfComboMenuItemsFragment)
   fun inject(target: CancelOrderDialog)
   fun inject(target: RegistrationBonusFragment)
   fun inject(target: FinishedOrderFragment)
   fun inject(target: CartDeliveryFragment)
   fun inject(target: SearchDishDialog)
   fun inject(target: EditProfileFlowFragment)
   fun inject(target: HomeFragment)
   fun inject(target: BonusDetailsFragment)
   fun inject(target: SortCatalogDialog)
   fun inject(target: EditAddressesDialog)
}
