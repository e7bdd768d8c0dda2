/*
 * Routes ErrorsView calls from a presenter to the attached views and decides, call by call, what a
 * view attaching later will see. Every method builds a command and passes it to
 * viewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the same
 * method on each view and then calls afterApply. showFieldError, showOverlay and showCodeError
 * keep only their latest arguments through AddToEndSingleStrategy. showGeneralError and
 * showErrorDialog are one-shot commands under OneExecutionStateStrategy and wait in the queue
 * until a view takes them once, while hideErrors, setErrorsVisible and the error and message
 * methods use SkipStrategy and are lost while no view is attached.
 */
package app.mvp.view;

import content.MessengerType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PhoneAuthViewState extends MvpViewState<ErrorsView> implements ErrorsView {
    @Override
    public void showError(Throwable e) {
        // SkipStrategy: the Throwable is shown only by views attached at this moment.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        viewCommands.beforeApply(command);

        // The early return leaves stored commands queued and skips afterApply, so one-shot
        // commands stay pending for the next attach.
        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showError(e);

        viewCommands.afterApply(command);
    }

    @Override
    public void showFieldError(String phone, MessengerType authType) {
        // The phone text and MessengerType are stored as one command. A second call replaces it,
        // so an attaching view gets only the latest pair.
        FormatPhoneNumberCommand command = new FormatPhoneNumberCommand(phone, authType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showFieldError(phone, authType);

        viewCommands.afterApply(command);
    }

    @Override
    public void hideErrors() {
        // SkipStrategy: hideErrors reaches only views attached now, and nothing is kept for
        // replay.
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.hideErrors();

        viewCommands.afterApply(command);

    }

    @Override
    public void showGeneralError(String url) {
        // OneExecutionStateStrategy: if no view is attached, the url waits in the queue and is
        // delivered once to the next view, after which the strategy removes it.
        OpenUrlCommand command = new OpenUrlCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showGeneralError(url);

        // Removes the one-shot command after live delivery so that a re-attached view is not given
        // the same url again.
        viewCommands.afterApply(command);

    }

    @Override
    public void showOverlay(boolean value) {
        // The loading flag is kept for replay, so a view attaching mid-load is restored with the
        // last value, for example true after showOverlay(true).
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showOverlay(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void setErrorsVisible(boolean error) {
        // Unlike showOverlay, this flag uses SkipStrategy, so setErrorsVisible(true) sent while
        // detached is not restored on attach.
        UpdateErrorsCommand command = new UpdateErrorsCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.setErrorsVisible(error);

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorDialog() {
        // One-shot like showGeneralError: showErrorDialog reaches views once, either now or at the
        // next attach.
        SendFlowResultCommand command = new SendFlowResultCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showErrorDialog();

        viewCommands.afterApply(command);
    }

    @Override
    public void showCodeError(int second, MessengerType authType) {
        // Example: showCodeError(30, type) then showCodeError(29, type) while detached leaves one
        // queued command, and the attaching view receives only showCodeError(29, type).
        UpdateTimerCommand command = new UpdateTimerCommand(second, authType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showCodeError(second, authType);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showMessage(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ErrorsView view : views)
            view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }

    /**
     * Replays showError with the stored Throwable; as a SkipStrategy command it is never queued.
     */
    public class ShowThrowErrorCommand extends ViewCommand<ErrorsView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(final Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Queued command whose apply passes loading to showOverlay.
     */
    public class ShowLoadingCommand extends ViewCommand<ErrorsView> {
        public final boolean loading;

        ShowLoadingCommand(final boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = value;
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showOverlay(loading);
        }
    }

    /**
     * Queued command replayed through showCodeError with the stored second value and
     * MessengerType.
     */
    public class UpdateTimerCommand extends ViewCommand<ErrorsView> {
        public final int second;
        public final MessengerType authType;

        UpdateTimerCommand(final int second, final MessengerType authType) {
            super("updateTimer", AddToEndSingleStrategy.class);
            this.second = second;
            this.authType = authType;
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showCodeError(second, authType);
        }
    }

    /**
     * One-shot command whose apply passes the stored url to showGeneralError.
     */
    public class OpenUrlCommand extends ViewCommand<ErrorsView> {
        public final String url;

        OpenUrlCommand(final String url) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showGeneralError(url);
        }
    }

    /**
     * Queued command whose apply re-issues showFieldError with the stored phone and type.
     */
    public class FormatPhoneNumberCommand extends ViewCommand<ErrorsView> {
        public final String phone;
        public final MessengerType authType;

        FormatPhoneNumberCommand(String phone, MessengerType authType) {
            super("formatPhoneNumber", AddToEndSingleStrategy.class);
            this.phone = phone;
            this.authType = authType;
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showFieldError(phone, authType);
        }
    }

    /**
     * Carries no data; apply calls showErrorDialog, and the strategy lets that happen once.
     */
    public class SendFlowResultCommand extends ViewCommand<ErrorsView> {
        SendFlowResultCommand() {
            super("sendFlowResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showErrorDialog();
        }
    }

    /**
     * SkipStrategy command whose apply calls hideErrors.
     */
    public class HideKeyboardCommand extends ViewCommand<ErrorsView> {
        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.hideErrors();
        }
    }

    /**
     * Passes the stored hasErrors value to setErrorsVisible.
     */
    public class UpdateErrorsCommand extends ViewCommand<ErrorsView> {
        public final boolean hasErrors;

        UpdateErrorsCommand(final boolean error) {
            super("updateErrors", SkipStrategy.class);
            this.hasErrors = error;
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.setErrorsVisible(hasErrors);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ErrorsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<ErrorsView> {
        public final String message;

        ShowMessageCommand(final String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<ErrorsView> {
        public final int resId;

        ShowErrorResCommand(final int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * Keeps resId and the varargs array as passed and forwards them unchanged to
     * showMessageFormatted.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<ErrorsView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(final int resId, final Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ErrorsView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
