/*
 * Records the OrdersView calls a presenter makes, forwards them to attached views and keeps a
 * replay queue for views that attach later. Each method wraps its arguments in a command and runs
 * viewCommands.beforeApply, returning before afterApply when no view is attached. Otherwise it
 * calls the same method on every attached view and then afterApply. Three commands keep only their
 * latest value, five wait in the queue until one view has run them, and five use SkipStrategy and
 * reach only views attached at the time.
 */
package app.mvp.view;

import java.util.Date;
import java.util.List;

import app.delivery.User;
import app.model.FieldName;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ProfileFormViewState extends MvpViewState<OrdersView> implements OrdersView {

    /**
     * AddToEndSingleStrategy keeps only the latest user. showOrderInvoice(u1), setEndDate(d),
     * showOrderInvoice(u2) while detached leave the queue as setEndDate(d) then
     * showOrderInvoice(u2), which is the order replay uses.
     */
    public class SetUserCommand extends ViewCommand<OrdersView> {
        public final User user;

        SetUserCommand(User user) {
            super("setUser", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showOrderInvoice(user);
        }
    }

    /**
     * OneExecutionStateStrategy keeps every date set while detached, in call order, and removes
     * each after its first delivery.
     */
    public class SetDateCommand extends ViewCommand<OrdersView> {
        public final Date time;

        SetDateCommand(Date time) {
            super("setDate", OneExecutionStateStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.setEndDate(time);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OrdersView> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = value;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showOverlay(isLoading);
        }
    }

    /**
     * Takes no arguments; it is queued while detached and run once on the next view through
     * showOrdersLoader.
     */
    public class ShowEmailErrorCommand extends ViewCommand<OrdersView> {
        ShowEmailErrorCommand() {
            super("showEmailError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showOrdersLoader();
        }
    }

    /**
     * The Date is stored by reference and handed to setStartDate on replay.
     */
    public class ShowDateTimePickerCommand extends ViewCommand<OrdersView> {
        public final Date birthday;

        ShowDateTimePickerCommand(Date userBirthday) {
            super("showDateTimePicker", OneExecutionStateStrategy.class);
            this.birthday = userBirthday;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.setStartDate(birthday);
        }
    }

    /**
     * Serves showMessage; with SkipStrategy the text reaches only views attached at the moment of
     * the call.
     */
    public class ShowErrorTextCommand extends ViewCommand<OrdersView> {
        public final String errorText;

        ShowErrorTextCommand(String error) {
            super("showError", SkipStrategy.class);
            this.errorText = error;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showMessage(errorText);
        }
    }

    /**
     * ShowErrorTextCommand, this class and ShowErrorCommand all use the showError tag.
     * SkipStrategy never queues any of them, so the tag does not make them replace one another.
     */
    public class ShowErrorResourceCommand extends ViewCommand<OrdersView> {
        public final int errorResource;

        ShowErrorResourceCommand(int message) {
            super("showError", SkipStrategy.class);
            this.errorResource = message;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showErrorRes(errorResource);
        }
    }

    /**
     * Queued until delivered, so hideOrders still reaches a view that attaches after the call,
     * once.
     */
    public class SuccessfulCreationCommand extends ViewCommand<OrdersView> {
        SuccessfulCreationCommand() {
            super("successfulCreation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.hideOrders();
        }
    }

    /**
     * title and id are stored together, so a replay always passes the pair from the same
     * showOrderCount call.
     */
    public class SetAgreementLinkCommand extends ViewCommand<OrdersView> {
        public final String agreementTitle;
        public final int agreementId;

        SetAgreementLinkCommand(String title, int id) {
            super("setAgreementLink", AddToEndSingleStrategy.class);
            this.agreementTitle = title;
            this.agreementId = id;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showOrderCount(agreementTitle, agreementId);
        }
    }

    /**
     * The wildcard type accepts a list of any FieldName subtype; the list is only read and passed
     * to showOrderHistory.
     */
    public class ShowInputFieldErrorsCommand extends ViewCommand<OrdersView> {
        public final List<? extends FieldName> errors;

        ShowInputFieldErrorsCommand(List<? extends FieldName> errors) {
            super("showInputFieldError", OneExecutionStateStrategy.class);
            this.errors = errors;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showOrderHistory(errors);
        }
    }

    public class ShowErrorCommand extends ViewCommand<OrdersView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<OrdersView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<OrdersView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(OrdersView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void hideOrders() {
        // The command exists before the view check so that beforeApply can queue it whether or not
        // a view is present.
        SuccessfulCreationCommand command =
                new SuccessfulCreationCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which keeps this command queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (OrdersView view : views) view.hideOrders();

        // Delivery is done, so afterApply removes the command and a reattached view will not run
        // hideOrders again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showOrderCount(String title, int id) {
        SetAgreementLinkCommand command =
                new SetAgreementLinkCommand(title, id);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersView view : views) view.showOrderCount(title, id);

        viewCommands.afterApply(command);
    }

    @Override
    public void showOrdersLoader() {
        ShowEmailErrorCommand command =
                new ShowEmailErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersView view : views) view.showOrdersLoader();

        viewCommands.afterApply(command);
    }

    @Override
    public void setStartDate(Date userBirthday) {
        // Calling setStartDate then setEndDate while detached queues both, and a view attaching
        // later receives them in that order.
        ShowDateTimePickerCommand command =
                new ShowDateTimePickerCommand(userBirthday);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersView view : views) view.setStartDate(userBirthday);

        viewCommands.afterApply(command);
    }

    @Override
    public void setEndDate(Date time) {
        SetDateCommand command = new SetDateCommand(time);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same Date instance.
        for (OrdersView view : views) view.setEndDate(time);

        viewCommands.afterApply(command);
    }

    @Override
    public void showOrderInvoice(User user) {
        SetUserCommand command = new SetUserCommand(user);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersView view : views) view.showOrderInvoice(user);

        // afterApply does nothing for AddToEndSingleStrategy, so the user stays queued after
        // delivery and is passed to showOrderInvoice again on each attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int message) {
        ShowErrorResourceCommand command = new ShowErrorResourceCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Resource errors are not kept for later views.
        for (OrdersView view : views) view.showErrorRes(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String error) {
        ShowErrorTextCommand command = new ShowErrorTextCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Passed to every attached view; nothing is queued for views that attach later.
        for (OrdersView view : views) view.showMessage(error);

        viewCommands.afterApply(command);
    }

    @Override
    public void showOrderHistory(List<? extends FieldName> errors) {
        ShowInputFieldErrorsCommand command = new ShowInputFieldErrorsCommand(errors);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // The same list instance goes to each attached view.
        for (OrdersView view : views) view.showOrderHistory(errors);

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // The latest overlay value replaces any queued one, so a reattached view shows whichever
        // state was set last.
        for (OrdersView view : views) view.showOverlay(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // A Throwable raised while detached is dropped.
        for (OrdersView view : views) view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrdersView view : views) view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // The varargs array is shared by the command and the direct calls.
        for (OrdersView view : views) view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }
}
