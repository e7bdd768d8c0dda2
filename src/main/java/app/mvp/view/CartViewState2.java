/*
 * Records every DeliveryView2 call as a command object and forwards it to each attached view, so
 * the Moxy view state can restore the screen for views that attach later. Each interface method
 * builds one nested ViewCommand and hands it to viewCommands.beforeApply, where its strategy
 * decides whether it joins the replay queue. The method then returns early when no view is
 * attached; otherwise it calls the same method on every view and then runs afterApply.
 * AddToEndSingleStrategy commands keep only the latest state of a kind, OneExecutionStateStrategy
 * commands wait in the queue until a view runs them once, and SkipStrategy commands are never
 * queued. On replay each command's apply calls the matching view method with its stored arguments.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.CategoryModel;
import app.catalog.CatalogItemModel;
import app.delivery.OrderNotification;
import app.delivery.Cart;
import app.delivery.CartItem;
import app.delivery.Compensation;
import app.delivery.Discount;
import app.delivery.OrderInfo;
import app.delivery.PromoPage;
import kotlin.Pair;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements DeliveryView2 so a presenter can call it as the view, which means adding an interface
 * method needs two things: a forwarding method here and a command class whose apply calls that
 * method back.
 */
public class CartViewState2 extends MvpViewState<DeliveryView2> implements  DeliveryView2 {
    /**
     * Throwables go through a SkipStrategy command, so a throwable raised while no view is
     * attached is dropped instead of being shown later.
     */
    @Override
    public void showError(Throwable throwable) {
        final CartViewState2.ShowThrowErrorCommand showThrowErrorCommand = new CartViewState2.ShowThrowErrorCommand(throwable);
        // beforeApply runs ahead of the hasNotView check so the strategy can queue the command
        // even while detached; moving it below the return would lose every state change made with
        // no view.
        viewCommands.beforeApply(showThrowErrorCommand);
        // With no attached view afterApply is skipped as well, which for a one-shot command leaves
        // it queued until a view attaches and runs it.
        if (hasNotView()) {
            return;
        }
        // Attached views get the real view method, not the command's apply; apply is only used
        // when the queue is replayed.
        for (DeliveryView2 view : views) {
            view.showError(throwable);
        }
        // afterApply lets the strategy remove commands that must run once; for this SkipStrategy
        // command the queue is already unchanged.
        viewCommands.afterApply(showThrowErrorCommand);
    }

    /**
     * Both Integers are stored and forwarded unchanged, nulls included. The one-shot
     * InitialScrollCommand means the range is delivered once, either right away or to the first
     * view that attaches afterwards.
     */
    @Override
    public void showRange(Integer categoryIdScrollTo, Integer selectedItemId) {

        final CartViewState2.InitialScrollCommand initialScrollCommand = new CartViewState2.InitialScrollCommand(categoryIdScrollTo,selectedItemId);
        viewCommands.beforeApply(initialScrollCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showRange(categoryIdScrollTo,selectedItemId);
        }
        viewCommands.afterApply(initialScrollCommand);

    }

    /**
     * Only the latest Cart survives in the queue: calling this with cart A then cart B while
     * detached replays only B.
     */
    @Override
    public void showAddressDetails(Cart cartInfo) {
        final CartViewState2.UpdateCartInfoCommand updateCartInfoCommand  = new CartViewState2.UpdateCartInfoCommand(cartInfo);
        viewCommands.beforeApply(updateCartInfoCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showAddressDetails(cartInfo);
        }
        viewCommands.afterApply(updateCartInfoCommand);
    }

    /**
     * All five values go into one command, so a reattaching view gets them together from the
     * latest call, never mixed across calls.
     */
    @Override
    public void showDeliveryType(String deliveryType, String address, String details, boolean hasAddress, int deliveryTime) {

        final CartViewState2.ShowDeliveryTypeCommand showDeliveryTypeCommand = new CartViewState2.ShowDeliveryTypeCommand(deliveryType,address,details,hasAddress,deliveryTime);
        viewCommands.beforeApply(showDeliveryTypeCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showDeliveryType(deliveryType,address,details,hasAddress,deliveryTime);
        }
        viewCommands.afterApply(showDeliveryTypeCommand);
    }

    /**
     * The text goes through a SkipStrategy command, so only views attached at this moment see it.
     */
    @Override
    public void showMessage(String error) {
        final CartViewState2.ShowErrorCommand showErrorCommand = new CartViewState2.ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * The list reference is stored, not copied, so a replay shows whatever the list holds at
     * replay time.
     */
    @Override
    public void showShops(List<PromoPage> sitePromos) {

        final CartViewState2.ShowPromoPagesCommand showPromoPagesCommand = new CartViewState2.ShowPromoPagesCommand(sitePromos);

        viewCommands.beforeApply(showPromoPagesCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showShops(sitePromos);
        }
        viewCommands.afterApply(showPromoPagesCommand);
    }

    /**
     * Uses a separate command class from showShops, so both can sit in the queue; after showShops,
     * showNoShops, showShops while detached the queue holds the empty message then the shops, and
     * replays them in that order.
     */
    @Override
    public void showNoShops() {

        final CartViewState2.ShowEmptyMessageCommand showEmptyMessageCommand = new CartViewState2.ShowEmptyMessageCommand();

        viewCommands.beforeApply(showEmptyMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showNoShops();
        }
        viewCommands.afterApply(showEmptyMessageCommand);

    }

    /**
     * Each call while detached adds one more one-shot command, so setLoading(true) then
     * setLoading(false) both replay in that order when a view attaches.
     */
    @Override
    public void setLoading(boolean visible) {

        final CartViewState2.ShowShimmerCommand showShimmerCommand = new CartViewState2.ShowShimmerCommand(visible);
        viewCommands.beforeApply(showShimmerCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.setLoading(visible);
        }
        viewCommands.afterApply(showShimmerCommand);
    }

    /**
     * Replayed through LocationBubbleCommand; once attached views have run it, afterApply takes it
     * out of the queue.
     */
    @Override
    public void hideLoading() {

        final CartViewState2.LocationBubbleCommand locationBubbleCommand = new CartViewState2.LocationBubbleCommand();
        viewCommands.beforeApply(locationBubbleCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(locationBubbleCommand);

    }

    /**
     * The flag is stored as the command's animation field; a later showFilters call replaces both
     * the queued list and the flag.
     */
    @Override
    public void showFilters(List<? extends Pair<CategoryModel, ? extends List<CatalogItemModel>>> items, boolean isNewFilterApplied) {

        final CartViewState2.ShowItemsCommand showItemsCommand = new CartViewState2.ShowItemsCommand(items,isNewFilterApplied);
        viewCommands.beforeApply(showItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showFilters(items,isNewFilterApplied);
        }
        viewCommands.afterApply(showItemsCommand);



    }

    /**
     * Its command keeps only the latest flag, so true then false while detached replays just
     * false.
     */
    @Override
    public void setFilterApplied(boolean visible) {

        final CartViewState2.ShowUnreadMessagesCommand showUnreadMessagesCommand = new CartViewState2.ShowUnreadMessagesCommand(visible);

        viewCommands.beforeApply(showUnreadMessagesCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.setFilterApplied(visible);
        }
        viewCommands.afterApply(showUnreadMessagesCommand);
    }

    /**
     * The OrderNotification is kept as the command's state field and replayed from the latest call
     * only.
     */
    @Override
    public void showSort(OrderNotification state) {

        final CartViewState2.ShowNotificationCommand showNotificationCommand = new CartViewState2.ShowNotificationCommand(state);

        viewCommands.beforeApply(showNotificationCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showSort(state);
        }
        viewCommands.afterApply(showNotificationCommand);

    }

    /**
     * Only the newest count survives in the queue, whatever item it names: counts for item 5 then
     * item 7 while detached replay just the item 7 update.
     */
    @Override
    public void showProductCount(int productCount, final int ItemId, CartItem cartItem) {

        final CartViewState2.UpdateCartItemCommand updateCartItemCommand = new CartViewState2.UpdateCartItemCommand(productCount,ItemId,cartItem);

        viewCommands.beforeApply(updateCartItemCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showProductCount(productCount,ItemId,cartItem);
        }
        viewCommands.afterApply(updateCartItemCommand);

    }

    /**
     * Replayed through ShowConnectionErrorCommand, whose apply passes the stored flag back to
     * showLoading.
     */
    @Override
    public void showLoading(boolean enable) {

        final CartViewState2.ShowConnectionErrorCommand showConnectionErrorCommand = new CartViewState2.ShowConnectionErrorCommand(enable);
        viewCommands.beforeApply(showConnectionErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showLoading(enable);
        }
        viewCommands.afterApply(showConnectionErrorCommand);
    }

    /**
     * Replayed through ShowLoadingCommand, which keeps the latest flag for showOverlay.
     */
    @Override
    public void showOverlay(boolean enable) {

        final CartViewState2.ShowLoadingCommand showLoadingCommand = new CartViewState2.ShowLoadingCommand(enable);
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showOverlay(enable);
        }
        viewCommands.afterApply(showLoadingCommand);

    }

    /**
     * Replayed through a one-shot HideScoreOrderCommand, so a view attaching after delivery does
     * not see it again.
     */
    @Override
    public void showDeliveryError() {


        final CartViewState2.HideScoreOrderCommand hideScoreOrderCommand = new CartViewState2.HideScoreOrderCommand();
        viewCommands.beforeApply(hideScoreOrderCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showDeliveryError();
        }
        viewCommands.afterApply(hideScoreOrderCommand);

    }

    /**
     * The two lists and the flag are captured together in one command; the flag becomes its
     * showHint field.
     */
    @Override
    public void showDiscounts(List<Compensation> compensations, List<Discount> promocodes, boolean isPromoApplied) {

        final CartViewState2.ShowPromocodesCommand showPromocodesCommand = new CartViewState2.ShowPromocodesCommand(compensations,promocodes,isPromoApplied);
        viewCommands.beforeApply(showPromocodesCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showDiscounts(compensations,promocodes,isPromoApplied);
        }
        viewCommands.afterApply(showPromocodesCommand);

    }

    /**
     * Uses ReloadItemsCommand, a separate class from the one behind showFilters, so one queued
     * call of each can replay, ordered by which was called last.
     */
    @Override
    public void showFilterResults(List<? extends Pair<CategoryModel, ? extends List<CatalogItemModel>>> items) {

        final CartViewState2.ReloadItemsCommand reloadItemsCommand = new CartViewState2.ReloadItemsCommand(items);

        viewCommands.beforeApply(reloadItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showFilterResults(items);
        }
        viewCommands.afterApply(reloadItemsCommand);
    }

    /**
     * The OrderInfo is delivered once: kept in the queue while detached and removed after the
     * first views run it.
     */
    @Override
    public void showPayment(OrderInfo scoreOrderInfo) {
        final CartViewState2.ShowScoreOrderCommand showScoreOrderCommand = new CartViewState2.ShowScoreOrderCommand(scoreOrderInfo);

        viewCommands.beforeApply(showScoreOrderCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showPayment(scoreOrderInfo);
        }
        viewCommands.afterApply(showScoreOrderCommand);

    }

    /**
     * Shares the replace-on-new behaviour of showProductCount: only the latest count and item id
     * are replayed.
     */
    @Override
    public void showPriceRange(int productCount, final int ItemId) {

        final CartViewState2.UpdateCatalogItemCommand updateCatalogItemCommand = new CartViewState2.UpdateCatalogItemCommand(productCount,ItemId);
        viewCommands.beforeApply(updateCatalogItemCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showPriceRange(productCount,ItemId );
        }
        viewCommands.afterApply(updateCatalogItemCommand);

    }

    /**
     * The int array is stored by reference, so changing it before a replay changes what the view
     * receives.
     */
    @Override
    public void showSelectedIndices(int bannerPosition, int[] messageIds) {


        final NavigateToBannersCommand  navigateToBannersCommand = new  NavigateToBannersCommand(bannerPosition,messageIds);
        viewCommands.beforeApply(navigateToBannersCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showSelectedIndices(bannerPosition,messageIds);
        }
        viewCommands.afterApply(navigateToBannersCommand);
    }

    /**
     * Takes no arguments; like the other error methods it is not queued, so a detached screen
     * never shows it.
     */
    @Override
    public void showDefaultError() {
        final CartViewState2.ShowDefaultErrorCommand showDefaultErrorCommand = new CartViewState2.ShowDefaultErrorCommand();
        viewCommands.beforeApply(showDefaultErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(showDefaultErrorCommand);
    }

    /**
     * The resource id is forwarded as is; its SkipStrategy command keeps nothing for replay.
     */
    @Override
    public void showErrorRes(int resId) {
        final CartViewState2.ShowErrorResCommand showErrorResCommand = new CartViewState2.ShowErrorResCommand(resId);
        viewCommands.beforeApply(showErrorResCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showErrorRes(resId);
        }
        viewCommands.afterApply(showErrorResCommand);
    }

    /**
     * formatArgs is the varargs array itself, passed on without copying; Java builds an empty
     * array when no arguments are given.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        final CartViewState2.ShowMessageFormattedCommand showMessageFormattedCommand = new CartViewState2.ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(showMessageFormattedCommand);
        if (hasNotView()) {
            return;
        }
        for (DeliveryView2 view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(showMessageFormattedCommand);
    }


    /**
     * Stores the page list for replay; the method its apply calls back is showShops, whatever the
     * tag string says.
     */
    public class ShowPromoPagesCommand extends ViewCommand<DeliveryView2> {
        public final List<PromoPage> pages;

        ShowPromoPagesCommand(List<PromoPage> pages) {

            // The first argument is the command's tag; the second is the strategy class that the
            // queue consults in beforeApply and afterApply.
            super("showPromoPages", AddToEndSingleStrategy.class);
            this.pages = pages;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showShops(pages);
        }
    }

    /**
     * address2 holds the details argument and addressIsEmpty holds hasAddress; apply passes them
     * back in their original positions.
     */
    public class ShowDeliveryTypeCommand extends ViewCommand<DeliveryView2> {

        public final String type;

        public final String address;
        public final String address2;

        public final  boolean addressIsEmpty;
        public final int deliveryTime;

        ShowDeliveryTypeCommand(String type,String address,String address2,boolean addressIsEmpty,int deliveryTime) {


            super("showDeliveryType", AddToEndSingleStrategy.class);
            this.type = type;
            this.address = address;
            this.address2 = address2;
            this.addressIsEmpty = addressIsEmpty;
            this.deliveryTime = deliveryTime;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {

            mvpView.showDeliveryType(type,address,address2,addressIsEmpty,deliveryTime);

        }

    }

    /**
     * showHint holds the isPromoApplied argument of showDiscounts.
     */
    public class ShowPromocodesCommand extends ViewCommand<DeliveryView2> {
        public final List<Compensation> compensations;

        public final List<Discount> promocodes;

        public final  boolean showHint;

        ShowPromocodesCommand(List<Compensation> compensations,List<Discount> promocodes,boolean showHint) {

            super("showPromocodesAndCompensations", AddToEndSingleStrategy.class);
            this.compensations = compensations;
            this.promocodes = promocodes;
            this.showHint = showHint;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showDiscounts(compensations,promocodes,showHint);
        }

    }


    /**
     * Has no state, so every replay looks the same.
     */
    public class ShowEmptyMessageCommand extends ViewCommand<DeliveryView2> {

        ShowEmptyMessageCommand() {

            super("showEmptyMessage", AddToEndSingleStrategy.class);

        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showNoShops();
        }

    }

    /**
     * A one-shot command: afterApply removes it once views have run it, so later attaches do not
     * repeat it.
     */
    public class InitialScrollCommand extends ViewCommand<DeliveryView2> {


        public final Integer categoryId;

        public final Integer productId;

        InitialScrollCommand(Integer categoryId, Integer productId) {

            super("initialScroll", OneExecutionStateStrategy.class);
            this.categoryId = categoryId;
            this.productId = productId;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showRange(categoryId,productId);
        }

    }

    /**
     * id holds the ItemId given to showPriceRange.
     */
    public class UpdateCatalogItemCommand extends ViewCommand<DeliveryView2> {
        public final int productCount;
        public final int id;

        UpdateCatalogItemCommand(int productCount, int id) {
            // Uses AddToEndSingleStrategy like the constructor of UpdateCartItemCommand below.
            super("updateCatalogItem", AddToEndSingleStrategy.class);
            this.productCount = productCount;
            this.id = id;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showPriceRange(productCount,id);
        }
    }

    public class UpdateCartItemCommand extends ViewCommand<DeliveryView2> {

        public final CartItem cartItem;
        public final int productCount;
        public final int id;

        UpdateCartItemCommand(int productCount, int id,CartItem cartItem) {
            // Constructed with the same tag string as UpdateCatalogItemCommand while replaying a
            // different view method.
            super("updateCatalogItem", AddToEndSingleStrategy.class);
            this.productCount = productCount;
            this.id = id;
            this.cartItem = cartItem;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showProductCount(productCount,id,cartItem);
        }
    }


    public class ReloadItemsCommand extends ViewCommand<DeliveryView2> {

        /**
         * Declared with the interface's wildcard type so the caller's list can be kept without
         * conversion.
         */
        public final List<? extends Pair<CategoryModel, ? extends List<CatalogItemModel>>> items;

        ReloadItemsCommand(List<? extends Pair<CategoryModel, ? extends List<CatalogItemModel>>> items) {
            super("reloadItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {

            mvpView.showFilterResults(items);

        }
    }

    public class ShowItemsCommand extends ViewCommand<DeliveryView2> {

        public final List<? extends Pair<CategoryModel, ? extends List<CatalogItemModel>>> items;

        /**
         * animation holds the isNewFilterApplied argument of showFilters.
         */
        public final boolean animation;

        ShowItemsCommand(List<? extends Pair<CategoryModel, ? extends List<CatalogItemModel>>> items, boolean animation) {

            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
            this.animation = animation;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showFilters(items,animation);
        }

    }

    /**
     * Keeps the OrderNotification so apply can hand it back to showSort.
     */
    public class  ShowNotificationCommand extends ViewCommand<DeliveryView2> {

        public final OrderNotification state;

        ShowNotificationCommand(OrderNotification state) {
            super("showNotification", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showSort(state);
        }
    }

    /**
     * Keeps the Cart passed to showAddressDetails; apply hands it back there.
     */
    public class UpdateCartInfoCommand extends ViewCommand<DeliveryView2> {


        public final Cart cart;

        UpdateCartInfoCommand(Cart cart) {
            super("updateCartInfo", AddToEndSingleStrategy.class);

            this.cart = cart;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showAddressDetails(cart);
        }

    }

    /**
     * Carries nothing; a replay just calls hideLoading once.
     */
    public class LocationBubbleCommand extends ViewCommand<DeliveryView2> {

        LocationBubbleCommand() {
            super("showLocationBubble", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.hideLoading();
        }

    }

    /**
     * isLoading is the flag passed to showOverlay.
     */
    public class ShowLoadingCommand extends ViewCommand<DeliveryView2> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showOverlay(isLoading);
        }
    }

    /**
     * Empty one-shot command that replays showDeliveryError.
     */
    public class HideScoreOrderCommand extends ViewCommand<DeliveryView2> {
        HideScoreOrderCommand() {
            super("hideScoreOrderView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showDeliveryError();

        }
    }

    /**
     * Holds the OrderInfo until a view executes it once.
     */
    public class ShowScoreOrderCommand extends ViewCommand<DeliveryView2> {

        public final OrderInfo scoreOrderInfo;

        ShowScoreOrderCommand(OrderInfo scoreOrderInfo) {
            // OneExecutionStateStrategy adds it in beforeApply and removes it in afterApply, which
            // only runs when a view is attached.
            super("showScoreOrderView", OneExecutionStateStrategy.class);
            this.scoreOrderInfo = scoreOrderInfo;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showPayment(scoreOrderInfo);
        }
    }


    /**
     * show is the setLoading flag; each queued instance replays its own value.
     */
    public class ShowShimmerCommand extends ViewCommand<DeliveryView2> {

        public final  boolean show;

        ShowShimmerCommand(boolean show) {
            super("showShimmer", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.setLoading(show);
        }
    }


    /**
     * pageId holds bannerPosition and pageIds holds the messageIds array from showSelectedIndices.
     */
    public class NavigateToBannersCommand extends ViewCommand<DeliveryView2> {

        public final int pageId;
        public final int[] pageIds;

        NavigateToBannersCommand(int pageId,int[] pageIds) {
            super("navigateToBannersFragment", OneExecutionStateStrategy.class);
            this.pageId = pageId;
            this.pageIds = pageIds;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showSelectedIndices(pageId,pageIds);
        }
    }

    /**
     * visible is the setFilterApplied flag, replayed from the latest call.
     */
    public class ShowUnreadMessagesCommand extends ViewCommand<DeliveryView2> {

        public final  boolean visible;

        ShowUnreadMessagesCommand( boolean visible) {
            super("showUnreadMessages", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.setFilterApplied(visible);
        }
    }


    /**
     * visible is the flag passed to showLoading.
     */
    public class ShowConnectionErrorCommand  extends  ViewCommand<DeliveryView2>{

        public final  boolean visible;

        ShowConnectionErrorCommand( boolean visible) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.visible = visible;

        }
        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showLoading(visible);

        }
    }



    /**
     * message is the text given to showMessage.
     */
    public class ShowErrorCommand extends ViewCommand<DeliveryView2> {

        public final String message;

        ShowErrorCommand(String message) {
            // SkipStrategy leaves the queue unchanged in both beforeApply and afterApply.
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * The throwable is held by this command object only; its strategy does not keep it in the
     * queue.
     */
    public  class ShowThrowErrorCommand extends   ViewCommand<DeliveryView2> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
                super("showThrowError", SkipStrategy.class);
                this.throwable = throwable;
                }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showError(throwable);
                }
    }

    public  class ShowDefaultErrorCommand extends   ViewCommand<DeliveryView2> {
        ShowDefaultErrorCommand() {
                super("showDefaultError", SkipStrategy.class);
                }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showDefaultError();
                }
    }

    /**
     * resId is the resource id passed to showErrorRes.
     */
    public  class ShowErrorResCommand extends   ViewCommand<DeliveryView2> {
        public final int resId;

        ShowErrorResCommand(int resId) {
                super("showErrorRes", SkipStrategy.class);
                this.resId = resId;
                }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showErrorRes(resId);
                }
    }

    /**
     * formatArgs shares the array the caller passed.
     */
    public  class ShowMessageFormattedCommand extends   ViewCommand<DeliveryView2> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
                super("showMessageFormatted", SkipStrategy.class);
                this.resId = resId;
                this.formatArgs = formatArgs;
                }

        @Override
        public void apply(DeliveryView2 mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
                }
    }
}
