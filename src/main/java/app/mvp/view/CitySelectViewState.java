/*
 * Stands between a presenter and LoaderView implementations by turning each LoaderView call into a
 * Moxy ViewCommand. Each command is offered to the queue through beforeApply, sent to every
 * attached view, and then passed to afterApply. showLoading and showOverlay use
 * AddToEndSingleStrategy, so a view attaching later receives the most recent value of each.
 * showFullLoader and hideFullLoader use OneExecutionStateStrategy and run once before being
 * dropped. The error and message calls use SkipStrategy and reach only the views attached at call
 * time.
 */
package app.mvp.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CitySelectViewState extends MvpViewState<LoaderView> implements LoaderView {

    /**
     * Replays showLoading with the stored flag. Its tag and class name differ from the method it
     * replays, and showOverlay is covered by ShowLoadingCommand instead.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<LoaderView> {

        public final boolean value;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showLoading(value);
        }
    }

    /**
     * Replays showOverlay. Being a separate class from ShowConnectionErrorCommand, a queued
     * overlay value and a queued loading value do not replace each other.
     */
    public class ShowLoadingCommand extends ViewCommand<LoaderView> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showOverlay(value);
        }
    }

    /**
     * Replays showFullLoader, while SelectCityCommand replays hideFullLoader. Both are
     * one-execution commands of different classes, so both can wait in the queue. For example,
     * show then hide while detached replays as show then hide on attach.
     */
    public class SelectDeliveryCommand extends ViewCommand<LoaderView> {

        SelectDeliveryCommand() {
            super("showSelectDelivery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showFullLoader();
        }
    }

    public class SelectCityCommand extends ViewCommand<LoaderView> {

        SelectCityCommand() {
            super("showSelectCity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.hideFullLoader();
        }
    }

    public class ShowErrorCommand extends ViewCommand<LoaderView> {

        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            // SkipStrategy means this throwable is never kept, so a view that attaches afterwards
            // does not see it.
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<LoaderView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<LoaderView> {

        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<LoaderView> {

        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<LoaderView> {

        public final int resId;
        /**
         * Keeps the caller's varargs array by reference and passes it back unchanged in apply.
         */
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void hideFullLoader() {
        SelectCityCommand command = new SelectCityCommand();
        viewCommands.beforeApply(command);

        // A one-execution command issued while detached stays queued here and runs on the first
        // view to attach.
        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.hideFullLoader();
        }

        // For the one-execution strategy, this is where the command leaves the queue after the
        // views have run it.
        viewCommands.afterApply(command);
    }

    @Override
    public void showFullLoader() {
        SelectDeliveryCommand command = new SelectDeliveryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showFullLoader();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean b) {
        // showLoading is recorded through ShowConnectionErrorCommand, so a later attach gets the
        // last boolean passed here.
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(b);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showLoading(b);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean b) {
        ShowLoadingCommand command = new ShowLoadingCommand(b);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showOverlay(b);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        // With no view attached, this SkipStrategy command is dropped here and never shown.
        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            // The same string goes to each attached view in turn.
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A call without format arguments stores and forwards an empty array.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }
}
