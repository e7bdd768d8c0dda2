/*
 * Builds Cicerone FragmentScreen navigation targets, one factory function per destination, each
 * wrapping a lambda that constructs the fragment. Callers hand the returned screen to a router,
 * and the fragment is instantiated only when the navigator runs the lambda, so arguments passed
 * here are captured at call time and forwarded then. Most functions forward their parameters
 * unchanged to the fragment's newInstance factory or constructor. A few fix arguments themselves
 * or substitute a default, and the function names do not always match the fragment they build.
 */
package app.navigation

import app.catalog.CatalogItemModel
import app.catalog.Department
import app.catalog.PaymentTypeModel
import app.delivery.User
import app.di.injectors.TutorialFlowFragment
import app.screens.BonusDetailsFragment2
import app.screens.DetailsFragment
import app.screens.HomeFragment2
import app.screens.KeyboardDismissFragment
import app.screens.LoginFlowFragment
import app.screens.OrderDetailsFragment
import app.screens.OrderFragment
import app.screens.PromoPagesFragment
import app.screens.ReferralSystemFragment
import app.screens.SettingsFragment
import app.screens.StaticScreenFragment
import content.InfoPageType
import content.MessengerType
import ru.obterel.android.MainActivity
import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment
import ru.obterel.android.view.activity.MainTabsFragment
import ru.obterel.android.view.activity.SelectDeliveryFlowFragment
import ru.obterel.android.view.fragment.AgreementFragment
import ru.obterel.android.view.fragment.BonusDetailsFragment
import ru.obterel.android.view.fragment.BonusProgramFragment
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.CourierPositionFragment
import ru.obterel.android.view.fragment.DepartmentsListFragment
import ru.obterel.android.view.fragment.DepartmentsMapFragment
import ru.obterel.android.view.fragment.EditProfileFlowFragment
import ru.obterel.android.view.fragment.FinishedOrderFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.LaunchFragment
import ru.obterel.android.view.fragment.LoginFromCartFragment
import ru.obterel.android.view.fragment.MessagesFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.obterel.android.view.fragment.OrdersHistoryFragment
import ru.obterel.android.view.fragment.RegistrationBonusFragment
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment
import ru.obterel.android.view.fragment.SavedCardsFragment
import ru.obterel.android.view.fragment.SelectCityFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment
import ru.obterel.android.view.fragment.SmsFragment
import ru.obterel.android.view.fragment.TipsFragment
import ru.obterel.android.view.fragment.TipsReceiptFragment
import ru.obterel.android.view.fragment.banners.BannerPagerFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
/**
 * Экраны навигации.
 */
object Screens {

    fun startScreen(): FragmentScreen = FragmentScreen {
        // Builds a SettingsFragment with no arguments, even though the function is named
        // startScreen.
        SettingsFragment()
    }

    /** Главный экран. Передаём cityId/storeId, если есть. */
    fun homeScreen(cityId: Int? = null, storeId: Int? = null): FragmentScreen {
        // Both ids default to null and are forwarded as they are, so homeScreen() passes (null,
        // null) to HomeFragment.newInstance.
        return FragmentScreen { HomeFragment.newInstance(cityId, storeId) }
    }

    fun cityScreen(itemId: Int? = null): FragmentScreen = FragmentScreen {
        // Opens OrderFragment, not a city fragment; the optional itemId defaults to null and is
        // forwarded unchanged.
        OrderFragment.newInstance(itemId)
    }

    fun catalogScreen(): FragmentScreen = FragmentScreen {
        // Produces a KeyboardDismissFragment through its no-argument factory.
        KeyboardDismissFragment.newInstance()
    }

    /** Сообщения. */
    fun messagesScreen(): FragmentScreen = FragmentScreen {
        MessagesFragment()
    }

    fun screenWithFlags(screen: String, flag1: Boolean, flag2: Boolean): FragmentScreen = FragmentScreen {
        // Arguments go to LoginFlowFragment.newInstance by position. Both flags are Boolean, so
        // passing them in the wrong order still compiles, and callers must keep to the factory's
        // order.
        LoginFlowFragment.newInstance(screen, flag1, flag2)
    }

    fun cartScreen(): FragmentScreen = FragmentScreen {
        // Builds a StaticScreenFragment with no arguments.
        StaticScreenFragment()
    }

    fun deliveryScreen(flag1: Boolean = false): FragmentScreen = FragmentScreen {
        // Opens BonusDetailsFragment2 with flag1 defaulting to false. bonusDetailsScreen below
        // builds the other BonusDetailsFragment and requires its flag explicitly.
        BonusDetailsFragment2.newInstance(flag1)
    }

    fun ordersHistoryScreen(orderId: Int?): FragmentScreen = FragmentScreen {
        OrdersHistoryFragment.newInstance(orderId)
    }

    fun orderScreen(orderId: Int?): FragmentScreen = FragmentScreen {
        OrderFragmentRemake.newInstance(orderId)
    }

    fun bonusDetailsScreen(flag1: Boolean): FragmentScreen = FragmentScreen {
        BonusDetailsFragment.newInstance(flag1)
    }

    fun referralScreen(referralSystem: User.Referral): FragmentScreen = FragmentScreen {
        ReferralSystemFragment.newInstance(referralSystem)
    }

    fun agreementScreen(pageType: InfoPageType): FragmentScreen = FragmentScreen {
        // The second factory argument is always false here. privacyPolicyScreen and
        // publicOfferScreen make the same call with a fixed InfoPageType.
        AgreementFragment.newInstance(pageType, false)
    }

    fun placeholderScreen(): FragmentScreen = FragmentScreen {
        // Builds a TutorialFlowFragment with no arguments.
        TutorialFlowFragment()
    }

    fun departmentsListScreen(departments: List<Department>): FragmentScreen = FragmentScreen {
        // Takes the same department list as departmentsScreen but shows it in a list fragment,
        // while departmentsScreen uses the map fragment.
        DepartmentsListFragment.newInstance(departments)
    }

    fun tipsScreen(tipId: Int, types: List<PaymentTypeModel>): FragmentScreen = FragmentScreen {
        // Forwards the tip id together with the available payment types; tipsReceiptScreen needs
        // only the id.
        TipsFragment.newInstance(tipId, types)
    }

    fun departmentsScreen(departments: List<Department>): FragmentScreen = FragmentScreen {
        DepartmentsMapFragment.newInstance(departments)
    }

    fun tipsReceiptScreen(tipId: Int): FragmentScreen = FragmentScreen {
        TipsReceiptFragment.newInstance(tipId)
    }

    fun bannerScreen(categoryId: Int?, ids: IntArray?): FragmentScreen = FragmentScreen {
        // Neither argument has a default here, whereas productListScreen has the same parameters
        // defaulting to null but builds PromoPagesFragment. The lambda captures the array
        // reference, so its contents are read when the fragment is created.
        BannerPagerFragment.newInstance(categoryId, ids)
    }

    fun savedCardsScreen(): FragmentScreen = FragmentScreen {
        SavedCardsFragment()
    }

    /** Выбор города. */
    fun selectCityScreen(cityId: Int?): FragmentScreen = FragmentScreen {
        SelectCityFragment.newInstance(cityId)
    }

    fun savedAddressesScreen(): FragmentScreen = FragmentScreen {
        SavedAddressesRedesignFragment()
    }

    fun cartConfirmationScreen(): FragmentScreen = FragmentScreen {
        CartConfirmationFragment()
    }

    fun cartDeliveryScreen(): FragmentScreen = FragmentScreen {
        CartDeliveryFragment()
    }

    /** Выбор доставки. */
    fun selectDeliveryScreen(isFromProfile: Boolean = false, deliveryByCourier: Boolean = false, showBottom: Boolean = true): FragmentScreen = FragmentScreen {
        // The defaults are false, false and true, so selectDeliveryScreen(deliveryByCourier =
        // true) forwards (false, true, true).
        SelectDeliveryFragment.newInstance(isFromProfile, deliveryByCourier, showBottom)
    }

    /** Поток редактирования профиля. */
    fun editProfileScreen(): FragmentScreen = FragmentScreen {
        EditProfileFlowFragment()
    }

    /** Выбор позиций комбо-меню. */
    fun comboMenuScreen(models: List<CatalogItemModel.ComboModifierModel>, groupTitle: String): FragmentScreen = FragmentScreen {
        // Passes the combo modifier models and the group title straight to the selector fragment.
        SelectorOfComboMenuItemsFragment.newInstance(models, groupTitle)
    }

    fun menuScreen(): FragmentScreen = FragmentScreen {
        // menuScreen builds a DetailsFragment with no arguments.
        DetailsFragment()
    }

    fun finishedOrderScreen(orderId: Int, isTips: Boolean = false): FragmentScreen = FragmentScreen {
        // isTips defaults to false, so finishedOrderScreen(5) forwards (5, false).
        FinishedOrderFragment.newInstance(orderId, isTips)
    }

    fun homeScreen2(): FragmentScreen = FragmentScreen {
        // Unlike homeScreen, takes no city or store ids and constructs HomeFragment2 directly.
        HomeFragment2()
    }

    fun registrationBonusScreen(): FragmentScreen = FragmentScreen {
        RegistrationBonusFragment.newInstance()
    }

    /** Поток выбора доставки. */
    fun deliveryFlowScreen(isPreferredByCourier: Boolean = false): FragmentScreen = FragmentScreen {
        // The courier preference defaults to false and is forwarded to the flow fragment's
        // factory.
        SelectDeliveryFlowFragment.newInstance(isPreferredByCourier)
    }

    fun productListScreen(categoryId: Int? = null, ids: IntArray? = null): FragmentScreen = FragmentScreen {
        PromoPagesFragment.newInstance(categoryId, ids)
    }

    fun mainTabsScreen(
        mainNavigationAction: MainActivity.NavigationAction? = null,
        tabPosition: Int? = null,
        sectionPosition: Int? = null,
        subTabPosition: Int? = null
    ): FragmentScreen = FragmentScreen {
        // All four parameters default to null, so mainTabsScreen(tabPosition = 1) forwards (null,
        // 1, null, null) to MainTabsFragment.newInstance.
        MainTabsFragment.newInstance(mainNavigationAction, tabPosition, sectionPosition, subTabPosition)
    }

    fun departmentsInfoScreen(): FragmentScreen = FragmentScreen {
        DepartmentsInfoFlowFragment()
    }

    fun trackingScreen(orderNumber: String): FragmentScreen = FragmentScreen {
        // The order number is passed to the fragment constructor directly rather than through a
        // newInstance factory.
        OrderDetailsFragment(orderNumber)
    }

    /** Позиция курьера. */
    fun courierPositionScreen(showFullBack: Boolean, orderNumber: String): FragmentScreen = FragmentScreen {
        // Forwards the back-button flag and order number to CourierPositionFragment.newInstance.
        CourierPositionFragment.newInstance(showFullBack, orderNumber)
    }

    fun privacyPolicyScreen(): FragmentScreen = FragmentScreen {
        AgreementFragment.newInstance(InfoPageType.PRIVATE_POLICY, false)
    }

    fun bonusProgramScreen(): FragmentScreen = FragmentScreen {
        BonusProgramFragment.newInstance()
    }

    fun launchScreen(): FragmentScreen = FragmentScreen {
        // Builds a LaunchFragment with no arguments.
        LaunchFragment()
    }
    fun smsScreen(phone: String?, isLogin: Boolean, messengerType: Int?): FragmentScreen = FragmentScreen {
        // A null messengerType is replaced by MessengerType.SMS.ordinal, so the fragment always
        // receives an Int. An explicit value such as 2 is passed through unchanged.
        SmsFragment.newInstance(phone, isLogin, messengerType ?: MessengerType.SMS.ordinal)
    }

    fun publicOfferScreen(): FragmentScreen = FragmentScreen {
        AgreementFragment.newInstance(InfoPageType.PUBLIC_OFFER, false)
    }

    fun loginFromCartScreen(fromCart: Boolean, isPaymentInProcess: Boolean): FragmentScreen = FragmentScreen {
        // Forwards both booleans by position, so callers must keep the fromCart and
        // isPaymentInProcess order.
        LoginFromCartFragment.newInstance(fromCart, isPaymentInProcess)
    }

}
