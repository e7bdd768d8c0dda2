/*
 * Acts as the Moxy view state for a CheckoutView: every method wraps its arguments in a
 * ViewCommand, passes it to viewCommands.beforeApply, calls the same method on each attached view
 * and, only when a view is attached, calls afterApply. Each command's constructor sets the
 * strategy that decides what a later view receives. AddToEndSingleStrategy screen state keeps only
 * its newest instance; OneExecutionStateStrategy commands wait until delivered once; SkipStrategy
 * errors and messages are never queued. Many command class names and tags differ from the view
 * method they replay, so the pairing is fixed by each apply body.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.DeliveryOption;
import app.delivery.OrderNotification;
import app.catalog.PaymentTypeModel;
import app.delivery.CartItem;
import app.delivery.CourierRoute;
import app.delivery.Order;
import app.delivery.OsmRoute;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OrderViewState extends MvpViewState<CheckoutView> implements CheckoutView {

    /**
     * Exit replays showProfileLoading; its tag "exit" is only the label stored with it.
     */
    public class Exit extends ViewCommand<CheckoutView> {

        Exit() {
            // OneExecutionStateStrategy: a call made while detached stays queued and runs once on
            // the next attaching view, then is dropped by afterApply.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showProfileLoading();
        }
    }

    @Override
    public void showProfileLoading() {
        Exit command = new Exit();
        // Registering the command before checking for views is what lets it survive until a view
        // attaches.
        viewCommands.beforeApply(command);

        // Skipping afterApply here is what keeps a one-shot command queued when no view is
        // attached.
        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showProfileLoading();
        }

        // afterApply removes this one-shot command once every attached view has run it.
        viewCommands.afterApply(command);
    }

    public class DisableSelfCarArrivedButton extends ViewCommand<CheckoutView> {

        DisableSelfCarArrivedButton() {
            // AddToEndSingleStrategy removes any earlier DisableSelfCarArrivedButton and appends
            // this one, so at most one copy is replayed.
            super("disableSelfCarArrivedButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showConfirm();
        }
    }

    @Override
    public void showConfirm() {
        DisableSelfCarArrivedButton command = new DisableSelfCarArrivedButton();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showConfirm();
        }

        viewCommands.afterApply(command);
    }

    public class ShowLostPopUp extends ViewCommand<CheckoutView> {
        public final boolean value;

        ShowLostPopUp(boolean value) {
            // Keeps only the latest flag: setEditable(true) followed by setEditable(false) while
            // detached replays just false.
            super("showLostPopUp", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.setEditable(value);
        }
    }

    @Override
    public void setEditable(boolean value) {
        ShowLostPopUp command = new ShowLostPopUp(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.setEditable(value);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDefaultError extends ViewCommand<CheckoutView> {

        ShowDefaultError() {
            // SkipStrategy: nothing is stored, so a default error raised while detached is never
            // shown.
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showDefaultError();
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultError command = new ShowDefaultError();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowError extends ViewCommand<CheckoutView> {
        public final String error;

        ShowError(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            // The error string goes to showMessage, matching the override below.
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowError command = new ShowError(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }

    public class CancelOrder extends ViewCommand<CheckoutView> {

        CancelOrder() {
            // Kept as queued state rather than one-shot, so showBack is replayed on each view that
            // attaches until another CancelOrder replaces it.
            super("cancelOrder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showBack();
        }
    }

    @Override
    public void showBack() {
        CancelOrder command = new CancelOrder();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showBack();
        }

        viewCommands.afterApply(command);
    }

    public class ShowRoute extends ViewCommand<CheckoutView> {
        public final OsmRoute route;
        public final OsmRoute planRoute;
        public final List<OsmRoute.Point2> orders;
        public final CourierRoute.RoutingType type;

        ShowRoute(OsmRoute route, OsmRoute planRoute, List<OsmRoute.Point2> orders, CourierRoute.RoutingType type) {
            // Both routes, the point list and the routing type travel in one command, so a
            // reattached view redraws from one consistent set rather than mixing old and new
            // parts.
            super("showRoute", AddToEndSingleStrategy.class);
            this.route = route;
            this.planRoute = planRoute;
            this.orders = orders;
            this.type = type;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showOrderDiff(route, planRoute, orders, type);
        }
    }

    @Override
    public void showOrderDiff(OsmRoute route, OsmRoute planRoute, List<OsmRoute.Point2> orders, CourierRoute.RoutingType type) {
        ShowRoute command = new ShowRoute(route, planRoute, orders, type);
        viewCommands.beforeApply(command);

        // Without views, the route still sits in the queue and is drawn on attach.
        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showOrderDiff(route, planRoute, orders, type);
        }

        viewCommands.afterApply(command);
    }

    public class RenderAdditionalProduct extends ViewCommand<CheckoutView> {
        public final List<Order.Product> products;

        RenderAdditionalProduct(List<Order.Product> products) {
            // One-shot: the product list is delivered once and then removed, so reattaching after
            // delivery does not call showSlotList again.
            super("renderAdditionalProduct", OneExecutionStateStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showSlotList(products);
        }
    }

    @Override
    public void showSlotList(List<Order.Product> products) {
        RenderAdditionalProduct command = new RenderAdditionalProduct(products);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showSlotList(products);
        }

        // For this one-shot command, afterApply drops the queued instance right after delivery.
        viewCommands.afterApply(command);
    }

    public class UpdateAmountInfo extends ViewCommand<CheckoutView> {
        /**
         * allDiscount and bonusesGained are boxed and may be null; they are stored and forwarded
         * without unboxing, so a null reaches the view as is.
         */
        public final Float allDiscount;
        public final Float bonusesGained;
        /**
         * totalAmountClean and sum are primitives, so they always hold a number.
         */
        public final float totalAmountClean;
        public final float sum;

        UpdateAmountInfo(Float allDiscount, Float bonusesGained, float totalAmountClean, float sum) {
            // Worked case: showCosts(5f, null, 100f, 95f) then showCosts(0f, null, 120f, 120f)
            // while detached leaves only the second set queued.
            super("updateAmountInfo", AddToEndSingleStrategy.class);
            this.allDiscount = allDiscount;
            this.bonusesGained = bonusesGained;
            this.totalAmountClean = totalAmountClean;
            this.sum = sum;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showCosts(allDiscount, bonusesGained, totalAmountClean, sum);
        }
    }

    @Override
    public void showCosts(Float allDiscount, Float bonusesGained, float totalAmountClean, float sum) {
        UpdateAmountInfo command = new UpdateAmountInfo(allDiscount, bonusesGained, totalAmountClean, sum);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showCosts(allDiscount, bonusesGained, totalAmountClean, sum);
        }

        // With AddToEndSingleStrategy afterApply leaves the command queued, so the costs stay
        // available for views that attach later.
        viewCommands.afterApply(command);
    }

    public class ShowStopListDialog extends ViewCommand<CheckoutView> {
        public final List<CartItem> stopList;

        ShowStopListDialog(List<CartItem> stopList) {
            // The tag differs from the class name; OneExecutionStateStrategy removes by command
            // instance, so only the instance matters here.
            super("showConfirmStopListDialog", OneExecutionStateStrategy.class);
            this.stopList = stopList;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showOrderItems(stopList);
        }
    }

    @Override
    public void showOrderItems(List<CartItem> stopList) {
        // Each call creates a new instance, so two calls while detached queue two commands that
        // run in call order on reattach.
        ShowStopListDialog command = new ShowStopListDialog(stopList);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showOrderItems(stopList);
        }

        viewCommands.afterApply(command);
    }

    public class RenderStatuses extends ViewCommand<CheckoutView> {
        public final String title;
        public final int pos;
        public final boolean isSelf;

        RenderStatuses(String title, int pos, boolean isSelf) {
            // pos and isSelf are stored with title; only the newest triple survives for replay.
            super("renderStatuses", AddToEndSingleStrategy.class);
            this.title = title;
            this.pos = pos;
            this.isSelf = isSelf;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showPayNotice(title, pos, isSelf);
        }
    }

    @Override
    public void showPayNotice(String title, int pos, boolean isSelf) {
        RenderStatuses command = new RenderStatuses(title, pos, isSelf);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showPayNotice(title, pos, isSelf);
        }

        viewCommands.afterApply(command);
    }

    public class ShowNotification extends ViewCommand<CheckoutView> {
        public final OrderNotification state;

        ShowNotification(OrderNotification state) {
            // Replaces any earlier ShowNotification, so the view receives the latest
            // OrderNotification only.
            super("showNotification", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPriceInfo(state);
        }
    }

    @Override
    public void showPriceInfo(OrderNotification state) {
        ShowNotification command = new ShowNotification(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showPriceInfo(state);
        }

        viewCommands.afterApply(command);
    }

    public class RenderOrder extends ViewCommand<CheckoutView> {
        public final Order order;
        public final List<DeliveryOption> products;
        public final boolean appRatePossible;

        RenderOrder(Order order, List<DeliveryOption> products, boolean appRatePossible) {
            // order, products and appRatePossible are replayed together; a new showShipment call
            // overwrites all three.
            super("renderOrder", AddToEndSingleStrategy.class);
            this.order = order;
            this.products = products;
            this.appRatePossible = appRatePossible;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showShipment(order, products, appRatePossible);
        }
    }

    @Override
    public void showShipment(Order order, List<DeliveryOption> products, boolean appRatePossible) {
        RenderOrder command = new RenderOrder(order, products, appRatePossible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showShipment(order, products, appRatePossible);
        }

        viewCommands.afterApply(command);
    }

    public class RenderToolbarTitle extends ViewCommand<CheckoutView> {
        public final String deliveryType;

        RenderToolbarTitle(String deliveryType) {
            super("renderToolbarTitle", AddToEndSingleStrategy.class);
            this.deliveryType = deliveryType;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showName(deliveryType);
        }
    }

    @Override
    public void showName(String deliveryType) {
        RenderToolbarTitle command = new RenderToolbarTitle(deliveryType);
        viewCommands.beforeApply(command);

        // A title set while detached is not lost: the queued command redraws it on the next
        // attach.
        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showName(deliveryType);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToTips extends ViewCommand<CheckoutView> {
        public final int orderId;
        public final Order.TipsInfo info;

        NavigateToTips(int orderId, Order.TipsInfo info) {
            // One-shot: if showCost runs while detached, the request waits and is delivered once
            // to the next view.
            super("navigateToTips", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.info = info;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCost(orderId, info);
        }
    }

    @Override
    public void showCost(int orderId, Order.TipsInfo info) {
        NavigateToTips command = new NavigateToTips(orderId, info);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showCost(orderId, info);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToPayment extends ViewCommand<CheckoutView> {
        public final int orderId;
        public final List<PaymentTypeModel> types;

        NavigateToPayment(int orderId, List<PaymentTypeModel> types) {
            // Same one-shot rule as NavigateToTips: orderId and types are delivered once, then
            // removed.
            super("navigateToPayment", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.types = types;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPriceList(orderId, types);
        }
    }

    @Override
    public void showPriceList(int orderId, List<PaymentTypeModel> types) {
        NavigateToPayment command = new NavigateToPayment(orderId, types);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showPriceList(orderId, types);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoading extends ViewCommand<CheckoutView> {
        public final boolean value;

        ShowLoading(boolean value) {
            // Queue order follows the latest call: showOverlay(true), showName("x"),
            // showOverlay(false) leaves RenderToolbarTitle("x") then ShowLoading(false), because
            // the second ShowLoading removes the first and goes to the end.
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showOverlay(value);
        }
    }

    @Override
    public void showOverlay(boolean value) {
        ShowLoading command = new ShowLoading(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showOverlay(value);
        }

        viewCommands.afterApply(command);
    }

    public class ShowCafeOnMap extends ViewCommand<CheckoutView> {
        public final CourierRoute.RoutingType type;
        public final OsmRoute.Point2 point;

        ShowCafeOnMap(CourierRoute.RoutingType type, OsmRoute.Point2 point) {
            // type and point are replaced together, so the replayed call never pairs a new point
            // with an old routing type.
            super("showCafeOnMap", AddToEndSingleStrategy.class);
            this.type = type;
            this.point = point;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showBasketLine(type, point);
        }
    }

    @Override
    public void showBasketLine(CourierRoute.RoutingType type, OsmRoute.Point2 point) {
        ShowCafeOnMap command = new ShowCafeOnMap(type, point);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showBasketLine(type, point);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMap extends ViewCommand<CheckoutView> {
        public final boolean isShow;

        ShowMap(boolean isShow) {
            // isShow is forwarded to setNotificationsEnabled; only the newest value is replayed.
            super("showMap", AddToEndSingleStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.setNotificationsEnabled(isShow);
        }
    }

    @Override
    public void setNotificationsEnabled(boolean isShow) {
        ShowMap command = new ShowMap(isShow);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.setNotificationsEnabled(isShow);
        }

        viewCommands.afterApply(command);
    }

    public class ShowThrowError extends ViewCommand<CheckoutView> {
        public final Throwable throwable;

        ShowThrowError(Throwable e) {
            // Tag "showThrowError" is only a label; SkipStrategy drops the command regardless.
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showError(throwable);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowThrowError command = new ShowThrowError(e);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showError(e);
        }

        viewCommands.afterApply(command);
    }

    public class ShowPushNotificationEnabled extends ViewCommand<CheckoutView> {

        ShowPushNotificationEnabled() {
            // Replays showCheckoutLoader once through OneExecutionStateStrategy.
            super("showPushNotificationEnabled", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {

            mvpView.showCheckoutLoader();
        }
    }

    @Override
    public void showCheckoutLoader() {
        ShowPushNotificationEnabled command = new ShowPushNotificationEnabled();
        viewCommands.beforeApply(command);

        // Returning before afterApply leaves the loader command queued for the next view.
        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showCheckoutLoader();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorRes extends ViewCommand<CheckoutView> {
        public final int resId;

        ShowErrorRes(int resId) {
            // resId is passed through as is; its value is not checked here.
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorRes command = new ShowErrorRes(resId);
        viewCommands.beforeApply(command);

        // Without a view, this error is dropped.
        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessageFormatted extends ViewCommand<CheckoutView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormatted(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // formatArgs is the caller's varargs array; a call with no extra arguments yields an empty
        // array.
        ShowMessageFormatted command = new ShowMessageFormatted(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CheckoutView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }
}
