/*
 * Mirrors every ProfileView2 call into Moxy's command queue and onto the views attached at that
 * moment. Each method wraps its arguments in the matching ViewCommand and passes it to
 * viewCommands.beforeApply so the command's strategy can edit the stored queue. It then calls the
 * same method on each view in views and ends with afterApply. When a view attaches later, Moxy
 * replays the stored commands through apply, which calls the same ProfileView2 method again with
 * the saved arguments; only showVoucher, setDarkMode and setNotificationsEnabled are kept for
 * that.
 */
package app.mvp.view;

import app.catalog.ImageModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ImageDialogViewState extends MvpViewState<ProfileView2> implements ProfileView2 {

    /**
     * Kept by AddToEndSingleStrategy: a new call drops the earlier queued command of this kind and
     * appends itself, so a view attaching later sees only the latest model passed to showVoucher.
     */
    public class RenderImageCommand extends ViewCommand<ProfileView2> {
        public final ImageModel model;

        RenderImageCommand(ImageModel model) {
            super("renderImage", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ProfileView2 mvpView) {
            mvpView.showVoucher(model);
        }
    }

    /**
     * SkipStrategy never stores this command, so an error sent while no view is attached is lost
     * rather than shown on the next attach. The tag it shares with ShowErrorCommand puts neither
     * of them into the queue.
     */
    public class ShowImageDialogErrorCommand extends ViewCommand<ProfileView2> {
        public final int message;

        ShowImageDialogErrorCommand(int message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileView2 mvpView) {
            mvpView.showErrorRes(message);
        }
    }

    /**
     * Example: setDarkMode(true) then setDarkMode(false) with no view attached leaves only the
     * false command queued, so the next view gets setDarkMode(false) once.
     */
    public class ShowImageDialogLoadingCommand extends ViewCommand<ProfileView2> {
        public final boolean isShow;

        ShowImageDialogLoadingCommand(boolean isShow) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(ProfileView2 mvpView) {
            mvpView.setDarkMode(isShow);
        }
    }

    /**
     * Replays setNotificationsEnabled with the last flag given; like the other
     * AddToEndSingleStrategy commands it stays queued after it runs, so each re-attached view gets
     * it again.
     */
    public class FinishDialogCommand extends ViewCommand<ProfileView2> {
        public final boolean isFinished;

        FinishDialogCommand(boolean isFinished) {
            super("finishDialog", AddToEndSingleStrategy.class);
            this.isFinished = isFinished;
        }

        @Override
        public void apply(ProfileView2 mvpView) {
            mvpView.setNotificationsEnabled(isFinished);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ProfileView2> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ProfileView2 mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ProfileView2> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<ProfileView2> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileView2 mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Never stored under SkipStrategy, so resId and formatArgs matter only for the direct call
     * made while a view is attached.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<ProfileView2> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ProfileView2 mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    /**
     * beforeApply must run before the view check so the queue records the new image even when no
     * view is attached; otherwise a view attaching later would get a stale or no image.
     */
    @Override
    public void showVoucher(ImageModel model) {
        RenderImageCommand command = new RenderImageCommand(model);
        viewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply; for this strategy afterApply
        // changes nothing, so the queued command waits for the next attach.
        if (hasNotView())
            return;

        // Views get the direct call here, not command.apply; apply is left for Moxy's replay on
        // attach.
        for (ProfileView2 view : views) {
            view.showVoucher(model);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDarkMode(boolean isShow) {
        ShowImageDialogLoadingCommand command = new ShowImageDialogLoadingCommand(isShow);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ProfileView2 view : views) {
            view.setDarkMode(isShow);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNotificationsEnabled(boolean isFinished) {
        FinishDialogCommand command = new FinishDialogCommand(isFinished);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ProfileView2 view : views) {
            view.setNotificationsEnabled(isFinished);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only views attached at this moment get the resource error; nothing is queued for later.
     */
    @Override
    public void showErrorRes(int message) {
        ShowImageDialogErrorCommand command = new ShowImageDialogErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ProfileView2 view : views) {
            view.showErrorRes(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ProfileView2 view : views) {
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

        for (ProfileView2 view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ProfileView2 view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ProfileView2 view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }
}
