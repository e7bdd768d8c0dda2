/*
 * Generic Moxy view state that lets any view type implementing OverlayView and BaseView share one
 * set of overlay, error and message commands. Each public method builds the matching nested
 * command, runs it through viewCommands.beforeApply, forwards the call to every attached view and
 * ends with afterApply, returning early when no view is attached. Only the overlay command is kept
 * for replay, one per tag; every error and message command uses SkipStrategy and is dropped when
 * no view is present.
 */
package app.mvp.view;

import app.base.BaseView;
import app.base.OverlayView;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Records the OverlayView and BaseView calls as commands and replays them to its view.
 */
public class EmptyViewState<V extends MvpView & OverlayView & BaseView> extends MvpViewState<V> implements MvpView, OverlayView, BaseView {

    /**
     * Under AddToEndSingleStrategy with tag showOverlay, a newer command replaces any queued one,
     * so a view that attaches later gets only the last overlay state.
     */
    public class ShowOverlayCommand extends ViewCommand<V> {
        public final boolean isShown;

        ShowOverlayCommand(boolean isShown) {
            super("showOverlay", AddToEndSingleStrategy.class);
            this.isShown = isShown;
        }

        @Override
        public void apply(V mvpView) {
            mvpView.showOverlay(isShown);
        }
    }

    /**
     * SkipStrategy stores nothing, so this throwable reaches only views attached at the moment of
     * the call.
     */
    public class ShowErrorCommand extends ViewCommand<V> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(V mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<V> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(V mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<V> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(V mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<V> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(V mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<V> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(V mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showOverlay(boolean isShown) {
        ShowOverlayCommand command = new ShowOverlayCommand(isShown);
        // The strategy is told about the command before the view check so that the overlay state
        // is queued even with no view attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            // Returning here skips afterApply, leaving the queue exactly as beforeApply set it.
            return;
        }

        // views may hold more than one view, and each receives the same argument.
        for (V view : views) view.showOverlay(isShown);

        // afterApply gives the strategy its post-delivery step, paired with every beforeApply
        // whose command reached the views.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (V view : views) view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (V view : views) view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (V view : views) view.showMessage(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (V view : views) view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // The varargs array is handed to the command and to each view as the same object.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (V view : views) view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }
}
