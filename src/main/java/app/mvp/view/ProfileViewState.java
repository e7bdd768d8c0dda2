/*
 * Records and forwards ScheduleView calls through Moxy's MvpViewState so that a ScheduleView that
 * attaches later can be restored. Each method builds a nested ViewCommand holding its arguments
 * and lets viewCommands.beforeApply queue or ignore it according to the command's strategy. It
 * then calls the same method on every attached view and calls afterApply, or returns after
 * beforeApply when no view is attached. On the next attach the framework replays the queued
 * commands through apply. showSchedule, setLoading, setEnabled and showOverlay keep their latest
 * value, hideKeyboard, showDate, showTitle and showEmptyState are queued until delivered once, and
 * error and message calls are never kept.
 */
package app.mvp.view;

import java.util.Calendar;

import app.catalog.Schedule;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ProfileViewState extends MvpViewState<ScheduleView> implements ScheduleView {
    /**
     * Both showError and showErrorRes use SkipStrategy commands, so an error raised with no view
     * attached is not shown later.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply; for this SkipStrategy command that means the call ends
        // with nothing stored.
        if (hasNotView())
            return;

        // Each attached view is called directly with the original arguments, not through the
        // command's apply.
        for (ScheduleView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * ShowUserDataCommand keeps the Schedule reference passed in. It stays queued after running,
     * so every view attaching later receives the same object until the next showSchedule call
     * replaces it.
     */
    @Override
    public void showSchedule(Schedule schedule) {
        ShowUserDataCommand command = new ShowUserDataCommand(schedule);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.showSchedule(schedule);
        }
        viewCommands.afterApply(command);
    }

    /**
     * GoBackCommand uses OneExecutionStateStrategy: hideKeyboard called while detached is held
     * until the next view attaches, runs there once, and is then removed by afterApply.
     */
    @Override
    public void hideKeyboard() {
        GoBackCommand command = new GoBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }

    /**
     * setLoading and showOverlay use separate command classes, so each keeps its own latest value.
     * setLoading(true) followed by showOverlay(false) leaves both queued, and both are replayed in
     * that order.
     */
    @Override
    public void setLoading(boolean show) {
        ShowShimmerCommand command = new ShowShimmerCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.setLoading(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * setEnabled(false) then setEnabled(true) while detached leaves only EnableButtonCommand(true)
     * for replay.
     */
    @Override
    public void setEnabled(boolean enable) {
        EnableButtonCommand command = new EnableButtonCommand(enable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.setEnabled(enable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int messageRes) {
        ShowErrorCommand command = new ShowErrorCommand(messageRes);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.showErrorRes(messageRes);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The Calendar is stored by reference rather than copied, so if it is changed before a queued
     * replay runs, the view receives the changed instance.
     */
    @Override
    public void showDate(Calendar current) {
        ShowDateTimePickerCommand command = new ShowDateTimePickerCommand(current);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.showDate(current);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.showOverlay(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Two showTitle calls while detached queue two SetDateCommand entries, because
     * OneExecutionStateStrategy does not replace. The next view receives both titles in call
     * order.
     */
    @Override
    public void showTitle(String date) {
        SetDateCommand command = new SetDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.showTitle(date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * LogoutCommand has no arguments; queued under OneExecutionStateStrategy, it reaches only the
     * first view to attach after the call.
     */
    @Override
    public void showEmptyState() {
        LogoutCommand command = new LogoutCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The varargs array is stored as passed and reaches only views attached at call time.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ScheduleView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowThrowErrorCommand extends ViewCommand<ScheduleView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * messageResId is the int passed to showErrorRes; under SkipStrategy the command is never
     * queued.
     */
    public class ShowErrorCommand extends ViewCommand<ScheduleView> {
        public final int messageResId;

        ShowErrorCommand(int messageResId) {
            super("showError", SkipStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showErrorRes(messageResId);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ScheduleView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * Keeps only the newest overlay flag, so showOverlay(true) then showOverlay(false) replays
     * just false.
     */
    public class ShowLoadingCommand extends ViewCommand<ScheduleView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showOverlay(loading);
        }
    }

    /**
     * visible is replayed to setLoading, not to showOverlay.
     */
    public class ShowShimmerCommand extends ViewCommand<ScheduleView> {
        public final boolean visible;

        ShowShimmerCommand(boolean visible) {
            super("showShimmer", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.setLoading(visible);
        }
    }

    public class LogoutCommand extends ViewCommand<ScheduleView> {
        LogoutCommand() {
            super("logout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * Replays showDate with the stored Calendar once; afterApply then removes it, so a later
     * attach does not receive it again.
     */
    public class ShowDateTimePickerCommand extends ViewCommand<ScheduleView> {
        public final Calendar date;

        ShowDateTimePickerCommand(Calendar date) {
            super("showDateTimePicker", OneExecutionStateStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showDate(date);
        }
    }

    public class GoBackCommand extends ViewCommand<ScheduleView> {
        GoBackCommand() {
            super("goBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class EnableButtonCommand extends ViewCommand<ScheduleView> {
        public final boolean enabled;

        EnableButtonCommand(boolean enabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.setEnabled(enabled);
        }
    }

    public class SetDateCommand extends ViewCommand<ScheduleView> {
        public final String date;

        SetDateCommand(String date) {
            super("setDate", OneExecutionStateStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showTitle(date);
        }
    }

    /**
     * The field named user holds the Schedule passed to showSchedule and is what apply hands back.
     */
    public class ShowUserDataCommand extends ViewCommand<ScheduleView> {
        public final Schedule user;

        ShowUserDataCommand(Schedule user) {
            super("showUserData", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showSchedule(user);
        }
    }

    public class ShowMessageCommand extends ViewCommand<ScheduleView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<ScheduleView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ScheduleView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
