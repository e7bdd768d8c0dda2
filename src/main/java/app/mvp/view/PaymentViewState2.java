/*
 * Records and forwards OrderView2 calls through Moxy's MvpViewState so that an OrderView2 attached
 * later can be brought up to date. Each method wraps its arguments in a nested ViewCommand and
 * gives it to viewCommands.beforeApply, whose strategy queues or ignores it. It then invokes the
 * same method on all attached views and ends with afterApply, or returns right after beforeApply
 * when no view is attached. showPhone, showCode and showCount use OneExecutionStateStrategy and
 * are delivered once. showOffers and showOverlay keep their latest value, and error and message
 * calls use SkipStrategy and are never replayed.
 */
package app.mvp.view;

import java.util.List;

import app.delivery.PaymentType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentViewState2 extends MvpViewState<OrderView2> implements OrderView2 {
    /**
     * With no view attached the NavigateToGooglePaymentCommand stays queued, because the early
     * return skips afterApply, which is where OneExecutionStateStrategy removes it. The next view
     * then gets showPhone(request) once.
     */
    @Override
    public void showPhone(String request) {
        NavigateToGooglePaymentCommand command = new NavigateToGooglePaymentCommand(request);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OrderView2 view : views) {
            view.showPhone(request);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OrderView2 view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The list and current type are stored by reference. A second showOffers call replaces the
     * queued UpdatePaymentTypesCommand and moves it to the end of the queue, so a restored view
     * gets only the newest list and type.
     */
    @Override
    public void showOffers(List<PaymentType> data, PaymentType paymentType) {
        UpdatePaymentTypesCommand command = new UpdatePaymentTypesCommand(data, paymentType);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OrderView2 view : views) {
            view.showOffers(data, paymentType);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCode(String request) {
        NavigateToPaymentCommand command = new NavigateToPaymentCommand(request);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OrderView2 view : views) {
            view.showCode(request);
        }
        viewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy appends without replacing. showCount(5) then showCount(7) while
     * detached queues both, and the next view receives showCount(5) and then showCount(7), each
     * once.
     */
    @Override
    public void showCount(int amount) {
        NavigateToReceiptCommand command = new NavigateToReceiptCommand(amount);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OrderView2 view : views) {
            view.showCount(amount);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the most recent overlay flag survives in the queue, so a view attached after
     * showOverlay(true) and showOverlay(false) is told false only.
     */
    @Override
    public void showOverlay(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OrderView2 view : views) {
            view.showOverlay(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * showDefaultError carries no arguments, and with SkipStrategy it has no effect when no view
     * is attached.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OrderView2 view : views) {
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

        for (OrderView2 view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * showErrorRes and showMessageFormatted pass through Skip commands, so a resource id sent
     * while detached is lost.
     */
    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (OrderView2 view : views) {
            view.showErrorRes(resId);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        // Each attached view receives the same formatArgs array instance.
        for (OrderView2 view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * request is handed back to showPhone unchanged on replay; null passes through like any other
     * value.
     */
    public class NavigateToGooglePaymentCommand extends ViewCommand<OrderView2> {
        public final String request;

        NavigateToGooglePaymentCommand(String request) {
            super("navigateToGooglePayment", OneExecutionStateStrategy.class);
            this.request = request;
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showPhone(request);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<OrderView2> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class UpdatePaymentTypesCommand extends ViewCommand<OrderView2> {
        public final List<PaymentType> types;
        public final PaymentType currentType;

        UpdatePaymentTypesCommand(List<PaymentType> types, PaymentType currentType) {
            super("updatePaymentTypes", AddToEndSingleStrategy.class);
            this.types = types;
            this.currentType = currentType;
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showOffers(types, currentType);
        }
    }

    /**
     * The stored url goes to showCode on replay; once applied, the command is removed, so
     * re-attaching does not repeat it.
     */
    public class NavigateToPaymentCommand extends ViewCommand<OrderView2> {
        public final String url;

        NavigateToPaymentCommand(String url) {
            super("navigateToPayment", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showCode(url);
        }
    }

    /**
     * orderId holds the int passed as amount and is replayed to showCount.
     */
    public class NavigateToReceiptCommand extends ViewCommand<OrderView2> {
        public final int orderId;

        NavigateToReceiptCommand(int orderId) {
            super("navigateToReceipt", OneExecutionStateStrategy.class);
            this.orderId = orderId;
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showCount(orderId);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OrderView2> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showOverlay(loading);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<OrderView2> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<OrderView2> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<OrderView2> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<OrderView2> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(OrderView2 mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
