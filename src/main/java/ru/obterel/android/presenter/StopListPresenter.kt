/*
 * Decides which cart items to present when the view first attaches. If setArguments has supplied
 * items, it shows the cart items matching them, along with the supplied texts. Otherwise it
 * collects items whose quantity exceeds their maxQuantity. If there are none, it collects the
 * items touched by the first unapproved ingredient change that affects any item.
 * removeStopListItems later sends filteredItems, and approveIngredient sends an ingredient id.
 * Both show the overlay around their request.
 */
package ru.obterel.android.presenter

import app.network.error.ApiException
import app.catalog.CartItemModel
import app.delivery.Cart
import app.delivery.CartItem
import app.mvp.view.RecipesView
import callback.Callback
import app.network.error.ErrorLogger
import moxy.InjectViewState
import usecase2.ByIdUseCase
import usecase2.GetCartUseCase
import usecase2.UpdateItemsUseCase

@InjectViewState
class StopListPresenter(private val getLastObtainedCartUseCase: GetCartUseCase, private val removeStopListItemsUseCase: UpdateItemsUseCase, private val approvalIngredientChangeUseCase: ByIdUseCase) : BasePresenter<RecipesView>() {
    /**
     * These four fields are set only by setArguments and are read only in the argument branch of
     * onFirstViewAttach.
     */
    private lateinit var title: String
    private lateinit var argsItems: List<CartItemModel>
    private lateinit var confirmText: String
    private lateinit var cancelText: String
    /**
     * Filled in onFirstViewAttach and sent by removeStopListItems; nothing here clears it.
     */
    private val filteredItems = ArrayList<CartItem>()
    fun approveIngredient(ingredientId: Int) {
        viewState.showOverlay(true)
        approvalIngredientChangeUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                viewState.showOverlay(false)
                // Any successful approval disables recipes, whatever the returned cart holds.
                viewState.setRecipesEnabled(false)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                // An ApiException is passed to the view as it is; any other error falls back to
                // the default error.
                if (e is ApiException) {
                    viewState.showError(e)
                } else {
                    viewState.showDefaultError()
                }
            }
        }, ingredientId)
    }

    fun removeStopListItems(enabled: Boolean, replace: Boolean) {
        viewState.showOverlay(true)
        removeStopListItemsUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(data: Cart) {
                viewState.showOverlay(false)
                viewState.setRecipesEnabled(enabled)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                ErrorLogger.log(e)
                viewState.showDefaultError()
            }
        }, UpdateItemsUseCase.ItemsParams(filteredItems, replace))
    }

    fun setArguments(title: String, items: List<CartItemModel>, confirmText: String, cancelText: String) {
        this.title = title
        this.argsItems = items
        this.confirmText = confirmText
        this.cancelText = cancelText
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getLastObtainedCartUseCase.execute(object : Callback<Cart> {
            override fun onSuccess(cart: Cart) {
                // Items passed as arguments: show the matching cart items.
                if (this@StopListPresenter::argsItems.isInitialized) {
                    val cartItemModels = ArrayList<CartItem>()
                    for (item in argsItems) {
                        // Takes the first cart item with the same id whose modifiers match;
                        // arguments without a match are dropped, so 3 arguments with 2 matches
                        // show 2 items.
                        val matched: CartItem? = cart.items.firstOrNull { i -> i.id == item.id && i.matchesModifiers(item.modifiers) }
                        if (matched != null) {
                            cartItemModels.add(matched)
                        }
                    }
                    viewState.showRecipes(cartItemModels, title, confirmText, cancelText)
                } else {
                    for (item in cart.items!!) {
                        val maxQuantity = item.maxQuantity
                        // A null maxQuantity imposes no limit; quantity 5 with max 3 is included,
                        // while quantity 3 with max 3 is not.
                        if (maxQuantity != null && item.quantity > maxQuantity) {
                            filteredItems.add(item)
                        }
                    }
                    if (!filteredItems.isEmpty()) {
                        viewState.showRecipeItems(filteredItems)
                    } else {
                        // Approved changes are skipped; filteredItems is empty on entry, so the
                        // loop stops at the first change that matches any item and shows only that
                        // change.
                        for (change in cart.ingredientsChanges!!) {
                            if (change.isApproval) continue
                            for (item in cart.items!!) {
                                if (item.ingredientsChanges.contains(change.id)) {
                                    filteredItems.add(item)
                                }
                            }
                            if (!filteredItems.isEmpty()) {
                                viewState.showRecipeLocation(filteredItems, change)
                                break
                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                // Load failures are logged before the default error is shown.
                ErrorLogger.log(e)
                viewState.showDefaultError()
            }
        }, null)
    }
}
