package ru.obterel.android.presenter

import app.analytics.AnalyticsReporter
import app.api.ShopApi
import app.catalog.Bonus
import app.catalog.CatalogItemModel
import app.catalog.CatalogItemModel.ModifierGroup
import app.checkout.model.ModifierToCart
import app.delivery.Cart
import app.delivery.CategoryWithItems
import app.mapping2.ProductMapper
import app.mvp.view.PaymentView2
import callback.Callback
import domain.usecase.GetCartItemUseCase
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import usecase2.AddItemUseCase
import usecase2.UpdateItemsUseCase
import usecase2.UpdateModifiersUseCase

/**
 * The product card: loads the product of a category, keeps the chosen modifiers and kitchen
 * comments, and adds the product to the cart or takes one step of it back out.
 */
@InjectViewState
class CartItemPresenter(
    private val cartRepository: ShopApi,
    private val getCartItemUseCase: GetCartItemUseCase,
    private val productMapper: ProductMapper,
    private val updateModifiersUseCase: UpdateModifiersUseCase,
    private val reporter: AnalyticsReporter,
    private val addItemUseCase: AddItemUseCase,
    private val updateItemsUseCase: UpdateItemsUseCase
) : BasePresenter<PaymentView2>() {
    private val disposables = CompositeDisposable()
    private var productId = 0
    private var categoryId = 0
    private var categoryTitle = ""
    private var product: CatalogItemModel? = null
    private var groups: List<ModifierGroup> = emptyList()
    private var comments: List<Bonus> = emptyList()

    fun setArguments(productId: Int, categoryId: Int) {
        this.productId = productId
        this.categoryId = categoryId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadItem()
    }

    /** Loads the product; a failure shows the connection error view, whose retry calls this again. */
    fun loadItem() {
        viewState.setShipmentEnabled(false)
        viewState.showOverlay(true)
        getCartItemUseCase.execute(object : Callback<CategoryWithItems?> {
            override fun onSuccess(category: CategoryWithItems) {
                val item = category.items.firstOrNull { it.id == productId }
                if (item == null) {
                    viewState.showOverlay(false)
                    viewState.showDefaultError()
                    return
                }
                categoryTitle = category.title
                disposables.add(cartRepository.getCart().subscribe({ cart ->
                    viewState.showOverlay(false)
                    val model = productMapper.toProductModel(item, cart)
                    product = model
                    groups = model.modifiers
                    comments = model.marks
                    model.updateCart(cart.items.filter { it.id == productId })
                    viewState.showShipmentAddress(model, cart)
                    viewState.showShipmentDetails(model)
                    viewState.showBonuses(comments, selectedComments())
                }, ::showConnectionError))
            }

            override fun onError(e: Throwable) = showConnectionError(e)
        }, GetCartItemUseCase.Params(categoryId))
    }

    private fun showConnectionError(e: Throwable) {
        viewState.showOverlay(false)
        viewState.setShipmentEnabled(true)
    }

    /**
     * A single-choice group keeps only the clicked item; a multiple-choice group toggles it, up to
     * the group's maximum.
     */
    fun selectModifier(modifierId: Int, groupId: Int) {
        val group = groups.firstOrNull { it.id == groupId } ?: return
        val clicked = group.modifiers.firstOrNull { it.id == modifierId } ?: return
        val selectedCount = group.modifiers.count { it.isSelected }
        val modifiers = group.modifiers.map {
            when {
                !group.isMultipleChoice -> it.copy(isSelected = it.id == modifierId)
                it.id != modifierId -> it
                it.isSelected -> it.copy(isSelected = false)
                selectedCount < group.maxModifierCount -> it.copy(isSelected = true)
                else -> it
            }
        }
        val updated = group.copy(modifiers = modifiers)
        groups = groups.map { if (it.id == groupId) updated else it }
        viewState.showShipmentItem(updated)
        product?.let { viewState.showShipment(it) }
        if (!group.isMultipleChoice && !group.isComplement) {
            viewState.showShipmentDate(clicked, clicked.consist.ifEmpty { product?.consist.orEmpty() })
        }
    }

    /** A combo group is chosen on its own screen, which returns the item through [selectModifier]. */
    fun openComboGroup(group: ModifierGroup) {
        val current = groups.firstOrNull { it.id == group.id } ?: group
        viewState.showShipmentStatus(current.modifiers.map { productMapper.toProductEntity(it) }, current.title.orEmpty())
    }

    fun openSetProduct(setProduct: CatalogItemModel.SetProduct) {
        viewState.showShipmentTrack(setProduct)
    }

    /** Kitchen comments (excluded ingredients) are toggled one by one and sent with the product. */
    fun toggleComment(commentId: Int) {
        comments = comments.map { if (it.id == commentId) it.copy(checked = !it.checked) else it }
        viewState.showBonuses(comments, selectedComments())
    }

    private fun selectedComments() = comments.filter { it.checked }.map { it.id }

    /** Real modifiers only: the empty option of a group has id 0 and is not sent. */
    private fun selectedModifiers() = groups.flatMap { group ->
        group.modifiers.filter { it.isSelected && it.id != 0 }.map { ModifierToCart(it.id, group.id) }
    }

    /**
     * A group that still lacks required choices is marked with the number missing and scrolled to;
     * otherwise one step of the product is added with the chosen modifiers.
     */
    fun addToCart() {
        val model = product ?: return
        val incomplete = groups.firstOrNull { group ->
            group.isChoiceRequired && group.modifiers.count { it.isSelected && it.id != 0 } < group.minModifierCount
        }
        if (incomplete != null) {
            val missing = incomplete.minModifierCount - incomplete.modifiers.count { it.isSelected && it.id != 0 }
            viewState.showShipmentRange(incomplete.id, missing)
            viewState.showShipmentCount(incomplete.id)
            return
        }
        val offerId = groups.flatMap { it.modifiers }.firstOrNull { it.isSelected && it.offerId != null }?.offerId
        viewState.showOverlay(true)
        addItemUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                reporter.reportAddToCart(model.id, model.title, model.price * model.countStep, model.countStep, categoryTitle, "Карточка товара")
                showCount(model, cart)
            }

            override fun onError(e: Throwable) = showCartError(e)
        }, AddItemUseCase.Params(model.id, model.countStep, offerId, selectedModifiers(), null, selectedComments()))
    }

    /** Takes one step of the product with the chosen modifiers back out of the cart. */
    fun removeFromCart() {
        val model = product ?: return
        viewState.showOverlay(true)
        updateModifiersUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) = showCount(model, cart)
            override fun onError(e: Throwable) = showCartError(e)
        }, UpdateModifiersUseCase.ModifiersParams(model.id, model.countStep, selectedModifiers()))
    }

    private fun showCount(model: CatalogItemModel, cart: Cart) {
        viewState.showOverlay(false)
        model.updateCart(cart.items.filter { it.id == model.id })
        viewState.showShipment(model)
    }

    private fun showCartError(e: Throwable) {
        viewState.showOverlay(false)
        viewState.showError(e)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
