/*
 * A product-card bottom sheet driven by CartItemPresenter. The product and category ids from
 * newInstance reach the presenter in providePresenter. The presenter answers through the show
 * methods: it fills the card, builds the modifier group list, updates one group at a time, scrolls
 * to or marks groups, and switches between content, shimmer and connection error. The groups field
 * holds the latest modifier groups, which showShipment reads for the price and showShipmentCount
 * reads for scrolling. For a combo group the sheet hides and the router opens the combo screen;
 * the result listener set in onCreate then shows the sheet again and forwards the pick.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ModifierAdapter
import app.adapters.ModifierGroupAdapter
import app.adapters.SimpleItemAdapter
import app.base.BaseBottomSheet2
import app.base.viewBinding
import app.catalog.Bonus
import app.catalog.CatalogItemModel
import app.delivery.Cart
import app.di.MainInjector
import app.dialog.SetProductDialog
import app.mvp.view.PaymentView2
import app.navigation.Screens
import app.ui.binding.DishDetailBinding
import app.ui.swipe.ColorResolver
import app.ui.swipe.CommonUtils
import app.ui.swipe.PriceFormatter
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.CartItemPresenter
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment

/**
 * The product card: photo, composition, nutrition, modifier groups, kitchen comments and the cart
 * counter. A combo group is chosen on its own screen while the card waits hidden.
 */
class CartItemDialog : BaseBottomSheet2(), PaymentView2 {

    @InjectPresenter
    lateinit var presenter: CartItemPresenter
    lateinit var preferences: Router
    lateinit var router: Router
    lateinit var palette: ColorResolver
    lateinit var appCache: AppCache

    private val binding by viewBinding(DishDetailBinding::bind)
    /**
     * Latest modifier groups, replaced whole in showShipmentDetails and patched one group at a
     * time in showShipmentItem.
     */
    private var groups: List<CatalogItemModel.ModifierGroup> = emptyList()
    private var groupAdapter: ModifierGroupAdapter? = null
    private var commentAdapter: ModifierAdapter? = null
    /**
     * Lazy so the bound reference to presenter is made after injection rather than at
     * construction.
     */
    private val setAdapter by lazy { SimpleItemAdapter(presenter::openSetProduct) }

    override fun getLayoutResId() = R.layout.dish_detail

    @ProvidePresenter
    fun providePresenter() = presenter.also {
        // requireArguments throws if the dialog has no arguments, and a missing key reads as 0.
        it.setArguments(requireArguments().getInt(ARG_PRODUCT_ID), requireArguments().getInt(ARG_CATEGORY_ID))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        findComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // Registered on the activity's fragment manager because the combo screen is opened through
        // the router, outside this sheet's child fragments. The listener lives as long as this
        // dialog.
        requireActivity().supportFragmentManager.setFragmentResultListener(SelectorOfComboMenuItemsFragment.REQUEST_KEY, this) { _, result ->
            dialog?.show()
            if (result.containsKey(SelectorOfComboMenuItemsFragment.ARG_MODIFIER_ID)) {
                presenter.selectModifier(result.getInt(SelectorOfComboMenuItemsFragment.ARG_MODIFIER_ID), result.getInt(SelectorOfComboMenuItemsFragment.ARG_GROUP_ID))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemModifierComplementLayout.layoutManager = LinearLayoutManager(requireContext())
        binding.componentExcludeIngredients.excludeIngredientsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSetConsist.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSetConsist.adapter = setAdapter
        binding.itemCartBtnLayout.catalogCartIncBtn.setOnClickListener { presenter.addToCart() }
        // The price area also acts as an add button, so a product not yet in the cart can be added
        // while the plus button is hidden.
        binding.itemCartBtnLayout.calculatePriceLayout.setOnClickListener { presenter.addToCart() }
        binding.itemCartBtnLayout.catalogCartDecBtn.setOnClickListener { presenter.removeFromCart() }
        binding.componentConnectionError.refresh.setOnClickListener { presenter.loadItem() }
    }

    override fun showShipmentAddress(items: CatalogItemModel, address: Cart) {
        binding.catalogTitle.text = items.title
        binding.catalogDescription.text = items.description
        binding.catalogDescription.isVisible = !items.description.isNullOrEmpty()
        binding.catalogContent.text = items.consist
        binding.itemWeight.text = items.weight
        // The main photo is used first. Without it the first gallery photo is used, and an empty
        // gallery passes null.
        CommonUtils.loadImage(binding.catalogPhoto, items.photo ?: items.photos.firstOrNull())
        binding.discountSticker.isVisible = items.discountPercent > 0
        binding.discountSticker.text = getString(R.string.cart_discount_percent, items.discountPercent)
        binding.calories.text = items.calories
        binding.proteins.text = items.proteins
        binding.fats.text = items.fats
        binding.carbohydrates.text = items.carbohydrates
        binding.nutrientsLayout.isVisible = items.calories.isNotEmpty()
        binding.catalogScoreGroup.isVisible = items.scoresCount > 0
        binding.catalogScoreTitle.text = items.score.toString()
        // The guard avoids dividing by zero. Integer division truncates each share: 7 good, 1
        // medium and 1 bad out of 9 give 77, 11 and 11, which sum to 99.
        if (items.scoresCount > 0) {
            binding.goodRateProgressIndicator.progress = items.goodScoresCount * 100 / items.scoresCount
            binding.mediumRateProgressIndicator.progress = items.normScoresCount * 100 / items.scoresCount
            binding.badRateProgressIndicator.progress = items.badScoresCount * 100 / items.scoresCount
        }
        val ranges = items.ranges.orEmpty()
        binding.tvSetConsistTitle.isVisible = ranges.isNotEmpty()
        binding.rvSetConsist.isVisible = ranges.isNotEmpty()
        setAdapter.setItems(ranges)
        // Redraws the counter so it matches the freshly loaded product.
        showShipment(items)
    }

    override fun showShipmentDetails(items: CatalogItemModel) {
        groups = items.modifiers
        binding.itemModifierComplementGroup.isVisible = groups.isNotEmpty()
        val metrics = resources.configuration
        // Screen width and height in dp go to the adapter. The two callbacks forward a modifier
        // pick, as the event's id and index, and a request to open a combo group.
        groupAdapter = ModifierGroupAdapter(groups, metrics.screenWidthDp, metrics.screenHeightDp, true,
            { event -> presenter.selectModifier(event.id, event.index) }, presenter::openComboGroup)
        binding.itemModifierComplementLayout.adapter = groupAdapter
    }

    override fun showShipmentItem(item: CatalogItemModel.ModifierGroup) {
        // Only the group with the same id is swapped. If none matches, the list stays as it was.
        groups = groups.map { if (it.id == item.id) item else it }
        groupAdapter?.updateItems(groups)
    }

    override fun showShipmentDate(date: CatalogItemModel.Modifier2, error: String) {
        binding.catalogContent.text = error
        // Only a modifier with photos replaces the picture; otherwise the product's photo stays.
        date.photos.firstOrNull()?.let { CommonUtils.loadImage(binding.catalogPhoto, it) }
    }

    override fun showBonuses(items: List<Bonus>, buttons: List<Int>) {
        binding.componentExcludeIngredients.root.isVisible = items.isNotEmpty()
        // The first call creates and attaches the adapter, and later calls only update it.
        commentAdapter?.updateModifiers(items) ?: ModifierAdapter(items, presenter::toggleComment).also {
            commentAdapter = it
            binding.componentExcludeIngredients.excludeIngredientsList.adapter = it
        }
    }

    /** The counter shows the quantity in the cart, or the price with the chosen modifiers while there is none. */
    override fun showShipment(shipment: CatalogItemModel) {
        val inCart = shipment.selectedValue
        // Sums the selected modifier prices over all groups. A product priced 350 with selected
        // modifiers at 50 and 30 shows 430 while it is not in the cart.
        val chosen = groups.sumOf { group -> group.modifiers.filter { it.isSelected }.sumOf { it.price } }
        // A non-empty selectedValue means the product is in the cart. The minus and plus buttons
        // then appear, and that text replaces the price.
        binding.itemCartBtnLayout.catalogCartDecBtn.isVisible = inCart.isNotEmpty()
        binding.itemCartBtnLayout.catalogCartIncBtn.isVisible = inCart.isNotEmpty()
        binding.itemCartBtnLayout.calculatePrice.text = inCart.ifEmpty { PriceFormatter.formatPriceDouble(shipment.price + chosen) }
    }

    override fun showShipmentCount(index: Int) {
        // The argument is matched against group ids. No match gives -1, and a row that is not laid
        // out gives null; in either case nothing scrolls.
        val position = groups.indexOfFirst { it.id == index }
        val row = binding.itemModifierComplementLayout.layoutManager?.findViewByPosition(position) ?: return
        // The row's top is measured within the list, so the list's own top is added to get the
        // scroll target.
        binding.scrollView.smoothScrollTo(0, binding.itemModifierComplementLayout.top + row.top)
    }

    override fun showShipmentRange(start: Int, end: Int) {
        groupAdapter?.setItemError(start, true, end)
    }

    override fun setShipmentEnabled(enabled: Boolean) {
        // true shows the connection-error panel in place of the content; its refresh button
        // retries loadItem.
        binding.componentConnectionError.root.isVisible = enabled
        binding.scrollView.isVisible = !enabled
    }

    /** The combo screen opens in the flow beneath; the card hides until the pick comes back. */
    override fun showShipmentStatus(types: List<CatalogItemModel.ComboModifierModel>, message: String) {
        dialog?.hide()
        router.navigateTo(Screens.comboMenuScreen(types, message))
    }

    override fun showShipmentTrack(date: CatalogItemModel.SetProduct) {
        // Shown through the child fragment manager, so it belongs to this sheet.
        SetProductDialog.newInstance(date).show(childFragmentManager, "SetProductDialog")
    }

    override fun showOverlay(isShown: Boolean) {
        binding.shimmer.root.isVisible = isShown
        binding.itemCartBtnLayout.progress.isVisible = isShown
    }

    companion object {
        private const val ARG_PRODUCT_ID = "product_id"
        private const val ARG_CATEGORY_ID = "category_id"

        fun newInstance(productId: Int, categoryId: Int) = CartItemDialog().apply {
            arguments = bundleOf(ARG_PRODUCT_ID to productId, ARG_CATEGORY_ID to categoryId)
        }
    }
}
