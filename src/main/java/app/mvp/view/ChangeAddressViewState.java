/*
 * Records the LoginView calls a presenter makes, forwards them to attached views and keeps a
 * replay queue in the inherited viewCommands. Each method builds a command and lets beforeApply
 * apply that command's strategy to the queue. It then calls the same method on every attached view
 * and calls afterApply. Only SuccessChangeAddressCommand and ShowInputErrorCommand use
 * OneExecutionStateStrategy and can wait in the queue for a view. Every other command here uses
 * SkipStrategy and reaches only views attached at the time of the call.
 */
package app.mvp.view;

import app.model.SealedResult;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ChangeAddressViewState extends MvpViewState<LoginView> implements LoginView {

    /**
     * Not stored, so an error raised while the screen is detached is never shown.
     */
    public class ShowThrowErrorCommand extends ViewCommand<LoginView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Waits in the queue when no view is attached and is removed once delivered, so showLoginForm
     * runs once on the first view to attach.
     */
    public class SuccessChangeAddressCommand extends ViewCommand<LoginView> {
        SuccessChangeAddressCommand() {
            super("successChangeAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showLoginForm();
        }
    }

    /**
     * OneExecutionStateStrategy does not merge repeated commands: showLoginInfo(a) then
     * showLoginInfo(b) while detached queues both, and the next view receives a and then b.
     */
    public class ShowInputErrorCommand extends ViewCommand<LoginView> {
        /**
         * Handed unchanged to showLoginInfo; this class does not inspect the SealedResult.
         */
        public final SealedResult error;

        ShowInputErrorCommand(SealedResult error) {
            super("showInputError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showLoginInfo(error);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<LoginView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<LoginView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * formatArgs holds the varargs array from showMessageFormatted and is passed back as the same
     * array.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<LoginView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(LoginView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginForm() {
        // beforeApply appends the command before the view check, so a call made while detached is
        // still kept for later.
        SuccessChangeAddressCommand command = new SuccessChangeAddressCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, leaving the command queued until a view attaches and
        // consumes it.
        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) view.showLoginForm();

        // Removes the command now that the attached views have handled it, preventing a second
        // showLoginForm on reattach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginInfo(SealedResult error) {
        ShowInputErrorCommand command = new ShowInputErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Each attached view gets the same SealedResult instance.
        for (LoginView view : views) view.showLoginInfo(error);

        // After delivery the input-error command leaves the queue, so it is not repeated on the
        // next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) view.showMessage(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Only views attached now receive the formatted message; the SkipStrategy command leaves
        // nothing queued.
        for (LoginView view : views) view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }
}
