package app.mvp.view;

import app.delivery.BonusProgram;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Messages are skipped while no view is attached. The program shown is the latest one and is
 * replayed on attach.
 */
public class BonusInfoViewState extends MvpViewState<NoticeView> implements NoticeView {
    @Override
    public void showMessage(String error) {
        // SkipStrategy applies, so a message sent with no view attached is lost.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NoticeView view : views)
            view.showMessage(error);

        viewCommands.afterApply(command);
    }

    @Override
    public void showNotice(BonusProgram program) {
        // AddToEndSingleStrategy keeps only the newest program for replay.
        ShowBonusInfoCommand command = new ShowBonusInfoCommand(program);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NoticeView view : views)
            view.showNotice(program);

        viewCommands.afterApply(command);
    }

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
}
