package app.mvp.view;

import app.model.SealedResult;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state for LoginView. Its commands are only one-execution or skip, so nothing stays queued
 * once a view has received it.
 */
public class ChangeAddressViewState extends MvpViewState<LoginView> implements LoginView {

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
     * Kept until one view has applied it, then removed. A view attaching after that does not get
     * showLoginForm.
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
     * One-execution: this error result is delivered to a view once and is not shown again after
     * reattach.
     */
    public class ShowInputErrorCommand extends ViewCommand<LoginView> {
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

    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        // Leaving before afterApply keeps a one-execution command queued for the next view to
        // attach.
        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginForm() {
        SuccessChangeAddressCommand command = new SuccessChangeAddressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) view.showLoginForm();

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginInfo(SealedResult error) {
        ShowInputErrorCommand command = new ShowInputErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) view.showLoginInfo(error);

        viewCommands.afterApply(command);
    }
}
