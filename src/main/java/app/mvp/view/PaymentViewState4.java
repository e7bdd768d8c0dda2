/*
 * Carries FilterView2 calls to attached views and keeps in Moxy's queue the ones that must survive
 * a view being detached. Every method builds the matching ViewCommand, lets its strategy edit the
 * queue in beforeApply, forwards the call to each attached view and then calls afterApply, which
 * is skipped when no view is attached. The payment list and overlay state keep only their latest
 * value, showPriceFilter runs once per call, and the error and message calls reach only views
 * attached at the time.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.PaymentType;
import app.catalog.PaymentTypeModel;
import app.delivery.OrderType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentViewState4 extends MvpViewState<FilterView2> implements FilterView2 {

    /**
     * Holds both lists as given; under AddToEndSingleStrategy only the latest pair stays queued,
     * so a re-attached view gets showPromos once with the newest paymentItems and indexUpdate, not
     * every update in between.
     */
    public class UpdatePaymentTypesCommand extends ViewCommand<FilterView2> {
        public final List<? extends PaymentType> paymentItems;
        public final List<Integer> indexUpdate;

        UpdatePaymentTypesCommand(List<? extends PaymentType> paymentItems, List<Integer> indexUpdate) {
            super("updatePaymentTypes", AddToEndSingleStrategy.class);
            this.paymentItems = paymentItems;
            this.indexUpdate = indexUpdate;
        }

        @Override
        public void apply(FilterView2 mvpView) {
            mvpView.showPromos(paymentItems, indexUpdate);
        }
    }

    /**
     * The queue is updated before the view check, so the newest list is kept even while no view is
     * attached.
     */
    @Override
    public void showPromos(List<? extends PaymentType> paymentItems, List<Integer> indexUpdate) {
        UpdatePaymentTypesCommand command = new UpdatePaymentTypesCommand(paymentItems, indexUpdate);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (FilterView2 view : views) {
            view.showPromos(paymentItems, indexUpdate);
        }

        viewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy keeps this command only until it runs: a call made while detached
     * waits for the next attach, and a call that reaches a view is removed in afterApply so it is
     * not replayed on a later attach.
     */
    public class SubmitCommand extends ViewCommand<FilterView2> {
        public final PaymentTypeModel paymentType;
        public final OrderType.DeliveryType deliveryType;

        SubmitCommand(PaymentTypeModel paymentType, OrderType.DeliveryType deliveryType) {
            super("submit", OneExecutionStateStrategy.class);
            this.paymentType = paymentType;
            this.deliveryType = deliveryType;
        }

        @Override
        public void apply(FilterView2 mvpView) {
            mvpView.showPriceFilter(paymentType, deliveryType);
        }
    }

    @Override
    public void showPriceFilter(PaymentTypeModel paymentType, OrderType.DeliveryType deliveryType) {
        SubmitCommand command = new SubmitCommand(paymentType, deliveryType);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which is what leaves the command pending for the next
        // view.
        if (hasNotView())
            return;

        for (FilterView2 view : views) {
            view.showPriceFilter(paymentType, deliveryType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Example: showOverlay(true) while detached, then showOverlay(false), leaves one command
     * holding false, so the next view is not left with the overlay on.
     */
    public class ShowPaymentLoadingCommand extends ViewCommand<FilterView2> {
        public final boolean isLoading;

        ShowPaymentLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(FilterView2 mvpView) {
            mvpView.showOverlay(isLoading);
        }
    }

    @Override
    public void showOverlay(boolean isLoading) {
        ShowPaymentLoadingCommand command = new ShowPaymentLoadingCommand(isLoading);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (FilterView2 view : views) {
            view.showOverlay(isLoading);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy: the throwable goes only to views attached now and is never replayed.
     */
    public class ShowPaymentThrowErrorCommand extends ViewCommand<FilterView2> {
        public final Throwable throwable;

        ShowPaymentThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(FilterView2 mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowPaymentThrowErrorCommand command = new ShowPaymentThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (FilterView2 view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<FilterView2> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(FilterView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * No arguments, so there is nothing to record beyond the fact of the call, and SkipStrategy
     * records not even that.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (FilterView2 view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showMessage delivers the raw string to attached views only; a message sent while no view is
     * attached is dropped.
     */
    public class ShowMessageCommand extends ViewCommand<FilterView2> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FilterView2 mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (FilterView2 view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * resId is passed unchanged to showErrorRes; with no attached view the call has no effect at
     * all.
     */
    public class ShowErrorResCommand extends ViewCommand<FilterView2> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(FilterView2 mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (FilterView2 view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept only for the direct call; SkipStrategy stores nothing, so resId and formatArgs are not
     * available to a view that attaches later.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<FilterView2> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(FilterView2 mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    /**
     * Each view receives the same formatArgs array; a call with no format arguments passes an
     * empty array, not null.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (FilterView2 view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }
}
