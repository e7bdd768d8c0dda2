/*
 * Keeps and forwards CartItemsView calls through Moxy's MvpViewState so that a CartItemsView
 * attached later can be restored. Each method records a nested ViewCommand through
 * viewCommands.beforeApply, calls the same method with the same arguments on every attached view,
 * and then calls afterApply. With no view attached it returns right after recording. The nested
 * commands replay the call through apply when the framework restores a view. Overlay, the
 * cart-empty flag, the payment-card list and clearCart are kept with AddToEndSingleStrategy, while
 * errors and messages use SkipStrategy and are never replayed.
 */
package app.mvp.view;

import java.util.List;

import app.delivery.User;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CardsViewState extends MvpViewState<CartItemsView> implements CartItemsView {
    /**
     * ShowThrowErrorCommand uses SkipStrategy, so an error raised while no view is attached is
     * lost rather than shown later.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CartItemsView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replay order follows the order of the latest calls, because AddToEndSingleStrategy removes
     * an earlier command of the same kind and appends the new one at the end. For example,
     * showOverlay(true), showDeliverySlots(cards), showOverlay(false) leaves the queue as cards
     * then overlay false, and a newly attached view receives them in that order.
     */
    @Override
    public void showDeliverySlots(List<User.PaymentCard> paymentCards) {
        ShowCardsCommand command = new ShowCardsCommand(paymentCards);
        viewCommands.beforeApply(command);

        // Returning here still leaves the ShowCardsCommand queued, since beforeApply already added
        // it; the list is held by reference, not copied.
        if (hasNotView())
            return;

        for (CartItemsView view : views) {
            view.showDeliverySlots(paymentCards);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CartItemsView view : views) {
            view.showOverlay(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * setCartEmpty(true) followed by setCartEmpty(false) while detached keeps only
     * ActivateSaveButtonCommand(false) for replay.
     */
    @Override
    public void setCartEmpty(boolean enable) {
        ActivateSaveButtonCommand command = new ActivateSaveButtonCommand(enable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CartItemsView view : views) {
            view.setCartEmpty(enable);
        }
        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy leaves NavigateBackCommand in the queue after it runs. Each view that
     * attaches later therefore also receives clearCart(), and a second clearCart call replaces the
     * queued command rather than adding another.
     */
    @Override
    public void clearCart() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CartItemsView view : views) {
            view.clearCart();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CartItemsView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CartItemsView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CartItemsView view : views) {
            view.showErrorRes(resId);
        }
        viewCommands.afterApply(command);
    }

    /**
     * formatArgs is the same array the caller passed. Under SkipStrategy the command is not
     * queued, so the array reaches only views attached at call time.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CartItemsView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<CartItemsView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(CartItemsView mvpView) {
            mvpView.showOverlay(loading);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<CartItemsView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(CartItemsView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class NavigateBackCommand extends ViewCommand<CartItemsView> {
        NavigateBackCommand() {
            super("navigateBack", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CartItemsView mvpView) {
            mvpView.clearCart();
        }
    }

    /**
     * The active flag is handed straight to setCartEmpty on replay.
     */
    public class ActivateSaveButtonCommand extends ViewCommand<CartItemsView> {
        public final boolean active;

        ActivateSaveButtonCommand(boolean active) {
            super("activateSaveButton", AddToEndSingleStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(CartItemsView mvpView) {
            mvpView.setCartEmpty(active);
        }
    }

    /**
     * Replays showDeliverySlots with the stored card list.
     */
    public class ShowCardsCommand extends ViewCommand<CartItemsView> {
        public final List<User.PaymentCard> cards;

        ShowCardsCommand(List<User.PaymentCard> cards) {
            super("showCards", AddToEndSingleStrategy.class);
            this.cards = cards;
        }

        @Override
        public void apply(CartItemsView mvpView) {
            mvpView.showDeliverySlots(cards);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CartItemsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CartItemsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<CartItemsView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CartItemsView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<CartItemsView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(CartItemsView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<CartItemsView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CartItemsView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
