/*
 * Records the ScanView calls a presenter makes, forwards them to attached views and keeps a replay
 * queue for views that attach later. Each method builds a command and runs
 * viewCommands.beforeApply, returning early when no view is attached. Otherwise it calls the same
 * method on every attached view before afterApply. showScanner and showScanResult use
 * OneExecutionStateStrategy, so they wait for a view and run once, and showOverlay keeps only its
 * latest value. The error and message commands use SkipStrategy and are dropped when nothing is
 * attached.
 */
package app.mvp.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class FinalInformationViewState extends MvpViewState<ScanView> implements ScanView {

    /**
     * Queued until delivered once: if showScanner is called while detached, the next view to
     * attach runs it and the command then leaves the queue.
     */
    public class FinishCommand extends ViewCommand<ScanView> {
        FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScanView mvpView) {
            mvpView.showScanner();
        }
    }

    /**
     * OneExecutionStateStrategy does not merge commands, so two calls while detached queue two
     * commands and the attached view receives both results in call order.
     */
    public class ShowFinalInformationCommand extends ViewCommand<ScanView> {
        /**
         * price is a primitive float and cannot be null; phoneNumber is passed on as given.
         */
        public final float price;
        public final String phoneNumber;

        ShowFinalInformationCommand(float finalPrice, String phoneNumber) {
            super("showFinalInformation", OneExecutionStateStrategy.class);
            this.price = finalPrice;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ScanView mvpView) {
            mvpView.showScanResult(price, phoneNumber);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ScanView> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = value;
        }

        @Override
        public void apply(ScanView mvpView) {
            mvpView.showOverlay(isLoading);
        }
    }

    /**
     * Carries an int resource value for showErrorRes; the constructor parameter is named message
     * but is stored as errorCode.
     */
    public class ShowErrorCommand extends ViewCommand<ScanView> {
        public final int errorCode;

        ShowErrorCommand(int message) {
            super("showError", SkipStrategy.class);
            this.errorCode = message;
        }

        @Override
        public void apply(ScanView mvpView) {
            mvpView.showErrorRes(errorCode);
        }
    }

    /**
     * Shares the showError tag with ShowErrorCommand. Under SkipStrategy neither is ever queued,
     * so the shared tag does not make one replace the other.
     */
    public class ShowError1Command extends ViewCommand<ScanView> {
        public final Throwable throwable;

        ShowError1Command(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ScanView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ScanView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ScanView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<ScanView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ScanView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<ScanView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ScanView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showScanResult(float finalPrice, String phoneNumber) {
        ShowFinalInformationCommand command =
                new ShowFinalInformationCommand(finalPrice, phoneNumber);
        // beforeApply appends the result before the view check, so it is kept even when no screen
        // is attached.
        viewCommands.beforeApply(command);

        // Skipping afterApply here leaves the result queued for the next view.
        if (hasNotView()) {
            return;
        }

        for (ScanView view : views) view.showScanResult(finalPrice, phoneNumber);

        // Removes the result once the attached views have shown it, so reattaching does not show
        // it twice.
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Resource errors are delivered directly and not kept.
        for (ScanView view : views) view.showErrorRes(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showScanner() {
        FinishCommand command = new FinishCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScanView view : views) view.showScanner();

        // After delivery the finish command is dropped from the queue.
        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Each view's overlay follows the latest value, and the queue holds only that value.
        for (ScanView view : views) view.showOverlay(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowError1Command command = new ShowError1Command(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScanView view : views) view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScanView view : views) view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScanView view : views) view.showMessage(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Only views attached now receive the formatted message.
        for (ScanView view : views) view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }
}
