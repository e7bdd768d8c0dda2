package app.mvp.view;

import app.delivery.Compensation;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state for SearchView; calls are recorded per strategy and forwarded to every attached
 * view.
 */
public class CompensationViewState extends MvpViewState<SearchView> implements SearchView {

    @Override
    public void showError(Throwable error) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(command);

        // No attached view: afterApply is skipped, so the one-shot command stays queued until
        // attach.
        if (hasNotView()) {
            return;
        }
        for (SearchView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFilters(List<Compensation> compensations, List<Integer> currents) {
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

    public class ShowLoadingCommand extends ViewCommand<SearchView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            // Only the last loading flag survives for replay; e.g. true then false restores false.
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
            // Errors are not stored; one raised while detached is never shown.
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowCompensationsCommand extends ViewCommand<SearchView> {
        public final List<Compensation> compensations;
        public final List<Integer> currents;

        ShowCompensationsCommand(List<Compensation> compensations, List<Integer> currents) {
            // Replaces any earlier command of this class; both lists are kept by reference and
            // replayed together as the latest pair.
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
            // Runs once on the next attached view and is then removed, so it is not repeated on
            // reattach.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showSearchProgress();
        }
    }
}
