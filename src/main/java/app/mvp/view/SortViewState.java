/*
 * Forwards CompareView calls from a presenter to every attached view and maintains Moxy's command
 * queue for views that attach later. Each method wraps its arguments in a command and calls
 * viewCommands.beforeApply. It returns if no view is attached; otherwise it calls the same view
 * method on each view and then calls afterApply. showCompare keeps only its latest list and
 * selection through AddToEndSingleStrategy, and showCompareLoader is delivered once through
 * OneExecutionStateStrategy. The error and message methods use SkipStrategy and vanish when no
 * view is attached.
 */
package app.mvp.view;

import java.util.List;

import app.delivery.CatalogSort;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SortViewState extends MvpViewState<CompareView> implements CompareView {
    @Override
    public void showMessage(String error) {
        // SkipStrategy: the text reaches only views attached now.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        // With no view attached the method returns before afterApply, so queued commands remain
        // for the next attach.
        if (hasNotView()) return;

        for (CompareView view : views)
            view.showMessage(error);

        viewCommands.afterApply(command);
    }

    @Override
    public void showCompare(List<CatalogSort> sortList, CatalogSort currentSortModel) {
        // The list and current selection are stored together: showCompare(list, x) then
        // showCompare(list, y) while detached restores only the second pair.
        ShowSortListCommand command = new ShowSortListCommand(sortList, currentSortModel);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CompareView view : views)
            view.showCompare(sortList, currentSortModel);

        viewCommands.afterApply(command);
    }

    @Override
    public void showCompareLoader() {
        // Queued one-shot: if this is called while detached, the next attaching view receives
        // showCompareLoader once.
        OnSuccessSendSortCommand command = new OnSuccessSendSortCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CompareView view : views)
            view.showCompareLoader();

        // afterApply removes the one-shot command after live delivery, so it is not replayed on a
        // later attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy: the Throwable is shown only by currently attached views.
        ShowError1Command command = new ShowError1Command(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CompareView view : views)
            view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CompareView view : views)
            view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CompareView view : views)
            view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CompareView view : views)
            view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<CompareView> {
        public final String error;

        ShowErrorCommand(final String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CompareView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * Queued command whose apply passes the stored list and selection to showCompare.
     */
    public class ShowSortListCommand extends ViewCommand<CompareView> {
        public final List<CatalogSort> sortList;
        public final CatalogSort currentSortModel;

        ShowSortListCommand(final List<CatalogSort> sortList, CatalogSort currentSortModel) {
            super("showSortList", AddToEndSingleStrategy.class);
            this.sortList = sortList;
            this.currentSortModel = currentSortModel;
        }

        @Override
        public void apply(CompareView mvpView) {
            mvpView.showCompare(sortList, currentSortModel);
        }
    }

    /**
     * Carries no data; apply calls showCompareLoader, and the strategy removes the command after
     * that single run.
     */
    public class OnSuccessSendSortCommand extends ViewCommand<CompareView> {
        OnSuccessSendSortCommand() {
            super("onSuccessSendSort", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompareView mvpView) {
            mvpView.showCompareLoader();
        }
    }

    public class ShowError1Command extends ViewCommand<CompareView> {
        public final Throwable throwable;

        ShowError1Command(final Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(CompareView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CompareView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CompareView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowErrorResCommand extends ViewCommand<CompareView> {
        public final int resId;

        ShowErrorResCommand(final int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(CompareView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * Keeps resId and the formatArgs array as passed and hands them unchanged to
     * showMessageFormatted.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<CompareView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(final int resId, final Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CompareView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
