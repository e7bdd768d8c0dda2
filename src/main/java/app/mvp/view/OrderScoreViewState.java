/*
 * Forwards PaymentView calls from a presenter to every attached view and records them in Moxy's
 * command queue according to each command's strategy. Each method wraps its arguments in a command
 * and runs beforeApply. It stops if no view is attached; otherwise it calls the view method on
 * each view and then calls afterApply. showShipmentDetails, showWindows and showTags keep their
 * latest arguments with AddToEndSingleStrategy. showPaymentStep uses OneExecutionStateStrategy, so
 * it is delivered once, either to the views attached now or to the next view that attaches, and
 * the remaining error and message methods use SkipStrategy and are discarded when no view is
 * attached.
 */
package app.mvp.view;

import java.util.List;

import app.adapters.DishScoreItem;
import app.delivery.Order;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OrderScoreViewState extends MvpViewState<PaymentView> implements PaymentView {
    @Override
    public void showShipmentDetails(Order order) {
        // Replaces any earlier stored order, so an attaching view sees only the last Order passed
        // here.
        SetOrderCommand command = new SetOrderCommand(order);
        viewCommands.beforeApply(command);

        // While detached the order stays queued and afterApply is skipped until a view attaches.
        if (hasNotView()) return;

        for (PaymentView view : views)
            view.showShipmentDetails(order);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views)
            view.showMessage(error);

        viewCommands.afterApply(command);
    }

    @Override
    public void showWindows(List<Order.OrderScoreDetail> list, Integer notifyId) {
        // The list and notifyId are stored together. A null notifyId is stored and passed on
        // unchanged, since nothing here checks it.
        SetOrderScoreListCommand command = new SetOrderScoreListCommand(list, notifyId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views)
            view.showWindows(list, notifyId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showTags(List<DishScoreItem> list, Integer notifyId) {
        // Same pairing as showWindows: the dish list and notifyId are replaced together by each
        // new call.
        SetDishScoreListCommand command = new SetDishScoreListCommand(list, notifyId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views)
            view.showTags(list, notifyId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentStep(int orderId) {
        // Example: showPaymentStep(42) while detached queues the command; the next attaching view
        // gets showPaymentStep(42) once, and the command is then removed.
        SuccessOrderScoreCommand command = new SuccessOrderScoreCommand(orderId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views)
            view.showPaymentStep(orderId);

        // afterApply drops the one-shot command once the live views have received it, so a later
        // attach does not run the payment step again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy: the Throwable reaches only currently attached views.
        ShowError1Command command = new ShowError1Command(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views)
            view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views)
            view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views)
            view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views)
            view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }

    /**
     * Replays showMessage with the stored text; SkipStrategy keeps it out of the queue.
     */
    public class ShowErrorCommand extends ViewCommand<PaymentView> {
        public final String error;

        ShowErrorCommand(final String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * One-shot command; apply re-issues showPaymentStep with the stored orderId.
     */
    public class SuccessOrderScoreCommand extends ViewCommand<PaymentView> {
        public final int orderId;

        SuccessOrderScoreCommand(final int orderId) {
            super("successOrderScore", OneExecutionStateStrategy.class);
            this.orderId = orderId;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showPaymentStep(orderId);
        }
    }

    /**
     * Queued command whose apply calls showShipmentDetails with the stored Order.
     */
    public class SetOrderCommand extends ViewCommand<PaymentView> {
        public final Order order;

        SetOrderCommand(final Order order) {
            super("setOrder", AddToEndSingleStrategy.class);
            this.order = order;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showShipmentDetails(order);
        }
    }

    /**
     * Queued command replayed through showWindows with both stored values.
     */
    public class SetOrderScoreListCommand extends ViewCommand<PaymentView> {
        public final List<Order.OrderScoreDetail> list;
        public final Integer notifyId;

        SetOrderScoreListCommand(final List<Order.OrderScoreDetail> list, Integer notifyId) {
            super("setOrderScoreList", AddToEndSingleStrategy.class);
            this.list = list;
            this.notifyId = notifyId;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showWindows(list, notifyId);
        }
    }

    /**
     * Queued command replayed through showTags with the stored list and notifyId.
     */
    public class SetDishScoreListCommand extends ViewCommand<PaymentView> {
        public final List<DishScoreItem> list;
        public final Integer notifyId;

        SetDishScoreListCommand(final List<DishScoreItem> list, Integer notifyId) {
            super("setDishScoreList", AddToEndSingleStrategy.class);
            this.list = list;
            this.notifyId = notifyId;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showTags(list, notifyId);
        }
    }

    public class ShowError1Command extends ViewCommand<PaymentView> {
        public final Throwable throwable;

        ShowError1Command(final Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<PaymentView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowErrorResCommand extends ViewCommand<PaymentView> {
        public final int resId;

        ShowErrorResCommand(final int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * Keeps resId and the formatArgs array as passed and hands them unchanged to
     * showMessageFormatted.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<PaymentView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(final int resId, final Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
