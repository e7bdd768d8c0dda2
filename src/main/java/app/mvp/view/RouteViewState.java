/*
 * Records ProfileView calls as Moxy commands so a view that attaches later can be rebuilt, and
 * forwards each call to all attached views. Every method follows the same order: build the
 * command, call beforeApply, return when no view is attached, call each view, then call
 * afterApply. Display state such as the route, the basket line, the name and the boolean flags
 * uses AddToEndSingleStrategy. showProfileLoading and showOrderItems use OneExecutionStateStrategy
 * and run once, while errors and messages use SkipStrategy and are never kept.
 */
package app.mvp.view;

import app.delivery.CartItem;
import app.delivery.CourierRoute;
import app.delivery.OsmRoute;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class RouteViewState extends MvpViewState<ProfileView> implements ProfileView {

    /**
     * Replays setEditable with the stored flag, so a reattached view gets the last editable state.
     */
    public class ShowLostPopUpCommand extends ViewCommand<ProfileView> {

        public final boolean value;

        ShowLostPopUpCommand(boolean value) {
            super("showLostPopUp", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setEditable(value);
        }
    }

    @Override
    public void setEditable(boolean state) {
        ShowLostPopUpCommand command = new ShowLostPopUpCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.setEditable(state);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Holds all four showOrderDiff arguments. The constructor parameter plan fills planRoute, and
     * apply passes them back in the original order.
     */
    public class ShowRouteCommand extends ViewCommand<ProfileView> {

        public final OsmRoute route;
        public final OsmRoute planRoute;
        public final List<OsmRoute.Point2> orders;
        public final CourierRoute.RoutingType type;

        ShowRouteCommand(OsmRoute route, OsmRoute plan, List<OsmRoute.Point2> orders, CourierRoute.RoutingType type) {
            // Under AddToEndSingleStrategy a newer showOrderDiff call replaces the queued one, so
            // a reattached view draws only the latest route, plan and orders.
            super("showRoute", AddToEndSingleStrategy.class);
            this.route = route;
            this.planRoute = plan;
            // The orders list is kept by reference, so later changes to it by the caller appear in
            // a replay.
            this.orders = orders;
            this.type = type;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showOrderDiff(route, planRoute, orders, type);
        }
    }

    @Override
    public void showOrderDiff(OsmRoute route, OsmRoute planRoute, List<OsmRoute.Point2> orders, CourierRoute.RoutingType type) {
        ShowRouteCommand command = new ShowRouteCommand(route, planRoute, orders, type);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showOrderDiff(route, planRoute, orders, type);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Replays showProfileLoading. Because of OneExecutionStateStrategy, it reaches views once and
     * is then removed from the queue.
     */
    public class ExitCommand extends ViewCommand<ProfileView> {

        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showProfileLoading();
        }
    }

    @Override
    public void showProfileLoading() {
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);

        // If this is called while detached, the command waits and runs on the next attach, then
        // afterApply is reached on that run.
        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showProfileLoading();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Replays showOverlay with the last flag passed in.
     */
    public class ShowLoadingCommand extends ViewCommand<ProfileView> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showOverlay(value);
        }
    }

    @Override
    public void showOverlay(boolean b) {
        ShowLoadingCommand command = new ShowLoadingCommand(b);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showOverlay(b);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The showBasketLine parameter point2 is stored as point, and both values are given back
     * together on replay.
     */
    public class ShowCafeOnMapCommand extends ViewCommand<ProfileView> {

        public final CourierRoute.RoutingType type;
        public final OsmRoute.Point2 point;

        ShowCafeOnMapCommand(CourierRoute.RoutingType type, OsmRoute.Point2 point) {
            super("showCafeOnMap", AddToEndSingleStrategy.class);
            this.type = type;
            this.point = point;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showBasketLine(type, point);
        }
    }

    @Override
    public void showBasketLine(CourierRoute.RoutingType type, OsmRoute.Point2 point2) {
        ShowCafeOnMapCommand command = new ShowCafeOnMapCommand(type, point2);
        viewCommands.beforeApply(command);
        // beforeApply has already queued the command, so returning here still keeps it for a later
        // view.
        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showBasketLine(type, point2);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Despite its name, replays setNotificationsEnabled, and the field visible holds the enabled
     * argument.
     */
    public class ShowMapCommand extends ViewCommand<ProfileView> {

        public final boolean visible;

        ShowMapCommand(boolean visible) {
            super("showMap", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setNotificationsEnabled(visible);
        }
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        ShowMapCommand command = new ShowMapCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.setNotificationsEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Holds the string passed to showName in a field named deliveryType and replays showName with
     * it.
     */
    public class RenderToolbarTitleCommand extends ViewCommand<ProfileView> {

        public final String deliveryType;

        RenderToolbarTitleCommand(String deliveryType) {
            super("renderToolbarTitle", AddToEndSingleStrategy.class);
            this.deliveryType = deliveryType;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showName(deliveryType);
        }
    }

    @Override
    public void showName(String deliveryType) {
        RenderToolbarTitleCommand command = new RenderToolbarTitleCommand(deliveryType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showName(deliveryType);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ProfileView> {

        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            // SkipStrategy never queues this command, so an error sent while detached is not shown
            // later.
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        // With no view, the error is dropped here.
        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ProfileView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ProfileView> {

        public final String message;

        ShowMessageCommand(String message) {
            // Messages use SkipStrategy as well and reach only the views attached at call time.
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorResCommand extends ViewCommand<ProfileView> {

        public final int resId;

        ShowErrorResCommand(int resId) {
            // The resource id goes straight to each attached view and is not queued.
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessageFormattedCommand extends ViewCommand<ProfileView> {

        public final int resId;
        /**
         * Keeps the varargs array itself, which is empty when no format arguments were passed.
         */
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }

    public class ShowOrderItemsCommand extends ViewCommand<ProfileView> {

        public final List<CartItem> item;

        ShowOrderItemsCommand(List<CartItem> item) {
            // OneExecutionStateStrategy keeps the items until they have been applied to a view
            // once, and then removes them.
            super("showOrderItems", OneExecutionStateStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showOrderItems(item);
        }
    }

    @Override
    public void showOrderItems(List<CartItem> item) {
        ShowOrderItemsCommand command = new ShowOrderItemsCommand(item);
        viewCommands.beforeApply(command);

        // While detached, the list stays queued by reference and is delivered to the first view
        // that attaches.
        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showOrderItems(item);
        }

        // This afterApply removes the one-execution command, so later attaches do not receive the
        // items again.
        viewCommands.afterApply(command);
    }
}
