/*
 * Sits between a presenter and the attached ShopView screens, forwarding eleven interface methods
 * to them and keeping some of them for replay. Each method creates a command with its arguments
 * and calls viewCommands.beforeApply. It returns if no view is attached; otherwise it invokes the
 * same ShopView method on every view and then calls afterApply. setShopOpen, showShops,
 * showInvoice, showOverlay, showSegment and showShopCount use AddToEndSingleStrategy, so the last
 * value of each is restored on attach. The five error and message methods use SkipStrategy and are
 * dropped when no view is present, and the apply bodies map each command back to its interface
 * method.
 */
package app.mvp.view;

import java.util.List;

import app.delivery.Order;
import app.delivery.User;
import app.settings.Settings;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class MainViewState extends MvpViewState<ShopView> implements ShopView {
    @Override
    public void showError(Throwable e) {
        // SkipStrategy: the Throwable reaches only views attached now and is not replayed later.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        viewCommands.beforeApply(command);

        // Returning here also skips afterApply; storing commands stay queued for the next attach.
        if (hasNotView()) return;

        for (ShopView view : views)
            view.showError(e);

        viewCommands.afterApply(command);
    }

    @Override
    public void setShopOpen(boolean visibility) {
        // The flag is stored as ShowUnreadMessagesCommand.visible and replayed through
        // setShopOpen. A later call replaces it, so setShopOpen(true) then setShopOpen(false)
        // while detached restores false.
        ShowUnreadMessagesCommand command = new ShowUnreadMessagesCommand(visibility);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.setShopOpen(visibility);

        viewCommands.afterApply(command);
    }

    @Override
    public void showShops(List<Order> currentOrders) {
        // The list is kept by reference; replay gives an attaching view the same List object last
        // passed to showShops.
        RenderOrdersCommand command = new RenderOrdersCommand(currentOrders);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.showShops(currentOrders);

        viewCommands.afterApply(command);
    }

    @Override
    public void showInvoice(User user) {
        // Only the most recent User passed here is kept for replay.
        ShowUserDataCommand command = new ShowUserDataCommand(user);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.showInvoice(user);

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean value) {
        // Stored as ShowLoadingCommand.loading. Example: showOverlay(true) followed by
        // showOverlay(false) with no view attached queues just the false command.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.showOverlay(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void showSegment(Settings settings, User user) {
        // Settings and User are stored together in one command so they are restored as a pair,
        // never one without the other.
        ShowBonusProgramCommand command = new ShowBonusProgramCommand(settings, user);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.showSegment(settings, user);

        viewCommands.afterApply(command);
    }

    @Override
    public void showShopCount(int count) {
        // The count is stored and replayed as given; zero or negative values pass through because
        // nothing here checks the range.
        ShowDepartmentsCommand command = new ShowDepartmentsCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.showShopCount(count);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // Unlike the stored commands above, showMessage uses SkipStrategy, so a message posted
        // while no view is attached is lost rather than queued.
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.showMessage(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ShopView view : views)
            view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }

    /**
     * Queued command whose apply maps the loading flag back onto showOverlay.
     */
    public class ShowLoadingCommand extends ViewCommand<ShopView> {
        public final boolean loading;

        ShowLoadingCommand(final boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = value;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showOverlay(loading);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<ShopView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Queued command whose apply maps visible back onto setShopOpen during restore.
     */
    public class ShowUnreadMessagesCommand extends ViewCommand<ShopView> {
        public final boolean visible;

        ShowUnreadMessagesCommand(boolean visibility) {
            super("showUnreadMessages", AddToEndSingleStrategy.class);
            this.visible = visibility;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.setShopOpen(visible);
        }
    }

    /**
     * Queued command that replays showSegment with the stored Settings and User.
     */
    public class ShowBonusProgramCommand extends ViewCommand<ShopView> {
        public final Settings settings;
        public final User user;

        ShowBonusProgramCommand(Settings settings, User user) {
            super("showBonusProgram", AddToEndSingleStrategy.class);
            this.settings = settings;
            this.user = user;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showSegment(settings, user);
        }
    }

    /**
     * Queued command that replays showShopCount with the stored int.
     */
    public class ShowDepartmentsCommand extends ViewCommand<ShopView> {
        public final int count;

        ShowDepartmentsCommand(int count) {
            super("showDepartments", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showShopCount(count);
        }
    }

    /**
     * Queued command whose apply passes the stored list to showShops.
     */
    public class RenderOrdersCommand extends ViewCommand<ShopView> {
        public final List<Order> orders;

        RenderOrdersCommand(List<Order> currentOrders) {
            super("renderOrders", AddToEndSingleStrategy.class);
            this.orders = currentOrders;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showShops(orders);
        }
    }

    /**
     * Queued command whose apply passes the stored User to showInvoice.
     */
    public class ShowUserDataCommand extends ViewCommand<ShopView> {
        public final User user;

        ShowUserDataCommand(final User user) {
            super("showUserData", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showInvoice(user);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ShopView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<ShopView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<ShopView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * Keeps resId and the varargs array as passed and forwards them unchanged to
     * showMessageFormatted.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<ShopView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ShopView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
