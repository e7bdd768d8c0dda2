/*
 * Hosts the catalog flow inside a drawer and acts as the view for ProfilePresenter. onCreate
 * builds the Dagger component and injects the fields; on a fresh start only, it also puts the
 * catalog on the inner router and handles the arguments from newInstance. onViewCreated wires the
 * drawer: every item but sign-in closes the drawer and navigates the inner router, while sign-in
 * uses appRouter. Whether appCache holds a token sets the first drawer state, and showInvoice,
 * showShops, setShopOpen and showShopCount then fill it in.
 */
package ru.obterel.android.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.OrderTabsAdapter
import app.base.BaseFlowFragment
import app.base.viewBinding
import app.delivery.Order
import app.delivery.User
import app.di.DaggerFlowComponent
import app.di.MainInjector
import app.di.modules.FragmentModule
import app.mvp.view.ShopView
import app.navigation.Screens
import app.provider.Provider
import app.settings.Settings2
import app.ui.binding.ProfileDrawerBinding
import app.ui.swipe.ColorResolver
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.MainActivity
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.ProfilePresenter
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment

/**
 * The main screen: the catalog flow inside a drawer that holds the profile, the orders in
 * progress and the menu of the app's sections. A push or link that opened the app is dispatched
 * once, when the screen is first created.
 */
class MainTabsFragment : BaseFlowFragment(), ShopView, Provider<MainInjector> {

    /**
     * Moxy assigns this through the binder, and providePresenter hands back whatever instance is
     * already stored here.
     */
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    override lateinit var router: Router

    lateinit var holder: NavigatorHolder

    lateinit var appCache: AppCache

    lateinit var palette: ColorResolver

    /**
     * The category and product a push or link asked the catalog to show. The home screen reads
     * them once and clears them.
     */
    var categoryId: Int? = null
    var productId: Int? = null

    /**
     * Null until onCreate builds it; get() depends on that.
     */
    private var component: MainInjector? = null
    /**
     * The user from the last showInvoice, or null before one arrives; the name and referral clicks
     * check it.
     */
    private var user: User? = null
    private val binding by viewBinding(ProfileDrawerBinding::bind)
    /**
     * Created on first read in onViewCreated, after injection has set palette. A tapped order
     * opens its order screen with the drawer closed.
     */
    private val ordersAdapter by lazy { OrderTabsAdapter({ order -> openSection(Screens.orderScreen(order.id)) }, palette) }

    override val navigatorHolder: NavigatorHolder
        get() = holder

    override fun getLayoutId(): Int = R.layout.profile_drawer

    /** Throws until onCreate has built the component. */
    override fun get(): MainInjector = component!!

    /**
     * Returns the field unchanged, so it needs the field to be set already; in onCreate the
     * component's inject runs before super.onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): ProfilePresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .applicationComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
        // Injection comes before super.onCreate because router, holder, appCache and palette have
        // no other assignment in this class, and providePresenter reads presenter.
        component!!.inject(this)
        super.onCreate(savedInstanceState)
        // Skipped when state is restored, so the catalog is not replaced again and the launch
        // action is not handled twice.
        if (savedInstanceState == null) {
            router.replaceScreen(Screens.catalogScreen())
            dispatch(requireArguments())
        }
    }

    /** Missing ids arrive as Int.MIN_VALUE or not at all. */
    private fun dispatch(args: Bundle) {
        // Both forms become null: 42 stays 42, while a stored Int.MIN_VALUE or an absent key gives
        // null.
        fun id(key: String) = args.getInt(key, Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
        // A null action, which newInstance stores as it is, falls to the else branch and does
        // nothing.
        when (args.getSerializable(ARG_ACTION) as MainActivity.NavigationAction?) {
            // The id is passed on even when it is null; the history item opens the same screen
            // with no id.
            MainActivity.NavigationAction.SHOW_ORDER -> router.navigateTo(Screens.cityScreen(id(ARG_ORDER_ID)))
            // The rating sheet needs an id, so nothing is shown without one; the sheet goes to the
            // child fragment manager.
            MainActivity.NavigationAction.SCORE_ORDER -> id(ARG_ORDER_ID)?.let { RatingOrderRedesignFragment.newInstance(it).show(childFragmentManager, RatingOrderRedesignFragment.TAG) }
            MainActivity.NavigationAction.SHOW_CATEGORY, MainActivity.NavigationAction.SHOW_PRODUCT -> {
                // Both ids are kept for either action, each possibly null, and they are not saved
                // with the state.
                categoryId = id(ARG_CATEGORY_ID)
                productId = id(ARG_PRODUCT_ID)
            }
            MainActivity.NavigationAction.SHOW_CART -> router.navigateTo(Screens.cartDeliveryScreen())
            MainActivity.NavigationAction.SHOW_CHAT -> router.navigateTo(Screens.menuScreen())
            MainActivity.NavigationAction.BONUS_CARD -> router.navigateTo(Screens.deliveryScreen())
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            orderRecycler.layoutManager = LinearLayoutManager(requireContext())
            orderRecycler.adapter = ordersAdapter
            version.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                // The presenter refreshes each time the drawer finishes opening.
                override fun onDrawerOpened(drawerView: View) = presenter.refresh()
            })
            // Sign-in goes through appRouter, not the inner router, and closes the drawer first.
            login.setOnClickListener { closeDrawer(); appRouter.navigateTo(Screens.screenWithFlags("main", false, true)) }
            // The profile editor opens only after showInvoice has supplied a user.
            mainTitle.setOnClickListener { if (user != null) openSection(Screens.editProfileScreen()) }
            bonusCard.setOnClickListener { openSection(Screens.deliveryScreen()) }
            registerBonusCard.setOnClickListener { openSection(Screens.registrationBonusScreen()) }
            historyItem.setOnClickListener { openSection(Screens.cityScreen()) }
            myAddressesItem.setOnClickListener { openSection(Screens.homeScreen2()) }
            myPaymentCardsItem.setOnClickListener { openSection(Screens.savedCardsScreen()) }
            myMessagesItem.setOnClickListener { openSection(Screens.menuScreen()) }
            departmentsItem.setOnClickListener { openSection(Screens.departmentsInfoScreen()) }
            deliveryInfoItem.setOnClickListener { openSection(Screens.publicOfferScreen()) }
            // Nothing happens without a verification value; showInvoice also hides this item's
            // layout in that case.
            referralSystem.setOnClickListener { user?.verification?.let { openSection(Screens.referralScreen(it)) } }
        }
        // A null or empty token shows the signed-out drawer until showInvoice switches it.
        showSignedOut(appCache.token.isNullOrEmpty())
    }

    fun openDrawer() = binding.drawerLayout.openDrawer(GravityCompat.START)

    private fun closeDrawer() = binding.drawerLayout.closeDrawer(GravityCompat.START)

    /**
     * All drawer items except sign-in go through here: the drawer closes first, then the inner
     * router navigates.
     */
    private fun openSection(screen: com.github.terrakok.cicerone.androidx.FragmentScreen) {
        closeDrawer()
        router.navigateTo(screen)
    }

    /** Signed out, the drawer invites to sign in and hides what only a customer has. */
    private fun showSignedOut(signedOut: Boolean) = with(binding) {
        loginLayout.isVisible = signedOut
        profileGroup.isVisible = !signedOut
        // Both start hidden in either state; only showInvoice shows them, based on the user's card
        // and verification.
        registerBonusCard.isVisible = false
        referralSystemLayout.isVisible = false
        listOf(historyItem, myAddressesItem, myPaymentCardsItem, myMessagesItemLayout).forEach { it.isVisible = !signedOut }
    }

    /**
     * Switches the drawer to the signed-in state and shows the user's name, phone, card and
     * referral entries.
     */
    override fun showInvoice(user: User) {
        this.user = user
        showSignedOut(false)
        with(binding) {
            // Name and last name are joined by a space, with nulls dropped: A and B give "A B", A
            // alone gives "A", and neither gives a blank string, so the main_title text is shown.
            mainTitle.text = listOfNotNull(user.name, user.lastName).joinToString(" ").ifBlank { getString(R.string.main_title) }
            phoneDescription.text = user.phoneNumber
            // An inactive card counts as none, so the registration entry is shown instead of the
            // card.
            val card = user.personalInfo?.takeIf { it.isActive }
            bonusCard.isVisible = card != null
            registerBonusCard.isVisible = card == null
            // The bonus is truncated toward zero: 12.9 shows as 12, and no card shows 0.
            tvCountBonus.text = (card?.bonus ?: 0f).toInt().toString()
            referralSystemLayout.isVisible = user.verification != null
        }
    }

    /**
     * The settings are not used; only the user is shown.
     */
    override fun showSegment(settings: Settings2, user: User) = showInvoice(user)

    override fun showShops(shops: List<Order>) {
        binding.orderRecycler.isVisible = shops.isNotEmpty()
        ordersAdapter.submitList(shops)
    }

    override fun setShopOpen(shopOpen: Boolean) {
        // True puts the dot drawable at the end of the messages item; 0 removes it.
        binding.myMessagesItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (shopOpen) R.drawable.ic_dot else 0, 0)
    }

    override fun showShopCount(shopCount: Int) {
        // The departments item shows only when the count is above zero.
        binding.departmentsItem.isVisible = shopCount > 0
    }

    override fun showOverlay(isShown: Boolean) = Unit

    override fun onBackPressed(): Boolean {
        // Back first closes an open drawer and counts as handled; otherwise the base class
        // decides.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
            return true
        }
        return super.onBackPressed()
    }

    companion object {
        private const val ARG_ACTION = "ru.goulash.pushkasushi.MainTabsFragment.ARG_ACTION"
        private const val ARG_ORDER_ID = "ru.goulash.pushkasushi.MainTabsFragment.ARG_ORDER_ID"
        private const val ARG_CATEGORY_ID = "ru.goulash.pushkasushi.MainTabsFragment.ARG_CATEGORY_ID"
        private const val ARG_PRODUCT_ID = "ru.goulash.pushkasushi.MainTabsFragment.ARG_PRODUCT_ID"

        /**
         * Null ids are stored as Int.MIN_VALUE, which dispatch turns back into null; the action is
         * stored even when it is null.
         */
        fun newInstance(action: MainActivity.NavigationAction?, orderId: Int?, categoryId: Int?, productId: Int?) = MainTabsFragment().apply {
            arguments = bundleOf(
                ARG_ACTION to action,
                ARG_ORDER_ID to (orderId ?: Int.MIN_VALUE),
                ARG_CATEGORY_ID to (categoryId ?: Int.MIN_VALUE),
                ARG_PRODUCT_ID to (productId ?: Int.MIN_VALUE)
            )
        }
    }
}
