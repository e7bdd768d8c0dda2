package app.mvp.view;

import java.util.Date;
import java.util.List;

import app.checkout.model.DeliveryClosestSelf;
import app.delivery.Department;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Uses the same record-then-deliver order as the other view states. The receipt is kept for
 * replay, errors are skipped, and close runs once.
 */
public class InfoViewState extends MvpViewState<ReceiptView> implements ReceiptView {

    public class ShowThrowError extends ViewCommand<ReceiptView> {
        public final Throwable throwable;

        /**
         * SkipStrategy: an error sent while no view is attached is never shown.
         */
        ShowThrowError(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(ReceiptView mvpView) {

            mvpView.showError(throwable);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowThrowError command = new ShowThrowError(e);
        viewCommands.beforeApply(command);

        // The error is not stored, so returning here drops it for good.
        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.showError(e);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the latest receipt is replayed. The Date and list are stored as given, so later changes
     * to them show up on replay.
     */
    public class ShowInfo extends ViewCommand<ReceiptView> {
        public final DeliveryClosestSelf self;
        public final Date deliveryTime;
        public final String deliveryAddress;
        public final List<Department> department;

        ShowInfo(DeliveryClosestSelf self, Date deliveryTime, String deliveryAddress, List<Department> department) {
            super("showInfo", AddToEndSingleStrategy.class);
            this.self = self;
            this.deliveryTime = deliveryTime;
            this.deliveryAddress = deliveryAddress;
            this.department = department;
        }

        @Override
        public void apply(ReceiptView mvpView) {

            mvpView.showReceipt(self, deliveryTime, deliveryAddress, department);
        }
    }

    @Override
    public void showReceipt(DeliveryClosestSelf self, Date deliveryTime, String deliveryAddress, List<Department> department) {
        ShowInfo command = new ShowInfo(self, deliveryTime, deliveryAddress, department);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.showReceipt(self, deliveryTime, deliveryAddress, department);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. Once a view has received it, afterApply removes it so a later view is not closed
     * on attach.
     */
    public class Close extends ViewCommand<ReceiptView> {

        Close() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReceiptView mvpView) {

            mvpView.close();
        }
    }

    @Override
    public void close() {
        Close command = new Close();
        viewCommands.beforeApply(command);

        // Returning here leaves close queued until a view attaches.
        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }
}
