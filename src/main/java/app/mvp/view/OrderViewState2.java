/*
 * Records and forwards calls made on ProductDetailsView so every attached view receives them, and
 * a view that attaches later can be brought up to date from the inherited viewCommands queue. Each
 * method builds a matching inner ViewCommand and calls beforeApply. It returns early when no view
 * is attached, otherwise calls the same method on each view and then calls afterApply. The
 * rendered Order with its list and the loading flag are kept as latest-wins state. The quantity,
 * product info, exit and product list calls are delivered once each, and error and message calls
 * reach only views attached at call time.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.DeliveryOption;
import app.delivery.CartItem;
import app.delivery.Order;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Subclasses MvpViewState only to intercept interface calls; adding a method to ProductDetailsView
 * means adding a wrapper here plus a command class with a strategy.
 */
public class OrderViewState2 extends MvpViewState<ProductDetailsView> implements ProductDetailsView {


    @Override
    public void showError(Throwable e) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        // SkipStrategy: beforeApply does not queue this, so the early return below discards the
        // error when no view is attached.
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showError(e);
        }
        viewCommands.afterApply(command);
    }    public class ShowThrowErrorCommand extends ViewCommand<ProductDetailsView> {
        public final Throwable throwable;
        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showQuantity(int orderId) {
        // The orderId is queued under OneExecutionStateStrategy; if no view is attached the early
        // return skips afterApply, keeping it until a view attaches and runs it once.
        ShowRatingOrderCommand command = new ShowRatingOrderCommand(orderId);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showQuantity(orderId);
        }
        viewCommands.afterApply(command);
    }    public class ShowRatingOrderCommand extends ViewCommand<ProductDetailsView> {
        public final int id;
        ShowRatingOrderCommand(int orderId) {
            super("showRatingOrderFragment", OneExecutionStateStrategy.class);
            this.id = orderId;
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showQuantity(id);
        }
    }

    @Override
    public void showProductInfo(int orderId, float finalPrice, String contacts, boolean isOrderCanceled) {
        // All four arguments travel in one command so a replay passes them together in the
        // original order.
        ShowCancelDialogCommand command = new ShowCancelDialogCommand(orderId, finalPrice, contacts, isOrderCanceled);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showProductInfo(orderId, finalPrice, contacts, isOrderCanceled);
        }
        viewCommands.afterApply(command);
    }    public class ShowCancelDialogCommand extends ViewCommand<ProductDetailsView> {
        public final int orderId;
        public final float price;
        public final String taskDir;
        public final boolean status;
        /**
         * OneExecutionStateStrategy appends without replacing: two calls made while no view is
         * attached are both replayed, in call order, when a view attaches.
         */
        ShowCancelDialogCommand(int orderId, float finalPrice, String contacts, boolean isOrderCanceled) {
            super("showCancelDialogFinishMessage", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.price = finalPrice;
            // taskDir holds the contacts argument; apply passes it back in the same third
            // position.
            this.taskDir = contacts;
            this.status = isOrderCanceled;
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showProductInfo(orderId, price, taskDir, status);
        }
    }

    @Override
    public void hideProduct() {
        // No data; hideProduct must reach a view exactly once, so afterApply removes the command
        // after it runs and a reattached view does not get it again.
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        // Iterates every attached view, so with two views attached each one receives hideProduct.
        for(ProductDetailsView view: views){
            view.hideProduct();
        }
        viewCommands.afterApply(command);
    }    public class ExitCommand extends ViewCommand<ProductDetailsView> {
        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.hideProduct();
        }
    }

    @Override
    public void showReviews(Order data, List<DeliveryOption> map) {
        // The Order and the option list are stored by reference in one command; a later
        // showReviews replaces both at once, so a replay never pairs an Order with another call's
        // list.
        RenderOrderCommand command = new RenderOrderCommand(data, map);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showReviews(data, map);
        }
        viewCommands.afterApply(command);
    }    public class RenderOrderCommand extends ViewCommand<ProductDetailsView> {
        public final Order order;
        public final List<DeliveryOption> historyList;
        RenderOrderCommand(Order data, List<DeliveryOption> map) {
            // AddToEndSingleStrategy removes the earlier RenderOrderCommand before appending,
            // leaving one rendered order in the queue at any time.
            super("renderOrder", AddToEndSingleStrategy.class);
            this.order = data;
            this.historyList = map;
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showReviews(order, historyList);
        }
    }

    @Override
    public void showProducts(List<CartItem> stopList) {
        // Each call queues its own command; the list object is kept, not copied, and handed to
        // showProducts once.
        ShowConfirmStopListCommand command = new ShowConfirmStopListCommand(stopList);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showProducts(stopList);
        }
        viewCommands.afterApply(command);
    }    public class ShowConfirmStopListCommand extends ViewCommand<ProductDetailsView> {
        public final List<CartItem> items;
        ShowConfirmStopListCommand(List<CartItem> stopList) {
            super("showConfirmStopListDialog", OneExecutionStateStrategy.class);
            this.items = stopList;
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showProducts(items);
        }
    }

    @Override
    public void showOverlay(boolean value) {
        // Latest-wins flag: showOverlay(true) then showOverlay(false) while no view is attached
        // replays only false.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showOverlay(value);
        }
        viewCommands.afterApply(command);
    }    public class ShowLoadingCommand extends ViewCommand<ProductDetailsView> {
        public final boolean enable;
        /**
         * Holds the flag that apply passes back to showOverlay on replay.
         */
        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.enable = value;
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showOverlay(enable);
        }
    }

    @Override
    public void showDefaultError() {
        // Not queued; only views attached now receive it.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }    public class ShowDefaultErrorCommand extends ViewCommand<ProductDetailsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }    public class ShowMessageCommand extends ViewCommand<ProductDetailsView> {
        public final String message;
        ShowMessageCommand(String message) {
            // Tag "showMessage" with SkipStrategy; a message sent while no view is attached is
            // lost at the early return.
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showErrorRes(int resId) {
        // Forwarded as given to each attached view; not queued.
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showErrorRes(resId);
        }
        viewCommands.afterApply(command);
    }    public class ShowErrorResCommand extends ViewCommand<ProductDetailsView> {
        public final int resId;
        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // The varargs array is forwarded as one array, so each view receives the same Object[]; a
        // call without format values passes an empty array.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(ProductDetailsView view: views){
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }    public class ShowMessageFormattedCommand extends ViewCommand<ProductDetailsView> {
        public final int resId;
        public final Object[] formatArgs;
        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ProductDetailsView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
