/*
 * Runs the home screen with two presenters rendering into this one view. HomePresenter drives the
 * delivery header, promo pages, cart bar and notices; CatalogPresenter drives the sections and
 * card counters. On first creation, onCreate hands the city and store from the arguments to
 * HomePresenter and passes any category or product held by the main tabs to CatalogPresenter. Each
 * catalog list feeds both the section list and the category tab bar in the same order, so an index
 * means the same category in both. Cart updates reach CatalogPresenter through showAddressDetails,
 * and the retry buttons reload both presenters.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CardItem
import app.adapters.CategoryAdapter
import app.adapters.SectionAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.catalog.CatalogItemModel
import app.catalog.CategoryModel
import app.delivery.Cart
import app.delivery.CartItem
import app.delivery.Compensation
import app.delivery.Discount
import app.delivery.OrderInfo
import app.delivery.OrderNotification
import app.delivery.OrderType
import app.delivery.PromoPage
import app.di.MainInjector
import app.mvp.view.DeliveryView2
import app.navigation.Screens
import app.screens.withMainTabs
import app.ui.SnackbarHelper
import app.ui.binding.HomeInfoBannerItemBinding
import app.ui.binding.MainScreenBinding
import app.ui.swipe.ColorResolver
import app.ui.swipe.CommonUtils
import app.ui.swipe.PriceFormatter
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.CatalogPresenter
import ru.obterel.android.presenter.catalog.HomePresenter
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.dialog.SearchDishDialog
import ru.obterel.android.view.dialog.SortCatalogDialog
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The home screen: the delivery header, the promo pages, the categories and the catalog with its
 * counters, the search field and the sort, and the button to the cart. The header is
 * HomePresenter's, the catalog CatalogPresenter's; both render on this one view.
 */
class HomeFragment : BaseFragment(), DeliveryView2 {

    @InjectPresenter
    lateinit var homePresenter: HomePresenter

    @InjectPresenter
    lateinit var catalogPresenter: CatalogPresenter

    lateinit var appCache: AppCache
    lateinit var appRouter: Router
    lateinit var palette: ColorResolver

    override val layoutId: Int = R.layout.main_screen

    private val binding by viewBinding(MainScreenBinding::bind)
    /**
     * Lazy because appCache is lateinit and only filled by the injection in onCreate; built at
     * field setup it would throw.
     */
    private val sectionAdapter by lazy { SectionAdapter(appCache.screenWidth, ::onCardEvent) }
    /**
     * A tab tap scrolls the sections to that category and marks the tab.
     */
    private val categoryAdapter = CategoryAdapter { id -> scrollToCategory(id) }
    private val promoAdapter = PromoPageAdapter { position -> homePresenter.onPromoPageClick(position) }

    /**
     * Both providers return the instances the component injected, so the presenters Moxy creates
     * are the injected ones.
     */
    @ProvidePresenter
    fun provideHomePresenter(): HomePresenter = homePresenter

    @ProvidePresenter
    fun provideCatalogPresenter(): CatalogPresenter = catalogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenters, cache and routers are set when
        // the providers and lazy adapters first read them.
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // Runs only on the first creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // -1 marks a missing id; for example, newInstance(null, 7) stores -1 and 7, which
            // arrive here as selectStore(null, 7).
            homePresenter.selectStore(args.getInt(ARG_CITY_ID, -1).takeIf { it != -1 }, args.getInt(ARG_STORE_ID, -1).takeIf { it != -1 })
            // A push or link that asked for a category or a product is read once from the main screen.
            mainTabs { catalogPresenter.setInitialScroll(categoryId, productId); categoryId = null; productId = null }
        }
    }

    /**
     * Walks the parent chain upward until parentFragment is null and hands each ancestor to
     * withMainTabs with the action; with no parent the sequence is empty and nothing runs.
     */
    private fun mainTabs(action: ru.obterel.android.view.activity.MainTabsFragment.() -> Unit) =
        generateSequence(parentFragment) { it.parentFragment }.forEach { it.withMainTabs(action) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            catalogMainRecycler.layoutManager = LinearLayoutManager(requireContext())
            catalogMainRecycler.adapter = sectionAdapter
            tabBar.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            tabBar.adapter = categoryAdapter
            bannerRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            bannerRecycler.adapter = promoAdapter
            menuIcon.setOnClickListener { mainTabs { openDrawer() } }
            // Not focusable, so a tap opens the search dialog instead of focusing the field and
            // raising the keyboard.
            searchInput.isFocusable = false
            searchInput.setOnClickListener { SearchDishDialog.newInstance().show(childFragmentManager, SearchDishDialog::class.java.simpleName) }
            sortIcon.setOnClickListener { SortCatalogDialog.createInstance().show(childFragmentManager, SortCatalogDialog::class.java.simpleName) }
            deliveryAddressLayout.setOnClickListener { appRouter.navigateTo(Screens.deliveryFlowScreen()) }
            toCartButton.setOnClickListener { router.navigateTo(Screens.cartDeliveryScreen()) }
            // The connection error block and the empty message both retry through the same path.
            componentConnectionError.refresh.setOnClickListener { retry() }
            layoutEmptyMessage.emptyMessageButton.setOnClickListener { retry() }
            // The bubble hides itself on tap; the notification banner is hidden by its own button.
            notificationBubble.setOnClickListener { it.isVisible = false }
            notificationButton.setOnClickListener { notification.isVisible = false }
        }
    }

    private fun retry() {
        // Reloads both the header and the catalog.
        homePresenter.refresh()
        catalogPresenter.load()
    }

    /** Products with modifiers, and taps on a card, open the product card; the rest count here. */
    private fun onCardEvent(item: CardItem) {
        if (item.action == CardItem.CardAction.SHOW_CARD || item.model.hasModifiers()) {
            openCard(item.model.id, item.model.categoryId)
        } else {
            // The fragment's full class name goes along as the source of the event.
            catalogPresenter.onCardEvent(item, javaClass.canonicalName!!)
        }
    }

    private fun openCard(productId: Int, categoryId: Int) =
        CartItemDialog.newInstance(productId, categoryId).show(childFragmentManager, CartItemDialog::class.java.simpleName)

    private fun scrollToCategory(categoryId: Int) {
        // Sections and tabs are submitted in the same order, so the section index is also the tab
        // index; an unknown id gives -1 and nothing moves.
        val index = sectionAdapter.currentList.indexOfFirst { it.first.id == categoryId }
        if (index < 0) return
        (binding.catalogMainRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        // The tab at the same index is marked after the list has moved the section's top to offset
        // 0.
        categoryAdapter.setSelectedPosition(index)
    }

    private fun showCatalog(items: List<Pair<CategoryModel, List<CatalogItemModel>>>) {
        // A catalog arriving after showNoShops swaps the empty message back for the list.
        binding.layoutEmptyMessage.root.isVisible = false
        binding.catalogMainRecycler.isVisible = true
        sectionAdapter.submitList(items)
        categoryAdapter.submitList(items.map { it.first })
    }

    /**
     * The error flag is ignored; the list is shown either way.
     */
    override fun showFilters(routeOptions: List<Pair<CategoryModel, List<CatalogItemModel>>>, error: Boolean) = showCatalog(routeOptions)

    override fun showFilterResults(pairs: List<Pair<CategoryModel, List<CatalogItemModel>>>) = showCatalog(pairs)

    /** Scrolls to the category, or to the one that holds the product, whose card then opens. */
    override fun showRange(cutoff: Int?, median: Int?) {
        // Posted to the recycler so the lookup runs after the current main-thread work, when the
        // lists submitted just before have had a chance to apply.
        binding.catalogMainRecycler.post {
            // cutoff is taken as a category id; without it, the category is the section that holds
            // product median. For example, cutoff null with median 42 in category 5's section
            // scrolls to 5 and opens card 42 with category 5; cutoff 3 with median 42 scrolls to 3
            // and opens card 42 under 3.
            val categoryId = cutoff ?: sectionAdapter.currentList.firstOrNull { section -> section.second.any { it.id == median } }?.first?.id
            categoryId?.let { scrollToCategory(it) }
            // Nothing opens when no category was given and the product is in no section.
            if (median != null && categoryId != null) openCard(median, categoryId)
        }
    }

    override fun showPriceRange(maxPrice: Int, minPrice: Int) = sectionAdapter.updateQuantity(maxPrice, minPrice)

    override fun showProductCount(current: Int, minimum: Int, productId: CartItem) = sectionAdapter.updateSection(minimum, current, productId)

    override fun setLoading(loading: Boolean) {
        // The shimmer is shown and animated only while loading, so a hidden shimmer does not keep
        // running.
        binding.shimmer.root.isVisible = loading
        if (loading) binding.shimmer.layoutShimmer.startShimmer() else binding.shimmer.layoutShimmer.stopShimmer()
    }

    override fun showNoShops() {
        // The list is hidden and the empty message takes its place, with its button retrying.
        binding.catalogMainRecycler.isVisible = false
        binding.layoutEmptyMessage.root.isVisible = true
        binding.layoutEmptyMessage.emptyMessage.setText(R.string.home_catalog_empty)
    }

    override fun showLoading(enable: Boolean) {
        // Shows or hides the connection error block, whose refresh button retries.
        binding.componentConnectionError.root.isVisible = enable
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }

    override fun hideLoading() {
        binding.notificationBubble.isVisible = true
    }

    override fun showShops(shops: List<PromoPage>) {
        // The promo strip is hidden entirely for an empty list.
        binding.bannerRecycler.isVisible = shops.isNotEmpty()
        promoAdapter.submitList(shops)
    }

    /** The tapped promo page opens the stories at that page. */
    override fun showSelectedIndices(index: Int, items: IntArray) {
        appRouter.navigateTo(Screens.productListScreen(index, items))
    }

    /** The delivery type's name, the address (or the restaurant's), its details, whether there is one, and the minutes. */
    override fun showDeliveryType(price: String, dateTime: String, deliveryAddress: String, paymentStatus: Boolean, selectedItemIndex: Int) {
        // Only the DELIVERY type's name gives the delivery title; any other string shows
        // home_self_delivery.
        binding.deliveryType.setText(if (price == OrderType.DeliveryType.DELIVERY.name) R.string.delivery_size_title else R.string.home_self_delivery)
        // With paymentStatus false, the header asks for an address instead of showing dateTime.
        binding.deliveryAddress.text = if (paymentStatus) dateTime else getString(R.string.home_choose_address)
        binding.deliveryAddressHome.text = deliveryAddress
        binding.deliveryAddressHome.isVisible = deliveryAddress.isNotEmpty()
        // Minutes show only when positive; at 0 the text is still set but stays hidden.
        binding.deliveryTime.isVisible = selectedItemIndex > 0
        binding.deliveryTime.text = getString(R.string.main_tabs_delivery_time, selectedItemIndex.toString())
    }

    override fun showAddressDetails(arrival: Cart) {
        with(binding) {
            // The cart bar is hidden when the cart has no items.
            toCartLayout.isVisible = arrival.items.isNotEmpty()
            // Quantities are summed and shown as a whole number; for example, 2 and 1 give "3".
            cartCount.text = arrival.items.sumOf { it.quantity }.toInt().toString()
            totalPrice.text = PriceFormatter.formatPriceFloat(arrival.totalAmount)
            // OfferMapper maps the order minimum (minimum_amount) into weight; the goods' sum is to reach it.
            minimumAmount.isVisible = arrival.cleanAmount < arrival.weight
            minimumAmount.text = getString(R.string.home_minimum_amount, PriceFormatter.formatPriceFloat(arrival.weight))
        }
        // Forwarded so CatalogPresenter sees each cart that HomePresenter delivers.
        catalogPresenter.onCartChanged(arrival)
    }

    /** A personal promocode is announced once. */
    override fun showDiscounts(cards: List<Compensation>, promos: List<Discount>, deliveryAvailable: Boolean) {
        // Nothing is shown without delivery or without promos; with several promos only the first
        // code appears, and the presenter is told it was shown.
        if (deliveryAvailable && promos.isNotEmpty()) {
            SnackbarHelper.showSuccess(this, getString(R.string.home_promocode_hint, promos.first().code), 0)
            homePresenter.onPromocodeHintShown()
        }
    }

    override fun setFilterApplied(filterApplied: Boolean) {
        binding.notificationIndicator.isVisible = filterApplied
    }

    override fun showSort(sort: OrderNotification) = with(binding) {
        // The banner's visibility follows enabled; a missing button text leaves the button blank.
        notification.isVisible = sort.enabled
        notificationTitle.text = sort.title
        notificationButton.text = sort.buttonText.orEmpty()
    }

    /** The last order waits for its score; the button opens it in the orders. */
    override fun showPayment(orderId: OrderInfo) = with(binding.ratingOrder) {
        binding.ratingContainer.isVisible = true
        orderNumber.text = getString(R.string.main_tabs_order, orderId.orderCode)
        date.text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(orderId.orderDate)
        CommonUtils.loadImage(catalogPhoto, orderId.photo)
        toRatingButton.setOnClickListener { router.navigateTo(Screens.cityScreen(orderId.id)) }
    }

    override fun showDeliveryError() {
        binding.ratingContainer.isVisible = false
    }

    /** Promo pages in a row; a tap reports the page's position. */
    private class PromoPageAdapter(private val onClick: (Int) -> Unit) : ListAdapter<PromoPage, PromoPageAdapter.Holder>(
        object : androidx.recyclerview.widget.DiffUtil.ItemCallback<PromoPage>() {
            /**
             * Pages match by id; equal contents skip a rebind.
             */
            override fun areItemsTheSame(oldItem: PromoPage, newItem: PromoPage) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PromoPage, newItem: PromoPage) = oldItem == newItem
        }) {

        class Holder(val binding: HomeInfoBannerItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(HomeInfoBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                /**
                 * The listener is set once per holder and reads the position at tap time, so it
                 * stays correct after the list shifts.
                 */
                binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
            }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val page = getItem(position)
            holder.binding.listItemBannerTitle.text = page.title
            CommonUtils.loadImage(holder.binding.bannerPhoto, page.image)
        }
    }

    companion object {
        private const val ARG_CITY_ID = "ru.goulash.pushkasushi.HomeFragment.ARG_CITY_ID"
        private const val ARG_STORE_ID = "ru.goulash.pushkasushi.HomeFragment.ARG_STORE_ID"

        fun newInstance(cityId: Int?, storeId: Int?) = HomeFragment().apply {
            // Nulls are stored as -1 and read back as null in onCreate.
            arguments = bundleOf(ARG_CITY_ID to (cityId ?: -1), ARG_STORE_ID to (storeId ?: -1))
        }
    }
}
