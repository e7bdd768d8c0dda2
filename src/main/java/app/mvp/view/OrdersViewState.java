/*
 * Relays HistoryView calls from a presenter to the attached views, while keeping a replayable
 * state for views that attach later. The order list and the three boolean flags are stored with
 * AddToEndSingleStrategy, one newest command per class. The five error and message calls use
 * SkipStrategy and are never stored. Each method runs beforeApply, calls every attached view, then
 * runs afterApply; with no view attached it stops after beforeApply.
 */
package app.mvp.view;

import java.util.List;

import app.delivery.Order;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

// Moxy view state: each call is recorded as a command by its strategy and forwarded to the attached views.
public class OrdersViewState extends MvpViewState<HistoryView> implements HistoryView {

    /**
     * Uses SkipStrategy, so an error raised with no view attached is never shown.
     */
    @Override
    public void showError(Throwable error) {
        ShowThrowErrorCommand showThrowErrorCommand = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(showThrowErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showThrowErrorCommand);
    }

    /**
     * Stored as ShowConnectionErrorCommand, and restore replays only the newest value.
     */
    @Override
    public void showLoading(boolean value) {
        ShowConnectionErrorCommand showConnectionErrorCommand = new ShowConnectionErrorCommand(value);
        viewCommands.beforeApply(showConnectionErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showLoading(value);
        }

        viewCommands.afterApply(showConnectionErrorCommand);
    }

    /**
     * Recorded as ShowPaginationProgressCommand, so a later call replaces the stored flag.
     */
    @Override
    public void setHistoryVisible(boolean value) {
        ShowPaginationProgressCommand showPaginationProgressCommand = new ShowPaginationProgressCommand(value);
        viewCommands.beforeApply(showPaginationProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.setHistoryVisible(value);
        }

        viewCommands.afterApply(showPaginationProgressCommand);
    }

    /**
     * Recorded as AddScrollListenerCommand, with only the newest flag kept. setHistoryVisible uses
     * another class, so both flags are restored.
     */
    @Override
    public void setHistoryLoading(boolean add) {
        AddScrollListenerCommand addScrollListenerCommand = new AddScrollListenerCommand(add);
        viewCommands.beforeApply(addScrollListenerCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.setHistoryLoading(add);
        }

        viewCommands.afterApply(addScrollListenerCommand);
    }

    /**
     * Only the newest list is kept. After showHistory(A) and then showHistory(B), a view attaching
     * later receives B alone.
     */
    @Override
    public void showHistory(List<Order> orders) {
        ShowOrdersCommand showOrdersCommand = new ShowOrdersCommand(orders);
        // This has to run before the view check, so the list is kept even while no view is
        // attached.
        viewCommands.beforeApply(showOrdersCommand);

        // With no view attached, the method returns before afterApply. The stored list is applied
        // on restore.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same List object.
        for (HistoryView view : views) {
            view.showHistory(orders);
        }

        viewCommands.afterApply(showOrdersCommand);
    }

    /**
     * Carries no data and is not stored.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand showDefaultErrorCommand = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(showDefaultErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(showDefaultErrorCommand);
    }

    /**
     * Delivered only to the views present now.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand showErrorResCommand = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(showErrorResCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(showErrorResCommand);
    }

    /**
     * formatArgs reaches each view as the same array object.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand showMessageFormattedCommand = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(showMessageFormattedCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(showMessageFormattedCommand);
    }

    public class ShowThrowErrorCommand extends ViewCommand<HistoryView> {
        public final Throwable error;

        /**
         * The constructor parameter val becomes the error field that apply replays.
         */
        ShowThrowErrorCommand(Throwable val) {
            super("showThrowError", SkipStrategy.class);
            this.error = val;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowOrdersCommand extends ViewCommand<HistoryView> {
        /**
         * Holds the list reference, so a restored view gets that same object.
         */
        public final List<Order> orders;

        ShowOrdersCommand(List<Order> orders) {
            super("showOrders", AddToEndSingleStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showHistory(this.orders);
        }
    }

    public class ShowConnectionErrorCommand extends ViewCommand<HistoryView> {
        public final boolean value;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showLoading(this.value);
        }
    }

    public class ShowPaginationProgressCommand extends ViewCommand<HistoryView> {
        public final boolean visible;

        ShowPaginationProgressCommand(boolean visible) {
            super("showPaginationProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.setHistoryVisible(this.visible);
        }
    }

    public class AddScrollListenerCommand extends ViewCommand<HistoryView> {
        public final boolean add;

        /**
         * val is stored as add and passed back to setHistoryLoading.
         */
        AddScrollListenerCommand(boolean val) {
            super("addScrollListener", AddToEndSingleStrategy.class);
            this.add = val;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.setHistoryLoading(this.add);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<HistoryView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<HistoryView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<HistoryView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showErrorRes(this.resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<HistoryView> {
        public final int resId;
        /**
         * The array is kept as passed and handed back unchanged by apply.
         */
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showMessageFormatted(this.resId, this.formatArgs);
        }
    }
}
