/*
 * Mirrors calls on a ReceiptView into Moxy view commands so a presenter can drive the view whether
 * or not one is attached. Every method follows the same order: it builds the command, lets
 * viewCommands.beforeApply apply the command's strategy, calls the method on each attached view,
 * then calls afterApply. The receipt data is kept so that a reattached view is redrawn with the
 * latest values. The close command is kept until it has run once, and the error and message
 * commands are discarded when no view is attached.
 */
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

public class InfoViewState extends MvpViewState<ReceiptView> implements ReceiptView {

    /**
     * Throwable error command; its tag "showThrowError" differs from the view method showError
     * that apply calls.
     */
    public class ShowThrowError extends ViewCommand<ReceiptView> {
        public final Throwable throwable;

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
        // SkipStrategy keeps nothing, so this call only matters to views attached right now.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.showError(e);
        }

        viewCommands.afterApply(command);
    }

    public class ShowInfo extends ViewCommand<ReceiptView> {
        /**
         * The four receipt values are held here until the command is replayed on a view that
         * attaches later.
         */
        public final DeliveryClosestSelf self;
        public final Date deliveryTime;
        public final String deliveryAddress;
        public final List<Department> department;

        ShowInfo(DeliveryClosestSelf self, Date deliveryTime, String deliveryAddress, List<Department> department) {
            // AddToEndSingleStrategy replaces any earlier ShowInfo: two showReceipt calls while
            // detached leave only the second call's values to redraw the view.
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

        // Even with no view, the command was already queued by beforeApply, so the receipt is not
        // lost.
        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.showReceipt(self, deliveryTime, deliveryAddress, department);
        }

        viewCommands.afterApply(command);
    }

    public class Close extends ViewCommand<ReceiptView> {

        Close() {
            // OneExecutionStateStrategy queues the command in beforeApply and removes it in
            // afterApply, so it runs once on whichever view receives it first.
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

        // If no view is attached, returning before afterApply leaves Close queued; the next view
        // to attach receives close once and the command is then removed.
        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.close();
        }

        // Removes the just-delivered Close so a later reattach does not close the view again.
        viewCommands.afterApply(command);
    }

    public class ShowDefaultError extends ViewCommand<ReceiptView> {
        ShowDefaultError() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ReceiptView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showDefaultError() {
        // Built fresh per call but never stored, so calls made while detached are dropped.
        ShowDefaultError command = new ShowDefaultError();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessage extends ViewCommand<ReceiptView> {
        public final String message;

        ShowMessage(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ReceiptView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessage command = new ShowMessage(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorRes extends ViewCommand<ReceiptView> {
        public final int resId;

        ShowErrorRes(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ReceiptView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorRes command = new ShowErrorRes(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessageFormatted extends ViewCommand<ReceiptView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormatted(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ReceiptView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // formatArgs is the caller's varargs array, passed on as is.
        ShowMessageFormatted command = new ShowMessageFormatted(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ReceiptView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }
}
