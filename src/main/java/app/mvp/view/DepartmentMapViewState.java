/*
 * Records the PriceView calls a presenter makes, forwards them to attached views and keeps a
 * replay queue so a reattached view regains its map state. Each method wraps its arguments in a
 * command and runs viewCommands.beforeApply, returning early when no view is attached. Otherwise
 * it calls the same method on every view and then afterApply. The location, markers, loading and
 * department info commands use AddToEndSingleStrategy, so the queue holds at most the latest of
 * each. The remaining error and message commands use SkipStrategy and are never queued.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.Department;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class DepartmentMapViewState extends MvpViewState<PriceView> implements PriceView {

    /**
     * AddToEndSingleStrategy moves the newest command to the end. Calling showPriceRange,
     * showPriceOptions, then showPriceRange while detached leaves the queue as markers then
     * location, and replay runs them in that order.
     */
    public class ShowLocationCommand extends ViewCommand<PriceView> {
        /**
         * Boxed Double values are stored and passed on as given, including null.
         */
        public final Double latitude;
        public final Double longitude;
        /**
         * zoom is a primitive float, passed unchanged to showPriceRange on replay.
         */
        public final float zoom;

        ShowLocationCommand(Double lat, Double lon, float zoom) {
            super("showLocation", AddToEndSingleStrategy.class);
            this.latitude = lat;
            this.longitude = lon;
            this.zoom = zoom;
        }

        @Override
        public void apply(PriceView mvpView) {
            mvpView.showPriceRange(latitude, longitude, zoom);
        }
    }

    public class RenderMarkersCommand extends ViewCommand<PriceView> {
        /**
         * The list reference is kept, so a replay passes whatever the list holds at that time.
         */
        public final List<Department> departments;
        /**
         * selectedId is a boxed Integer handed to showPriceOptions as is, null included.
         */
        public final Integer selectedId;

        RenderMarkersCommand(List<Department> departmentsInfo, Integer selectedId) {
            super("renderMarkers", AddToEndSingleStrategy.class);
            this.departments = departmentsInfo;
            this.selectedId = selectedId;
        }

        @Override
        public void apply(PriceView mvpView) {
            mvpView.showPriceOptions(departments, selectedId);
        }
    }

    /**
     * AddToEndSingleStrategy matches queued commands by class, so showOverlay(true) followed by
     * showOverlay(false) leaves just the false value to replay.
     */
    public class LoadingCommand extends ViewCommand<PriceView> {
        public final boolean isLoading;

        LoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = value;
        }

        @Override
        public void apply(PriceView mvpView) {
            mvpView.showOverlay(isLoading);
        }
    }

    /**
     * No command in this state removes it, so the last department passed to showPrice is shown
     * again on every attach until another showPrice call replaces it.
     */
    public class DepartmentInfoDialogCommand extends ViewCommand<PriceView> {
        public final Department departmentInfo;

        DepartmentInfoDialogCommand(Department departmentInfo) {
            super("showDepartmentInfoDialog", AddToEndSingleStrategy.class);
            this.departmentInfo = departmentInfo;
        }

        @Override
        public void apply(PriceView mvpView) {
            mvpView.showPrice(departmentInfo);
        }
    }

    /**
     * SkipStrategy leaves the queue untouched, so this error reaches only views attached at the
     * moment of the call.
     */
    public class ShowErrorCommand extends ViewCommand<PriceView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PriceView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<PriceView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(PriceView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<PriceView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PriceView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<PriceView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(PriceView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<PriceView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(PriceView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showPriceRange(Double latitude, Double longitude, float zoom) {
        ShowLocationCommand command =
                new ShowLocationCommand(latitude, longitude, zoom);
        // beforeApply runs first so the location is queued even when no view is attached to
        // receive it now.
        viewCommands.beforeApply(command);

        // A detached state stops here. afterApply would change nothing for this strategy, so the
        // location simply waits in the queue.
        if (hasNotView()) {
            return;
        }

        for (PriceView view : views) view.showPriceRange(latitude, longitude, zoom);

        viewCommands.afterApply(command);
    }

    @Override
    public void showPriceOptions(List<Department> departments, Integer selectedId) {
        RenderMarkersCommand command =
                new RenderMarkersCommand(departments, selectedId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same list and selected id.
        for (PriceView view : views) view.showPriceOptions(departments, selectedId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean value) {
        LoadingCommand command = new LoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PriceView view : views) view.showOverlay(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void showPrice(Department departmentInfo) {
        // Creating the dialog command also evicts any previously queued department, so only the
        // newest one is replayed.
        DepartmentInfoDialogCommand command = new DepartmentInfoDialogCommand(departmentInfo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PriceView view : views) view.showPrice(departmentInfo);

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Errors bypass the queue; views that attach later never see them.
        for (PriceView view : views) view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PriceView view : views) view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PriceView view : views) view.showMessage(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PriceView view : views) view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // formatArgs is the varargs array, shared by the command and each direct view call.
        for (PriceView view : views) view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }
}
