/*
 * Sits between a presenter and any attached NoticeView screens, forwarding each call to them right
 * away and recording it for screens that attach later. Every interface method wraps its arguments
 * in a nested command and hands it to viewCommands.beforeApply, where the command's strategy
 * decides whether it is stored. The method then calls the same method on each attached view and
 * calls afterApply. The nested command classes only carry arguments and re-issue the call in
 * apply, which Moxy uses when it restores a newly attached view. Only the showNotice command uses
 * AddToEndSingleStrategy and so outlives a detached period; the other five use SkipStrategy and
 * reach only views attached at call time.
 */
package app.mvp.view;

import app.delivery.BonusProgram;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class BonusInfoViewState extends MvpViewState<NoticeView> implements NoticeView {
    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        // beforeApply runs before the view check so that a storing strategy can record the command
        // even when no view is attached; for this SkipStrategy command it records nothing.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and afterApply never runs, so a message sent
        // while detached is simply dropped.
        if (hasNotView()) return;

        for (NoticeView view : views)
            view.showMessage(error);

        viewCommands.afterApply(command);
    }

    @Override
    public void showNotice(BonusProgram program) {
        ShowBonusInfoCommand command = new ShowBonusInfoCommand(program);
        // AddToEndSingleStrategy replaces an earlier stored showNotice command: after
        // showNotice(a) and showNotice(b) with no view attached, a view that attaches later
        // receives only showNotice(b).
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NoticeView view : views)
            view.showNotice(program);

        // afterApply lets the strategy tidy the stored queue after live delivery; it is reached
        // only when at least one view got the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowError1Command command = new ShowError1Command(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NoticeView view : views)
            view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NoticeView view : views)
            view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NoticeView view : views)
            view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NoticeView view : views)
            view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }

    /**
     * Carries the text for showMessage; with SkipStrategy it is never queued, so views attaching
     * later do not see it.
     */
    public class ShowErrorCommand extends ViewCommand<NoticeView> {
        public final String error;

        ShowErrorCommand(final String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NoticeView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * The one queued command in this class; its apply re-sends the same BonusProgram reference to
     * each view that attaches.
     */
    public class ShowBonusInfoCommand extends ViewCommand<NoticeView> {
        public final BonusProgram program;

        ShowBonusInfoCommand(final BonusProgram program) {
            super("showBonusInfo", AddToEndSingleStrategy.class);
            this.program = program;
        }

        @Override
        public void apply(NoticeView mvpView) {
            mvpView.showNotice(program);
        }
    }

    public class ShowError1Command extends ViewCommand<NoticeView> {
        public final Throwable throwable;

        ShowError1Command(final Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(NoticeView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<NoticeView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(NoticeView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowErrorResCommand extends ViewCommand<NoticeView> {
        public final int resId;

        ShowErrorResCommand(final int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(NoticeView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * Keeps resId and the varargs array exactly as the caller passed them and forwards both
     * unchanged to showMessageFormatted.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<NoticeView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(final int resId, final Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(NoticeView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
