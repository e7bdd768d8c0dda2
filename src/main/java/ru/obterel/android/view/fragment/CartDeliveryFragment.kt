/*
 * Shows the cart and passes its taps to CartDeliveryPresenter, which answers through the
 * BasketView methods below. Three lazily built adapters feed the item list, the horizontal promo
 * cards and the recommendations. onViewCreated attaches the adapters and wires the toolbar,
 * buttons and promo input. Dialog answers come back as fragment results registered in onCreate.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CardItem
import app.adapters.CatalogAdapter
import app.adapters.MultiDelegateAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.cart.ui.CartItemsAdapter
import app.cart.ui.GiftsAdapter
import app.cart.ui.PromoEventCardsAdapter
import app.cart.ui.PromoEventsAdapter
import app.catalog.CatalogItemModel
import app.catalog.PromoEvent
import app.checkout.model.ModifierToCart
import app.delivery.AdditionalProducts
import app.delivery.Cart
import app.di.MainInjector
import app.dialog.AdditionalProductConfirmationDialog
import app.dialog.ClearCartDialog
import app.dialog.PromoEventDialog
import app.mvp.view.BasketView
import app.navigation.Screens
import app.ui.binding.CartBinding
import app.ui.swipe.ColorResolver
import app.ui.swipe.PriceFormatter
import com.github.terrakok.cicerone.Router
import com.google.android.material.chip.Chip
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.CartDeliveryPresenter
import ru.obterel.android.view.component.PromoInput
import ru.obterel.android.view.dialog.CartAdditionalDialog

/**
 * The cart: lines with counters, gifts, promo events and code, add-ons, recommendations and the
 * total; the submit button leads to the checkout flow.
 */
class CartDeliveryFragment : BaseFragment(), BasketView {

    /**
     * Set first by the component in onCreate, then by the binder with the instance Moxy keeps for
     * this screen.
     */
    @InjectPresenter
    lateinit var presenter: CartDeliveryPresenter
    /**
     * Used only by hideFilters to open the cart screen; leaving the screen goes through router
     * instead.
     */
    lateinit var appRouter: Router
    lateinit var palette: ColorResolver

    private val binding by viewBinding(CartBinding::bind)
    override val layoutId = R.layout.cart

    /**
     * The adapters are lazy, so they are built on first use in onViewCreated. Their callbacks read
     * presenter only when a row is tapped.
     */
    private val itemsAdapter by lazy {
        MultiDelegateAdapter(CartItemsAdapter(object : CartItemsAdapter.CartItemListener {
            override fun onIncreaseModifiers(id: Int, modifiers: List<ModifierToCart>) = presenter.increase(id, modifiers)
            override fun onDecreaseModifiers(id: Int, modifiers: List<ModifierToCart>) = presenter.decrease(id, modifiers)
            // The modifiers are ignored, so removing drops the whole line by its id.
            override fun onRemoveModifiers(id: Int, modifiers: IntArray) = presenter.remove(id)
        }), GiftsAdapter(object : PromoEventsAdapter.PromoEventListener {}), PromoEventsAdapter())
    }
    private val promoAdapter by lazy {
        // The first callback opens a promo event and the second activates it. Resources are read
        // here, so the first access must come after the fragment is attached.
        PromoEventCardsAdapter({ presenter.openPromoEvent(it.id) }, { presenter.activatePromoEvent(it.id) }, resources.displayMetrics.widthPixels)
    }
    private val recommendedAdapter by lazy {
        // Only the ADD action reaches the presenter; other card actions do nothing here.
        CatalogAdapter({ if (it.action == CardItem.CardAction.ADD) presenter.addRecommended(it.model) }, resources.configuration.screenWidthDp)
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, because providePresenter returns the lateinit
        // field, which throws if read before it is set.
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // These listeners are tied to the fragment, not its view, so answers still arrive after
        // the view is rebuilt. A result without the flag reads as false and clears nothing.
        childFragmentManager.setFragmentResultListener(ClearCartDialog.REQUEST_KEY, this) { _, result ->
            if (result.getBoolean(ClearCartDialog.IS_CONFIRM_RESULT_KEY)) presenter.clearCart()
        }
        // Only a result that carries a promo id removes anything; without that check getInt would
        // read 0.
        childFragmentManager.setFragmentResultListener(PromoEventDialog.REQUEST_KEY, this) { _, result ->
            if (result.containsKey(PromoEventDialog.ARG_PROMO_ID)) presenter.removePromoEvent(result.getInt(PromoEventDialog.ARG_PROMO_ID))
        }
        // True opens the add-on dialog; false submits again, this time with true, whereas the
        // submit button passes false.
        childFragmentManager.setFragmentResultListener(AdditionalProductConfirmationDialog.REQUEST_KEY, this) { _, result ->
            if (result.getBoolean(AdditionalProductConfirmationDialog.ARG_SCREEN)) showAdditional() else presenter.submit(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cartRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.cartRecycler.adapter = itemsAdapter
        binding.promoRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.promoRecycler.adapter = promoAdapter
        binding.recommendedRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recommendedRecycler.adapter = recommendedAdapter
        // Close and the empty-cart button leave through router. The menu's one item asks before
        // clearing the cart, and returning true marks the click as handled.
        binding.title.setOnCloseClickListener { router.exit() }
        binding.title.menu.add(R.string.dialog_submit).setOnMenuItemClickListener { presenter.askClearCart(); true }
        binding.submit.setOnClickListener { presenter.submit(false) }
        binding.additionalCard.setOnClickListener { showAdditional() }
        binding.layoutEmptyMessage.emptyMessageButton.setOnClickListener { router.exit() }
        binding.promoInput.setOnApplyPromoClickListener(object : PromoInput.OnApplyListener {
            override fun onApply(text: String) = presenter.applyPromoCode(text)
        })
    }

    private fun showAdditional() = CartAdditionalDialog.newInstance().show(childFragmentManager, "CartAdditionalDialog")

    /**
     * category is ignored; the whole list replaces the items.
     */
    override fun showPage(products: List<Any>, category: Int?) {
        itemsAdapter.items = products
    }

    /**
     * When flag is true, the empty message shows and both the content and nextLayout hide; false
     * does the reverse.
     */
    override fun setHasNext(flag: Boolean) {
        binding.layoutEmptyMessage.root.isVisible = flag
        binding.scrollDeliveryLayout.isVisible = !flag
        binding.nextLayout.isVisible = !flag
    }

    override fun showShipments(banners: List<CatalogItemModel>) {
        binding.recommendedTitle.isVisible = banners.isNotEmpty()
        binding.recommendedRecycler.isVisible = banners.isNotEmpty()
        recommendedAdapter.submitList(banners)
    }

    override fun setPage(category: Int) {
        // Redraws the one recommendation whose id equals category. With ids [4, 9, 12] and
        // category 9, position 1 is refreshed; an absent id gives -1, and nothing changes.
        recommendedAdapter.currentList.indexOfFirst { it.id == category }.takeIf { it >= 0 }?.let { recommendedAdapter.notifyItemChanged(it) }
    }

    override fun setRefreshing(flag: Boolean) = binding.promoInput.updateBorder(flag)

    /**
     * Asks to confirm clearing; the answer arrives through the ClearCartDialog listener in
     * onCreate.
     */
    override fun showRefreshHint() = ClearCartDialog.newInstance().show(childFragmentManager, "ClearCartDialog")

    override fun hideFilters() {
        appRouter.navigateTo(Screens.cartScreen())
    }

    override fun showDiscount(discount: Float) {
        binding.tvPricesInfo.text = PriceFormatter.formatPriceFloat(discount)
    }

    override fun showRetryButton() = showErrorRes(R.string.cart_promo_applied)

    /** The add-on groups, named on the card as chips with their chosen counts. */
    override fun showCategories(categories: List<AdditionalProducts>) {
        // The card hides when there are no groups. The chips are rebuilt from scratch on each
        // call, so repeated calls do not pile them up.
        binding.additionalCard.isVisible = categories.isNotEmpty()
        binding.chipGroupAdditionalItems.removeAllViews()
        // Only products with a count above zero get a chip. For example, sauce × 2 and ginger × 0
        // give the single chip "sauce × 2".
        categories.flatMap { it.products }.filter { it.count > 0 }.forEach {
            binding.chipGroupAdditionalItems.addView(Chip(requireContext()).apply { text = "${it.title} × ${it.count}" })
        }
    }

    override fun updateCategories(categories: List<AdditionalProducts>) {
        // Only the first group's title is shown. first() throws on an empty list, so at least one
        // group is required.
        AdditionalProductConfirmationDialog.newInstance(categories.first().title).show(childFragmentManager, "AdditionalProductConfirmationDialog")
    }

    /** The order minimum, which OfferMapper maps into weight, while the goods' sum is below it. */
    override fun showAddress(address: Cart) {
        // Shown only while the sum is below the minimum: cleanAmount 450 with weight 500 shows it,
        // and 500 hides it. The text is set either way.
        binding.minimumAmount.isVisible = address.cleanAmount < address.weight
        binding.minimumAmount.text = getString(R.string.cart_minimum_amount, PriceFormatter.formatPriceFloat(address.weight))
    }

    override fun showRatings(ratings: List<PromoEvent>) {
        binding.promoRecycler.isVisible = ratings.isNotEmpty()
        promoAdapter.submitList(ratings)
    }

    /**
     * A promo id sent back by this dialog removes that event through the listener in onCreate.
     */
    override fun showRatingInfo(ratings: PromoEvent) = PromoEventDialog.newInstance(ratings).show(childFragmentManager, "PromoEventDialog")

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }
}
