package app.mvp.view;

import app.delivery.CourierRoute;
import app.delivery.OsmRoute;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Queues ProfileView calls for replay on attach. Every method keeps the same order: build the
 * command, let the strategy queue it, return if there is no view, call each view, then let the
 * strategy prune.
 */
public class RouteViewState extends MvpViewState<ProfileView> implements ProfileView {

    /**
     * Whatever the name and tag say, this command replays setEditable.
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
     * Keeps all four arguments as passed. Replay hands the same references back, so a list changed
     * after the call is shown changed. Only the latest route command stays queued.
     */
    public class ShowRouteCommand extends ViewCommand<ProfileView> {

        public final OsmRoute route;
        public final OsmRoute planRoute;
        public final List<OsmRoute.Point2> orders;
        public final CourierRoute.RoutingType type;

        ShowRouteCommand(OsmRoute route, OsmRoute plan, List<OsmRoute.Point2> orders, CourierRoute.RoutingType type) {
            super("showRoute", AddToEndSingleStrategy.class);
            this.route = route;
            this.planRoute = plan;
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
     * One-shot. It is replayed once on the next attach if no view was attached, then removed, so
     * later reattaches do not call showProfileLoading again.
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

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showProfileLoading();
        }

        viewCommands.afterApply(command);
    }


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
     * Only the latest type and point pair is kept. A second call replaces the first in the queue
     * rather than adding to it.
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
        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showBasketLine(type, point2);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The field is named visible but carries the enabled flag of setNotificationsEnabled.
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


    public class RenderToolbarTitleCommand extends ViewCommand<ProfileView> {

        /**
         * Passed through unchanged, null included. Nothing here checks it.
         */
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
}
