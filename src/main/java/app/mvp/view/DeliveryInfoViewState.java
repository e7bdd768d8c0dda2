/*
 * Moxy view state for CartView: each CartView call becomes a tagged ViewCommand that viewCommands
 * queues or drops according to its strategy, and the call is then forwarded to every attached
 * view. The strategies split the calls three ways. The address and region updates keep only their
 * latest command per tag and replay it on attach. The product-info, cart-empty and hide-cart
 * commands wait in the queue until a view runs them once. Errors and messages use SkipStrategy and
 * reach only views attached at the time of the call.
 */
package app.mvp.view;

import app.delivery.Address;
import app.model.SealedResult;
import app.ui.swipe.Region;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class DeliveryInfoViewState extends MvpViewState<CartView> implements CartView {

    @Override
    public void showError(Throwable error) {
        // The strategy sees the command before the attached-view check, which is how queued
        // commands can outlive a detach.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(command);

        // With no view attached, the method stops before afterApply, so nothing is removed from
        // the queue here.
        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCatalog(Address address) {
        // Two calls with addresses A then B while detached leave only B queued, because
        // AddToEndSingleStrategy drops the older command with the same updateAddressesInfo tag.
        UpdateAddressesInfoCommand command = new UpdateAddressesInfoCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.showCatalog(address);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCartEmpty() {
        // OneExecutionStateStrategy keeps each call: two calls while detached queue two commands,
        // and the next view to attach runs showCartEmpty twice before both are removed.
        SuccessUpdateDeliveryInfoCommand command = new SuccessUpdateDeliveryInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.showCartEmpty();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProductInfo(SealedResult error) {
        // The SealedResult is queued once and delivered once, so a view that attaches after
        // delivery does not show it again.
        ShowInputErrorCommand command = new ShowInputErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.showProductInfo(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBonus(Region locale) {
        // Only the newest region is kept under the initLocaleApp tag, so a recreated view receives
        // showBonus with the last value passed.
        InitLocaleAppCommand command = new InitLocaleAppCommand(locale);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.showBonus(locale);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideCart() {
        // Queued until delivered: if no view is attached at the call, hideCart runs on the next
        // attach instead of being lost.
        ClearStateCommand command = new ClearStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.hideCart();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // The varargs array is passed on and stored as the same array object.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (CartView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replay calls apply, so a view attaching after showProductInfo was issued still gets this
     * stored SealedResult.
     */
    public class ShowInputErrorCommand extends ViewCommand<CartView> {
        public final SealedResult error;

        ShowInputErrorCommand(SealedResult error) {
            super("showInputError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showProductInfo(this.error);
        }
    }

    public class InitLocaleAppCommand extends ViewCommand<CartView> {
        public final Region locale;

        InitLocaleAppCommand(Region locale) {
            super("initLocaleApp", AddToEndSingleStrategy.class);
            this.locale = locale;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showBonus(this.locale);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<CartView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * Carries no arguments; its one-execution queuing alone decides when hideCart runs.
     */
    public class ClearStateCommand extends ViewCommand<CartView> {
        ClearStateCommand() {
            super("clearState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.hideCart();
        }
    }

    public class SuccessUpdateDeliveryInfoCommand extends ViewCommand<CartView> {
        SuccessUpdateDeliveryInfoCommand() {
            super("successUpdateDeliveryInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showCartEmpty();
        }
    }

    /**
     * The Address reference is kept as passed and reused on every replay until a newer command
     * with the same tag replaces it.
     */
    public class UpdateAddressesInfoCommand extends ViewCommand<CartView> {
        public final Address address;

        UpdateAddressesInfoCommand(Address address) {
            super("updateAddressesInfo", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showCatalog(this.address);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CartView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * Skip-strategy commands like this one are never stored, so replay does not use their apply.
     */
    public class ShowMessageCommand extends ViewCommand<CartView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<CartView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showErrorRes(this.resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<CartView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showMessageFormatted(this.resId, this.formatArgs);
        }
    }
}
