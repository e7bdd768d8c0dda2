/*
 * Moxy view state for SearchView that records each view call as a ViewCommand and sends it to the
 * attached views. Every public method follows the same order: build the command, call
 * viewCommands.beforeApply so the command's strategy can queue or skip it, return early if no view
 * is attached, call the method on each view, then call afterApply. Commands left in the queue are
 * replayed to views that attach later, so the filters, the overlay and a pending one-shot command
 * survive a detach, while errors and messages do not.
 */
package app.mvp.view;

import app.delivery.Compensation;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CompensationViewState extends MvpViewState<SearchView> implements SearchView {

    @Override
    public void showError(Throwable error) {
        // beforeApply comes before the view check so the strategy can still record the command
        // when nothing is attached; SkipStrategy records nothing, so an error raised with no view
        // is lost.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(command);

        // This early return also skips afterApply, which is what leaves one-execution commands in
        // the queue for the next view to attach.
        if (hasNotView()) {
            return;
        }
        for (SearchView view : views) {
            view.showError(error);
        }

        // afterApply lets the strategy tidy the queue after delivery; for
        // OneExecutionStateStrategy it removes the command just run.
        viewCommands.afterApply(command);
    }

    @Override
    public void showFilters(List<Compensation> compensations, List<Integer> currents) {
        // The command stores both list references as given, so if a caller later changes either
        // list, a replay shows the changed contents.
        ShowCompensationsCommand command = new ShowCompensationsCommand(compensations, currents);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : views) {
            view.showFilters(compensations, currents);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSearchProgress() {
        // The command is tagged exit and runs under OneExecutionStateStrategy: it is queued here
        // and removed in afterApply, so showSearchProgress reaches a view once, either now or on
        // the next attach.
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : views) {
            view.showSearchProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean loading) {
        // Repeated calls collapse per tag: showOverlay(true) then showOverlay(false) with no view
        // attached leaves only the false command queued, so a newly attached view gets one
        // showOverlay(false).
        ShowLoadingCommand command = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : views) {
            view.showOverlay(loading);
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
        for (SearchView view : views) {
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
        for (SearchView view : views) {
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
        for (SearchView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // formatArgs is the varargs array itself, and the command keeps that same array rather
        // than a copy.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SearchView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged showLoading under AddToEndSingleStrategy, so at most one overlay command sits in the
     * queue at a time.
     */
    public class ShowLoadingCommand extends ViewCommand<SearchView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showOverlay(this.loading);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<SearchView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showError(this.error);
        }
    }

    /**
     * Kept for replay with AddToEndSingleStrategy, so a view that attaches late sees only the most
     * recent compensations and currents pair.
     */
    public class ShowCompensationsCommand extends ViewCommand<SearchView> {
        public final List<Compensation> compensations;
        public final List<Integer> currents;

        ShowCompensationsCommand(List<Compensation> compensations, List<Integer> currents) {
            super("showCompensations", AddToEndSingleStrategy.class);
            this.compensations = compensations;
            this.currents = currents;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showFilters(this.compensations, this.currents);
        }
    }

    public class ExitCommand extends ViewCommand<SearchView> {
        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showSearchProgress();
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<SearchView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * SkipStrategy never queues this command, so replay never reaches apply; the message reaches
     * only views attached at the call.
     */
    public class ShowMessageCommand extends ViewCommand<SearchView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<SearchView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showErrorRes(this.resId);
        }
    }

    /**
     * Holds the caller's varargs array by reference and hands it back unchanged to
     * showMessageFormatted.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<SearchView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showMessageFormatted(this.resId, this.formatArgs);
        }
    }
}
