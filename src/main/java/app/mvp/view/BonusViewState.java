/*
 * Mediates between a presenter and the attached NotifyView screens. Each of the nine interface
 * methods builds a command holding its arguments and passes it to viewCommands.beforeApply. It
 * then calls the same method directly on every attached view and finally calls afterApply. Whether
 * a call is remembered depends on the strategy named in the command constructor. showUnread,
 * showReview and showInvoiceItem use AddToEndSingleStrategy, so their latest values are replayed
 * through apply to views that attach later. showTitle uses OneExecutionStateStrategy and is
 * delivered once, while the error and message methods use SkipStrategy and are lost when no view
 * is attached.
 */
package app.mvp.view;

import app.delivery.BonusProgram;
import app.delivery.User;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class BonusViewState extends MvpViewState<NotifyView> implements NotifyView {
    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        // beforeApply comes first so the strategy sees every call, even one made while no view is
        // attached; SkipStrategy stores nothing here.
        viewCommands.beforeApply(command);

        // The early return also skips afterApply, so for this SkipStrategy command the text is
        // discarded when no view is present.
        if (hasNotView()) return;

        for (NotifyView view : views)
            view.showMessage(error);

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnread(int paymentPercent) {
        ShowBonusSecondRuleCommand command = new ShowBonusSecondRuleCommand(paymentPercent);
        // Example: showUnread(10) then showUnread(25) with no view attached leaves only the 25
        // command queued, and a view attaching afterwards gets showUnread(25) once.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotifyView view : views)
            view.showUnread(paymentPercent);

        viewCommands.afterApply(command);
    }

    @Override
    public void showReview(BonusProgram program) {
        // The BonusProgram reference is queued as given; replay hands an attaching view the same
        // object last passed to showReview.
        ShowBonusInfoCommand command = new ShowBonusInfoCommand(program);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotifyView view : views)
            view.showReview(program);

        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String name) {
        ShowToastCommand command = new ShowToastCommand(name);
        // OneExecutionStateStrategy queues the command. If no view is attached it waits, and the
        // next attaching view receives showTitle(name) once before the strategy drops it, so a
        // second attach does not repeat it.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotifyView view : views)
            view.showTitle(name);

        // Here afterApply removes the one-shot title command because the live views already
        // received it; without this call the title would be shown again on the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showInvoiceItem(User.BonusCard info, BonusProgram program) {
        // The BonusCard and the BonusProgram are stored in one command so that a replay restores
        // them as a matched pair.
        ShowBonusInfoForUserCommand command = new ShowBonusInfoForUserCommand(info, program);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotifyView view : views)
            view.showInvoiceItem(info, program);

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowError1Command command = new ShowError1Command(throwable);
        viewCommands.beforeApply(command);

        // SkipStrategy: the Throwable reaches only the views attached at this moment.
        if (hasNotView()) return;

        for (NotifyView view : views)
            view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotifyView view : views)
            view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotifyView view : views)
            view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotifyView view : views)
            view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }

    /**
     * Replays showMessage with the stored text; as a SkipStrategy command it is never held for
     * later views.
     */
    public class ShowErrorCommand extends ViewCommand<NotifyView> {
        public final String error;

        ShowErrorCommand(final String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NotifyView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * Queued command whose apply re-issues showUnread with the stored paymentPercent.
     */
    public class ShowBonusSecondRuleCommand extends ViewCommand<NotifyView> {
        public final int paymentPercent;

        ShowBonusSecondRuleCommand(final int paymentPercent) {
            super("showBonusSecondRule", AddToEndSingleStrategy.class);
            this.paymentPercent = paymentPercent;
        }

        @Override
        public void apply(NotifyView mvpView) {
            mvpView.showUnread(paymentPercent);
        }
    }

    /**
     * Queued command whose apply calls showReview with the stored program.
     */
    public class ShowBonusInfoCommand extends ViewCommand<NotifyView> {
        public final BonusProgram program;

        ShowBonusInfoCommand(final BonusProgram program) {
            super("showBonusInfo", AddToEndSingleStrategy.class);
            this.program = program;
        }

        @Override
        public void apply(NotifyView mvpView) {
            mvpView.showReview(program);
        }
    }

    /**
     * One-shot command whose apply calls showTitle with the stored name.
     */
    public class ShowToastCommand extends ViewCommand<NotifyView> {
        public final String name;

        ShowToastCommand(final String name) {
            super("showToastBeforeRegistration", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(NotifyView mvpView) {
            mvpView.showTitle(name);
        }
    }

    /**
     * Shares the showBonusInfo tag string with ShowBonusInfoCommand but is a separate class, and
     * its apply calls showInvoiceItem with both stored values.
     */
    public class ShowBonusInfoForUserCommand extends ViewCommand<NotifyView> {
        public final User.BonusCard info;
        public final BonusProgram program;

        ShowBonusInfoForUserCommand(final User.BonusCard info, BonusProgram program) {
            super("showBonusInfo", AddToEndSingleStrategy.class);
            this.info = info;
            this.program = program;
        }

        @Override
        public void apply(NotifyView mvpView) {
            mvpView.showInvoiceItem(info, program);
        }
    }

    public class ShowError1Command extends ViewCommand<NotifyView> {
        public final Throwable throwable;

        ShowError1Command(final Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(NotifyView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<NotifyView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(NotifyView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowErrorResCommand extends ViewCommand<NotifyView> {
        public final int resId;

        ShowErrorResCommand(final int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(NotifyView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * Keeps resId and the formatArgs array as passed and hands them unchanged to
     * showMessageFormatted.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<NotifyView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(final int resId, final Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(NotifyView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
