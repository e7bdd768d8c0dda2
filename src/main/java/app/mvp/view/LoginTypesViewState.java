/*
 * Moxy view state for OrderView: every OrderView call is wrapped in a tagged ViewCommand, passed
 * through viewCommands.beforeApply, forwarded to each attached view and closed with afterApply,
 * with an early return when no view is attached. Five states keep their latest command per tag for
 * replay on attach: the list of types, the unselected type, the submit button state, and the two
 * boolean states behind showLoading and showOverlay. The showSort call is queued for a single
 * delivery, while errors and messages use SkipStrategy and are lost if no view is attached.
 */
package app.mvp.view;

import app.model.LoginTypeModel;
import content.MessengerType;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class LoginTypesViewState extends MvpViewState<OrderView> implements OrderView {

    @Override
    public void showSort(String phone, MessengerType type) {
        // Under OneExecutionStateStrategy the phone and type wait in the queue if no view is
        // attached, are delivered once to the next view, and are then removed by afterApply.
        NavigateToConfirmAuthCommand command = new NavigateToConfirmAuthCommand(phone, type);
        viewCommands.beforeApply(command);

        // Returning before afterApply is what keeps a one-execution command queued for later.
        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showSort(phone, type);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddress(LoginTypeModel unselectedType) {
        // AddToEndSingleStrategy keeps one command per tag, so only the last type passed is
        // replayed to a new view.
        UnselectLastLoginTypeCommand command = new UnselectLastLoginTypeCommand(unselectedType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showAddress(unselectedType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // setSubmitEnabled(false) then setSubmitEnabled(true) with no view leaves one queued
        // command, and a newly attached view sees the button enabled.
        EnableButtonCommand command = new EnableButtonCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.setSubmitEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean connected) {
        // Tagged showConnectionError, which differs from the showLoading tag used by showOverlay,
        // so each boolean state replaces only its own earlier commands and both are replayed.
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(connected);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showLoading(connected);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean loading) {
        // Only the latest overlay command stays queued under its showLoading tag.
        ShowLoadingCommand command = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showOverlay(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddresses(List<LoginTypeModel> types) {
        // The types list is stored by reference, so a late view receives that same list object,
        // including any changes made to it after this call.
        ShowLoginTypesCommand command = new ShowLoginTypesCommand(types);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showAddresses(types);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy keeps no copy of the error, so a view attaching afterwards never sees it.
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // formatArgs reaches every view and the command as the same array.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OrderView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each newer list of types replaces this command in the queue; apply is how a late-attaching
     * view receives the kept list.
     */
    public class ShowLoginTypesCommand extends ViewCommand<OrderView> {
        public final List<LoginTypeModel> types;

        ShowLoginTypesCommand(List<LoginTypeModel> types) {
            super("showLoginTypes", AddToEndSingleStrategy.class);
            this.types = types;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showAddresses(this.types);
        }
    }

    public class UnselectLastLoginTypeCommand extends ViewCommand<OrderView> {
        public final LoginTypeModel unselectedType;

        UnselectLastLoginTypeCommand(LoginTypeModel unselectedType) {
            super("unselectLastLoginType", AddToEndSingleStrategy.class);
            this.unselectedType = unselectedType;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showAddress(this.unselectedType);
        }
    }

    /**
     * The boolean is named connected here, and on replay it is the only argument passed to
     * showLoading.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<OrderView> {
        public final boolean connected;

        ShowConnectionErrorCommand(boolean connected) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showLoading(this.connected);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OrderView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showOverlay(this.loading);
        }
    }

    /**
     * The enableButton tag keeps one button state in the queue, the most recent.
     */
    public class EnableButtonCommand extends ViewCommand<OrderView> {
        public final boolean enabled;

        EnableButtonCommand(boolean enabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.setSubmitEnabled(this.enabled);
        }
    }

    /**
     * The only one-execution command in this class; it stays queued until one apply runs, after
     * which afterApply drops it.
     */
    public class NavigateToConfirmAuthCommand extends ViewCommand<OrderView> {
        public final MessengerType type;
        public final String phone;

        NavigateToConfirmAuthCommand(String phone, MessengerType type) {
            super("navigateToConfirmAuth", OneExecutionStateStrategy.class);
            this.phone = phone;
            this.type = type;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showSort(this.phone, this.type);
        }
    }

    /**
     * Never queued, so replay never reaches apply and the error goes only to views present at the
     * call.
     */
    public class ShowErrorCommand extends ViewCommand<OrderView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showError(this.throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<OrderView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<OrderView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<OrderView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showErrorRes(this.resId);
        }
    }

    /**
     * Holds the caller's varargs array without copying it.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<OrderView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(OrderView mvpView) {
            mvpView.showMessageFormatted(this.resId, this.formatArgs);
        }
    }
}
