/*
 * Queues and forwards CouponView calls through Moxy's MvpViewState so that a CouponView attaching
 * later can be brought up to date. Each interface method wraps its arguments in a nested
 * ViewCommand and passes it to viewCommands.beforeApply, where the command's strategy decides
 * whether it is kept. It then calls the same method on every attached view and finally calls
 * afterApply. When no view is attached the method stops after beforeApply, and whatever the
 * strategy queued is replayed through the command's apply on the next attach. Overlay state and
 * the coupon list keep their latest value, selectCoupon is delivered once, and errors and messages
 * are never kept.
 */
package app.mvp.view;

import java.util.List;

import app.delivery.Address;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AddressesViewState2 extends MvpViewState<CouponView> implements CouponView {

    @Override
    public void showError(Throwable throwable) {
        // The command is built and handed to beforeApply before the no-view check so that its
        // strategy sees every call, even one that no view receives. ShowThrowErrorCommand uses
        // SkipStrategy, so nothing is queued and an error raised while detached is dropped.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        // Attached views are called directly with the original arguments rather than through
        // command.apply; the command object only matters for a later replay.
        for (CouponView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void selectCoupon(int position) {
        RemoveAddressErrorCommand command = new RemoveAddressErrorCommand(position);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, and afterApply is where OneExecutionStateStrategy
        // removes the command. That keeps a selection made while detached waiting for the next
        // view, so selectCoupon(3) becomes exactly one selectCoupon(3) when a view attaches.
        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.selectCoupon(position);
        }
        viewCommands.afterApply(command);
    }

    public class ShowThrowErrorCommand extends ViewCommand<CouponView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Replays selectCoupon with the stored position. Once it has run it is removed, so a view that
     * detaches and re-attaches afterwards is not told to select again.
     */
    public class RemoveAddressErrorCommand extends ViewCommand<CouponView> {
        public final int position;

        RemoveAddressErrorCommand(int position) {
            super("removeAddressError", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.selectCoupon(position);
        }
    }


    @Override
    public void showOverlay(boolean show) {
        // With AddToEndSingleStrategy a newer ShowLoadingCommand replaces the queued one.
        // showOverlay(true) then showOverlay(false) while detached leaves only the false command,
        // so the next view gets a single showOverlay(false).
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.showOverlay(show);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCoupons(List<Address> coupons, Integer position) {
        // The command keeps the list reference passed in, not a copy, so a replay delivers
        // whatever the list holds at replay time. The boxed position is passed through unchanged,
        // null included.
        ShowAddressesCommand command = new ShowAddressesCommand(coupons, position);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.showCoupons(coupons, position);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<CouponView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showOverlay(loading);
        }
    }

    /**
     * Stays queued after running, so every later attach receives the coupon list again until
     * another showCoupons call replaces it.
     */
    public class ShowAddressesCommand extends ViewCommand<CouponView> {
        public final List<Address> addresses;
        public final Integer updatePosition;

        ShowAddressesCommand(List<Address> addresses, Integer updatePosition) {
            super("showAddresses", AddToEndSingleStrategy.class);
            this.addresses = addresses;
            this.updatePosition = updatePosition;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showCoupons(addresses, updatePosition);
        }
    }

    /**
     * showDefaultError, showMessage, showErrorRes and showMessageFormatted all go through
     * SkipStrategy commands, so they reach only views attached at call time and are never
     * replayed.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CouponView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<CouponView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.showErrorRes(resId);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorResCommand extends ViewCommand<CouponView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageFormattedCommand extends ViewCommand<CouponView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
