/*
 * Buffers calls made on the basket screen's view interface so that every attached BasketView
 * receives them now, and a view that attaches later can be brought up to date. Each interface
 * method wraps its arguments in a matching inner ViewCommand and hands it to the inherited
 * viewCommands queue through beforeApply. It then forwards the call to each view in the inherited
 * views collection and finishes with afterApply. The strategy each command names decides what
 * stays queued: AddToEndSingleStrategy keeps only the latest command of its class,
 * OneExecutionStateStrategy keeps a command until it has run once, and SkipStrategy never queues.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.CatalogItemModel;
import app.catalog.PromoEvent;
import app.delivery.AdditionalProducts;
import app.delivery.Cart;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements BasketView only to record and forward its calls; every method follows the same four
 * steps, so a new interface method needs both a wrapper method here and a matching command class
 * with a chosen strategy.
 */
public class CartViewState extends MvpViewState<BasketView> implements BasketView {

    @Override
    public void showRatingInfo(PromoEvent promoEvent) {
        ShowDialogPromoEventCommand command = new ShowDialogPromoEventCommand(promoEvent);
        // beforeApply runs before the view check so the strategy can record the command even while
        // no view is attached.
        viewCommands.beforeApply(command);
        // With no view attached the method returns before afterApply, so an
        // OneExecutionStateStrategy command stays in the queue and is replayed when a view
        // attaches rather than lost.
        if(hasNotView()) return;
        // The call goes straight to each view rather than through command.apply; both end in the
        // same showRatingInfo call, once per attached view.
        for(BasketView view: views){
            view.showRatingInfo(promoEvent);
        }
        // afterApply lets the strategy remove an OneExecutionStateStrategy command now that the
        // views have run it, so a view that attaches later does not receive it a second time.
        viewCommands.afterApply(command);
    }    public class ShowDialogPromoEventCommand extends ViewCommand<BasketView> {
        public final PromoEvent dialog;
        ShowDialogPromoEventCommand(PromoEvent promoEvent) {
            super("showDialogPromoEvent", OneExecutionStateStrategy.class);
            this.dialog = promoEvent;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showRatingInfo(dialog);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        // SkipStrategy leaves the queue untouched in beforeApply, so if no view is attached the
        // early return below drops this error for good.
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showError(e);
        }
        viewCommands.afterApply(command);
    }    public class ShowThrowErrorCommand extends ViewCommand<BasketView> {
        public final Throwable throwable;
        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }    public class ShowErrorCommand extends ViewCommand<BasketView> {
        public final String error;
        ShowErrorCommand(String error) {
            // The tag "showError" is shared with ShowErrorResCommand and ShowResErrorCommand; all
            // three use SkipStrategy and are never queued, so the shared tag does not make them
            // replace each other.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showRetryButton() {
        // Carries no data: the command only records that showRetryButton must run once, even for a
        // view that attaches after this call.
        ShowToastSuccessApplyPromoCommand command = new ShowToastSuccessApplyPromoCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showRetryButton();
        }
        viewCommands.afterApply(command);
    }    public class ShowToastSuccessApplyPromoCommand extends ViewCommand<BasketView> {
        ShowToastSuccessApplyPromoCommand() {
            super("showToastSuccessApplyPromo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showRetryButton();
        }
    }

    @Override
    public void showPage(List<?> items, Integer itemId) {
        // The list and itemId are stored by reference, not copied; a replay passes the same list
        // object, so changes made to it after this call show up in the replayed page.
        RenderItemsCommand command = new RenderItemsCommand(items, itemId);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showPage(items, itemId);
        }
        viewCommands.afterApply(command);
    }    public class RenderItemsCommand extends ViewCommand<BasketView> {
        public final List<?> items;
        /**
         * Holds the itemId argument; being an Integer it may be null, and a null is passed on to
         * showPage unchanged.
         */
        public final Integer ret;
        RenderItemsCommand(List<?> items, Integer itemId) {
            // AddToEndSingleStrategy removes any earlier queued RenderItemsCommand and appends
            // this one: showPage(a, 1) then showPage(b, 2) with no view attached leaves one
            // command, and an attaching view receives only showPage(b, 2).
            super("renderItems", AddToEndSingleStrategy.class);
            this.items = items;
            this.ret = itemId;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showPage(items, ret);
        }
    }

    @Override
    public void showShipments(List<CatalogItemModel> items) {
        // Same latest-wins queuing as showPage, so a view that attaches later gets only the last
        // list passed here.
        RenderRecommendedProductsCommand command = new RenderRecommendedProductsCommand(items);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showShipments(items);
        }
        viewCommands.afterApply(command);
    }    public class RenderRecommendedProductsCommand extends ViewCommand<BasketView> {
        public final List<CatalogItemModel> items;
        RenderRecommendedProductsCommand(List<CatalogItemModel> items) {
            super("renderRecommendedProducts", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showShipments(items);
        }
    }

    @Override
    public void showCategories(List<AdditionalProducts> items) {
        // showCategories and updateCategories below take the same list type but queue differently:
        // this one keeps the latest list for every later attach, while updateCategories delivers
        // its list once.
        UpdateAdditionalItemsCommand command = new UpdateAdditionalItemsCommand(items);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showCategories(items);
        }
        viewCommands.afterApply(command);
    }    public class UpdateAdditionalItemsCommand extends ViewCommand<BasketView> {
        public final List<AdditionalProducts> items;
        UpdateAdditionalItemsCommand(List<AdditionalProducts> items) {
            super("updateAdditionalItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showCategories(items);
        }
    }

    @Override
    public void setPage(int productId) {
        // Only the most recent productId is kept for replay; calls with 3 and then 7 before any
        // view attaches replay setPage(7) alone.
        UpdateRecommendedProductCommand command = new UpdateRecommendedProductCommand(productId);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.setPage(productId);
        }
        viewCommands.afterApply(command);
    }    public class UpdateRecommendedProductCommand extends ViewCommand<BasketView> {
        public final int item;
        UpdateRecommendedProductCommand(int productId) {
            super("updateRecommendedProduct", AddToEndSingleStrategy.class);
            this.item = productId;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.setPage(item);
        }
    }

    @Override
    public void showAddress(Cart cart) {
        // The Cart is kept by reference, so a replayed showAddress sees the Cart object's state at
        // replay time.
        UpdateDeliveryInfoPanelCommand command = new UpdateDeliveryInfoPanelCommand(cart);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showAddress(cart);
        }
        viewCommands.afterApply(command);
    }    public class UpdateDeliveryInfoPanelCommand extends ViewCommand<BasketView> {
        public final Cart items;
        UpdateDeliveryInfoPanelCommand(Cart cart) {
            super("updateDeliveryInfoPanel", AddToEndSingleStrategy.class);
            this.items = cart;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showAddress(items);
        }
    }

    @Override
    public void showRatings(List<PromoEvent> promoEvents) {
        // Latest-wins like the other list commands: an attaching view receives only the last
        // promoEvents list.
        UpdatePromoEventsCommand command = new UpdatePromoEventsCommand(promoEvents);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showRatings(promoEvents);
        }
        viewCommands.afterApply(command);
    }    public class UpdatePromoEventsCommand extends ViewCommand<BasketView> {
        public final List<PromoEvent> events;
        UpdatePromoEventsCommand(List<PromoEvent> promoEvents) {
            super("updatePromoEvents", AddToEndSingleStrategy.class);
            this.events = promoEvents;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showRatings(events);
        }
    }

    @Override
    public void setRefreshing(boolean isSuccess) {
        // Keeps the last flag for replay: setRefreshing(true) followed by setRefreshing(false)
        // while no view is attached replays only false, so a view that attaches is passed false.
        UpdateInputStrokeCommand command = new UpdateInputStrokeCommand(isSuccess);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.setRefreshing(isSuccess);
        }
        viewCommands.afterApply(command);
    }    public class UpdateInputStrokeCommand extends ViewCommand<BasketView> {
        public final boolean enable;
        UpdateInputStrokeCommand(boolean isSuccess) {
            super("updateInputStroke", AddToEndSingleStrategy.class);
            this.enable = isSuccess;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.setRefreshing(enable);
        }
    }

    @Override
    public void showErrorRes(int message) {
        // The int resource id is forwarded unchanged; like the other error calls here it is not
        // queued, so a call made while no view is attached is lost at the early return.
        ShowErrorResCommand command = new ShowErrorResCommand(message);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showErrorRes(message);
        }
        viewCommands.afterApply(command);
    }    public class ShowErrorResCommand extends ViewCommand<BasketView> {
        public final int txt;
        ShowErrorResCommand(int message) {
            // This method has its own command class, so it dispatches to showErrorRes(int) and
            // not to showMessageFormatted below.
            super("showError", SkipStrategy.class);
            this.txt = message;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showErrorRes(txt);
        }
    }

    @Override
    public void showRefreshHint() {
        // Runs once per call: queued until a view has shown it, then removed by afterApply.
        ShowClearCartConfirmationCommand command = new ShowClearCartConfirmationCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showRefreshHint();
        }
        viewCommands.afterApply(command);
    }    public class ShowClearCartConfirmationCommand extends ViewCommand<BasketView> {
        ShowClearCartConfirmationCommand() {
            super("showClearCartConfirmationDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showRefreshHint();
        }
    }

    @Override
    public void updateCategories(List<AdditionalProducts> items) {
        // OneExecutionStateStrategy here, so the list is delivered once and dropped; a second call
        // while no view is attached queues a second command rather than replacing the first, and
        // both are replayed in order.
        ShowCartConfirmationCommand command = new ShowCartConfirmationCommand(items);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.updateCategories(items);
        }
        viewCommands.afterApply(command);
    }    public class ShowCartConfirmationCommand extends ViewCommand<BasketView> {
        public final List<AdditionalProducts> products;
        ShowCartConfirmationCommand(List<AdditionalProducts> items) {
            super("showCartConfirmationDialog", OneExecutionStateStrategy.class);
            this.products = items;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.updateCategories(products);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // formatArgs is the varargs array itself: a call with no format arguments passes an empty
        // array, and the array is forwarded as one argument, not spread again.
        ShowResErrorCommand command = new ShowResErrorCommand(resId, formatArgs);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }    public class ShowResErrorCommand extends ViewCommand<BasketView> {
        public final int error;
        public final Object[] promoEvent;
        ShowResErrorCommand(int resId, Object[] formatArgs) {
            // Third command class under the tag "showError"; SkipStrategy means it only reaches
            // views attached at call time.
            super("showError", SkipStrategy.class);
            this.error = resId;
            this.promoEvent = formatArgs;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showMessageFormatted(error, promoEvent);
        }
    }

    @Override
    public void showOverlay(boolean value) {
        // Latest-wins: showOverlay(true) then showOverlay(false) with no view attached leaves only
        // the false command, so an attaching view receives showOverlay(false) alone.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showOverlay(value);
        }
        viewCommands.afterApply(command);
    }    public class ShowLoadingCommand extends ViewCommand<BasketView> {
        public final boolean enable;
        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.enable = value;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showOverlay(enable);
        }
    }

    @Override
    public void setHasNext(boolean value) {
        // Only the latest value is replayed to a view that attaches later.
        ShowEmptyCartMessageCommand command = new ShowEmptyCartMessageCommand(value);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.setHasNext(value);
        }
        viewCommands.afterApply(command);
    }    public class ShowEmptyCartMessageCommand extends ViewCommand<BasketView> {
        public final boolean visible;
        ShowEmptyCartMessageCommand(boolean value) {
            super("showEmptyCartMessage", AddToEndSingleStrategy.class);
            this.visible = value;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.setHasNext(visible);
        }
    }

    @Override
    public void showDiscount(float amount) {
        // The float is stored as passed; only the most recent amount is replayed.
        ShowPriceCommand command = new ShowPriceCommand(amount);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showDiscount(amount);
        }
        viewCommands.afterApply(command);
    }    public class ShowPriceCommand extends ViewCommand<BasketView> {
        public final float price;
        ShowPriceCommand(float amount) {
            super("showPrice", AddToEndSingleStrategy.class);
            this.price = amount;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showDiscount(price);
        }
    }

    @Override
    public void hideFilters() {
        // A one-time action: queued if no view is attached, then removed after its first run so it
        // is not repeated on reattach.
        NavigateToConfirmationCommand command = new NavigateToConfirmationCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.hideFilters();
        }
        viewCommands.afterApply(command);
    }    public class NavigateToConfirmationCommand extends ViewCommand<BasketView> {
        NavigateToConfirmationCommand() {
            super("navigateToConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.hideFilters();
        }
    }

    @Override
    public void showDefaultError() {
        // No arguments and SkipStrategy: only views attached right now receive it.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(BasketView view: views){
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }    public class ShowDefaultErrorCommand extends ViewCommand<BasketView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showDefaultError();
        }
    }
}
