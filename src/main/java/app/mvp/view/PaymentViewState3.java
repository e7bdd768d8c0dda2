/*
 * Records and forwards calls made on AddressView2 so each attached view receives them, and the
 * inherited viewCommands queue can restore a view that attaches later. Each method wraps its
 * arguments in an inner ViewCommand and calls beforeApply. It returns early if no view is
 * attached, otherwise calls the method on every view and then calls afterApply. Only the SbpBank
 * list is kept as latest-wins state; the four-string form call and the boolean save flag are
 * delivered once, and the error and message calls are skipped when no view is attached.
 */
package app.mvp.view;

import java.util.List;

import app.payment.SbpBank;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * No fields of its own; all shared state is the inherited queue and view collection.
 */
public class PaymentViewState3 extends MvpViewState<AddressView2> implements AddressView2 {


    @Override
    public void showStores(List<SbpBank> members) {
        // AddToEndSingleStrategy keeps just the last list: showStores(a) then showStores(b) with
        // no view attached replays only b. The list is kept by reference.
        SubmitListCommand command = new SubmitListCommand(members);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(AddressView2 view: views){
            view.showStores(members);
        }
        viewCommands.afterApply(command);
    }    public class SubmitListCommand extends ViewCommand<AddressView2> {
        public final List<SbpBank> stores;
        SubmitListCommand(List<SbpBank> members) {
            super("submitList", AddToEndSingleStrategy.class);
            this.stores = members;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showStores(stores);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(AddressView2 view: views){
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }    public class ShowErrorCommand extends ViewCommand<AddressView2> {
        public final String error;
        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showAddressForm(String url, String qrUrl, String bankInvoiceId, String intentUrl) {
        // The four strings go into one OneExecutionStateStrategy command, so a view attaching
        // after a call made with no view attached receives them once, together, in their original
        // order.
        ShowPaymentActivityCommand command = new ShowPaymentActivityCommand(url, qrUrl, bankInvoiceId, intentUrl);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(AddressView2 view: views){
            view.showAddressForm(url, qrUrl, bankInvoiceId, intentUrl);
        }
        viewCommands.afterApply(command);
    }    public class ShowPaymentActivityCommand extends ViewCommand<AddressView2> {
        public final String url;
        public final String orderRef;
        public final String orderId;
        public final String error;
        /**
         * Field names differ from the parameters: qrUrl is kept in orderRef, bankInvoiceId in
         * orderId and intentUrl in error, and apply passes them back in that same order, so the
         * view gets the original arguments.
         */
        ShowPaymentActivityCommand(String url, String qrUrl, String bankInvoiceId, String intentUrl) {
            super("showPaymentActivity", OneExecutionStateStrategy.class);
            this.url = url;
            this.orderRef = qrUrl;
            this.orderId = bankInvoiceId;
            this.error = intentUrl;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showAddressForm(url, orderRef, orderId, error);
        }
    }

    @Override
    public void setSaveEnabled(boolean show) {
        // This flag is OneExecutionStateStrategy, not latest-wins: once it has run it is removed,
        // so a view attaching afterwards receives no saved value, and two calls made while no view
        // is attached are both replayed in order.
        ShowShimmerCommand command = new ShowShimmerCommand(show);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(AddressView2 view: views){
            view.setSaveEnabled(show);
        }
        viewCommands.afterApply(command);
    }    public class ShowShimmerCommand extends ViewCommand<AddressView2> {
        public final boolean enable;
        ShowShimmerCommand(boolean show) {
            super("showShimmer", OneExecutionStateStrategy.class);
            this.enable = show;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.setSaveEnabled(enable);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy: a Throwable passed while no view is attached never enters the queue and is
        // dropped at the early return.
        ShowError1Command command = new ShowError1Command(throwable);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(AddressView2 view: views){
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }    public class ShowError1Command extends ViewCommand<AddressView2> {
        public final Throwable throwable;
        ShowError1Command(Throwable throwable) {
            // Shares the tag "showError" with ShowErrorCommand; neither is queued, so the tags
            // never make one replace the other.
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(AddressView2 view: views){
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }    public class ShowDefaultErrorCommand extends ViewCommand<AddressView2> {
        ShowDefaultErrorCommand() {
            // Carries no data and is never queued.
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showErrorRes(int resId) {
        // Forwarded unchanged to every attached view; not kept for replay.
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(AddressView2 view: views){
            view.showErrorRes(resId);
        }
        viewCommands.afterApply(command);
    }    public class ShowErrorResCommand extends ViewCommand<AddressView2> {
        public final int resId;
        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // formatArgs is forwarded as the same array, which is empty when the caller passes no
        // format values.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(AddressView2 view: views){
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }    public class ShowMessageFormattedCommand extends ViewCommand<AddressView2> {
        public final int resId;
        public final Object[] formatArgs;
        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(AddressView2 mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
