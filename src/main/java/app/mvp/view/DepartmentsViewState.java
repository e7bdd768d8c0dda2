package app.mvp.view;

import java.util.List;

import app.catalog.Department;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment;

// Moxy view state: each call is recorded as a command by its strategy and forwarded to the attached views.
public class DepartmentsViewState extends MvpViewState<DepartmentsView> implements DepartmentsView {

    @Override
    public void showConnectionError(boolean connected) {
        DepartmentsViewState.ShowConnectionErrorCommand showConnectionErrorCommand = new DepartmentsViewState.ShowConnectionErrorCommand(connected);
        viewCommands.beforeApply(showConnectionErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showConnectionError(connected);
        }

        viewCommands.afterApply(showConnectionErrorCommand);
    }

    @Override
    public void showChildFragment(DepartmentsInfoFlowFragment.ViewMode viewMode, List<Department> departments) {
        DepartmentsViewState.ShowChildFragmentCommand showChildFragmentCommand = new DepartmentsViewState.ShowChildFragmentCommand(viewMode, departments);
        viewCommands.beforeApply(showChildFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showChildFragment(viewMode, departments);
        }

        viewCommands.afterApply(showChildFragmentCommand);
    }

    @Override
    public void showLoading(boolean loading) {
        DepartmentsViewState.ShowLoadingCommand showLoadingCommand = new DepartmentsViewState.ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showLoading(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowConnectionErrorCommand extends ViewCommand<DepartmentsView> {
        public final boolean connected;

        ShowConnectionErrorCommand(boolean connected) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showConnectionError(this.connected);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DepartmentsView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showLoading(this.loading);
        }
    }

    public class ShowChildFragmentCommand extends ViewCommand<DepartmentsView> {
        public final DepartmentsInfoFlowFragment.ViewMode viewMode;
        public final List<Department> departments;

        ShowChildFragmentCommand(DepartmentsInfoFlowFragment.ViewMode viewMode, List<Department> departments) {
            super("showChildFragment", OneExecutionStateStrategy.class);
            this.viewMode = viewMode;
            this.departments = departments;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showChildFragment(this.viewMode, this.departments);
        }
    }
}
