/*
 * Records the calls a presenter makes on DepartmentsView and relays them to the attached views.
 * Each method follows the same sequence of beforeApply, dispatch, then afterApply. The two loading
 * flags keep their latest value each, and the department list with its view mode is kept until
 * delivered once. The five error and message methods reach only the views present at the time.
 * Restoring a view replays the kept commands through their apply methods.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.Department;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment;

// Moxy view state: each call is recorded as a command by its strategy and forwarded to the attached views.
public class DepartmentsViewState extends MvpViewState<DepartmentsView> implements DepartmentsView {

    /**
     * Stored as ShowConnectionErrorCommand with AddToEndSingleStrategy, so a view that attaches
     * later receives only the last flag.
     */
    @Override
    public void showLoading(boolean connected) {
        DepartmentsViewState.ShowConnectionErrorCommand showConnectionErrorCommand = new DepartmentsViewState.ShowConnectionErrorCommand(connected);
        // Recording comes before the view check, so the kept state is updated even when no view is
        // attached.
        viewCommands.beforeApply(showConnectionErrorCommand);

        // Without a view the method returns before afterApply, leaving the command for restore to
        // apply.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the flag, then afterApply runs once after the loop.
        for (DepartmentsView view : views) {
            view.showLoading(connected);
        }

        viewCommands.afterApply(showConnectionErrorCommand);
    }

    /**
     * Uses OneExecutionStateStrategy: viewMode and the departments list are delivered once, now or
     * to the next view that attaches, then removed. Two calls made while detached are both
     * replayed, oldest first.
     */
    @Override
    public void showDepartments(DepartmentsInfoFlowFragment.ViewMode viewMode, List<Department> departments) {
        DepartmentsViewState.ShowChildFragmentCommand showChildFragmentCommand = new DepartmentsViewState.ShowChildFragmentCommand(viewMode, departments);
        viewCommands.beforeApply(showChildFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showDepartments(viewMode, departments);
        }

        viewCommands.afterApply(showChildFragmentCommand);
    }

    /**
     * Kept independently of showLoading because the command class differs, so each keeps its own
     * latest value.
     */
    @Override
    public void showOverlay(boolean loading) {
        DepartmentsViewState.ShowLoadingCommand showLoadingCommand = new DepartmentsViewState.ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showOverlay(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Errors use SkipStrategy and are lost if no view is attached.
     */
    @Override
    public void showError(Throwable throwable) {
        DepartmentsViewState.ShowErrorCommand showErrorCommand = new DepartmentsViewState.ShowErrorCommand(throwable);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Carries no data and is not stored for restore.
     */
    @Override
    public void showDefaultError() {
        DepartmentsViewState.ShowDefaultErrorCommand showDefaultErrorCommand = new DepartmentsViewState.ShowDefaultErrorCommand();
        viewCommands.beforeApply(showDefaultErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(showDefaultErrorCommand);
    }

    /**
     * The message is forwarded as given, null included, and is not stored.
     */
    @Override
    public void showMessage(String message) {
        DepartmentsViewState.ShowMessageCommand showMessageCommand = new DepartmentsViewState.ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showErrorRes(int resId) {
        DepartmentsViewState.ShowErrorResCommand showErrorResCommand = new DepartmentsViewState.ShowErrorResCommand(resId);
        viewCommands.beforeApply(showErrorResCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(showErrorResCommand);
    }

    /**
     * The varargs array goes to each view as the same array object.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        DepartmentsViewState.ShowMessageFormattedCommand showMessageFormattedCommand = new DepartmentsViewState.ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(showMessageFormattedCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(showMessageFormattedCommand);
    }

    public class ShowConnectionErrorCommand extends ViewCommand<DepartmentsView> {
        public final boolean connected;

        ShowConnectionErrorCommand(boolean connected) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showLoading(this.connected);
        }
    }

    /**
     * apply sends the stored flag to showOverlay.
     */
    public class ShowLoadingCommand extends ViewCommand<DepartmentsView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showOverlay(this.loading);
        }
    }

    /**
     * Holds the view mode and list exactly as passed, so the one-time replay hands the same List
     * object to showDepartments.
     */
    public class ShowChildFragmentCommand extends ViewCommand<DepartmentsView> {
        public final DepartmentsInfoFlowFragment.ViewMode viewMode;
        public final List<Department> departments;

        ShowChildFragmentCommand(DepartmentsInfoFlowFragment.ViewMode viewMode, List<Department> departments) {
            // OneExecutionStateStrategy removes this command after its first delivery.
            super("showChildFragment", OneExecutionStateStrategy.class);
            this.viewMode = viewMode;
            this.departments = departments;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showDepartments(this.viewMode, this.departments);
        }
    }

    public class ShowErrorCommand extends ViewCommand<DepartmentsView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showError(this.throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<DepartmentsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<DepartmentsView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<DepartmentsView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showErrorRes(this.resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<DepartmentsView> {
        public final int resId;
        /**
         * The array is held as passed and returned unchanged by apply.
         */
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showMessageFormatted(this.resId, this.formatArgs);
        }
    }
}
