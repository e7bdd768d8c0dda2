package app.mvp.view;

import java.util.List;

import app.delivery.Order;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

// Moxy view state: each call is recorded as a command by its strategy and forwarded to the attached views.
public class OrdersViewState extends MvpViewState<HistoryView> implements HistoryView {

    @Override
    public void showThrowError(Throwable error) {
        ShowThrowErrorCommand showThrowErrorCommand = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(showThrowErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showThrowError(error);
        }

        viewCommands.afterApply(showThrowErrorCommand);
    }

    @Override
    public void showConnectionError(boolean value) {
        ShowConnectionErrorCommand showConnectionErrorCommand = new ShowConnectionErrorCommand(value);
        viewCommands.beforeApply(showConnectionErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showConnectionError(value);
        }

        viewCommands.afterApply(showConnectionErrorCommand);
    }

    @Override
    public void showPaginationProgress(boolean value) {
        ShowPaginationProgressCommand showPaginationProgressCommand = new ShowPaginationProgressCommand(value);
        viewCommands.beforeApply(showPaginationProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showPaginationProgress(value);
        }

        viewCommands.afterApply(showPaginationProgressCommand);
    }

    @Override
    public void addScrollListener(boolean add) {
        AddScrollListenerCommand addScrollListenerCommand = new AddScrollListenerCommand(add);
        viewCommands.beforeApply(addScrollListenerCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.addScrollListener(add);
        }

        viewCommands.afterApply(addScrollListenerCommand);
    }

    @Override
    public void showOrders(List<Order> orders) {
        ShowOrdersCommand showOrdersCommand = new ShowOrdersCommand(orders);
        viewCommands.beforeApply(showOrdersCommand);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showOrders(orders);
        }

        viewCommands.afterApply(showOrdersCommand);
    }

    public class ShowThrowErrorCommand extends ViewCommand<HistoryView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable val) {
            super("showThrowError", SkipStrategy.class);
            this.error = val;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showThrowError(this.error);
        }
    }

    public class ShowOrdersCommand extends ViewCommand<HistoryView> {
        public final List<Order> orders;

        ShowOrdersCommand(List<Order> orders) {
            super("showOrders", AddToEndSingleStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showOrders(this.orders);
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
            mvpView.showConnectionError(this.value);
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
            mvpView.showPaginationProgress(this.visible);
        }
    }

    public class AddScrollListenerCommand extends ViewCommand<HistoryView> {
        public final boolean add;

        AddScrollListenerCommand(boolean val) {
            super("addScrollListener", AddToEndSingleStrategy.class);
            this.add = val;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.addScrollListener(this.add);
        }
    }
}
