package app.mvp.view;

import java.util.List;

import app.delivery.Address;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Records every CouponView call as a command so that views attaching later get the current state.
 * Each method keeps one order: beforeApply lets the command's strategy update the queue, the loop
 * delivers the call to the attached views, and afterApply runs only after delivery.
 */
public class AddressesViewState2 extends MvpViewState<CouponView> implements CouponView {

    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        // With no view attached, returning here skips afterApply, so anything beforeApply queued
        // waits for the next attach.
        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy: a removal issued while no view is attached stays queued, runs
     * once on the next attach, and is then dropped.
     */
    @Override
    public void removeAddressError(int position) {
        RemoveAddressErrorCommand command = new RemoveAddressErrorCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.removeAddressError(position);
        }
        viewCommands.afterApply(command);
    }

    public class ShowThrowErrorCommand extends ViewCommand<CouponView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            // SkipStrategy queues nothing, so an error raised while no view is attached is never
            // shown.
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class RemoveAddressErrorCommand extends ViewCommand<CouponView> {
        public final int position;

        RemoveAddressErrorCommand(int position) {
            super("removeAddressError", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(CouponView mvpView) {
            mvpView.removeAddressError(position);
        }
    }


    @Override
    public void showOverlay(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (CouponView view : views) {
            view.showOverlay(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the latest list is kept; a new call replaces the earlier command of this class. The
     * list is held by reference, so later changes to it appear on replay. position is boxed and
     * forwarded as it is, null included.
     */
    @Override
    public void showCoupons(List<Address> coupons, Integer position) {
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
}
