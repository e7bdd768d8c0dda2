/*
 * Records and forwards RatingView calls through Moxy's MvpViewState so that a RatingView attached
 * later can be restored from saved commands. Every method passes a nested ViewCommand to
 * viewCommands.beforeApply, calls the same method on each attached view, then calls afterApply. It
 * returns right after beforeApply when no view is attached. showRating keeps its latest value,
 * showRatingError is queued until delivered once, and error and message calls are not kept.
 */
package app.mvp.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ChangeViewState extends MvpViewState<RatingView> implements RatingView {

    /**
     * ShowChangeCommand uses AddToEndSingleStrategy. showRating(2.5f, a) then showRating(4f, b)
     * while detached leaves only the second, so the next view gets showRating(4f, b). The
     * banknotes list is stored by reference, not copied.
     */
    @Override
    public void showRating(float change, List<Integer> banknotes) {
        ShowChangeCommand command = new ShowChangeCommand(change, banknotes);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RatingView view : views) {
            view.showRating(change, banknotes);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // showDefaultError uses SkipStrategy, so with no view attached the call ends here with
        // nothing stored.
        if (hasNotView())
            return;

        for (RatingView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * SuccessSetChangeCommand uses OneExecutionStateStrategy, which appends without replacing and
     * removes a command only in afterApply. Calling showRatingError twice while detached queues
     * two commands, so the next view receives two showRatingError calls, and neither is repeated
     * on a later attach.
     */
    @Override
    public void showRatingError() {
        SuccessSetChangeCommand command = new SuccessSetChangeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RatingView view : views) {
            view.showRatingError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RatingView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RatingView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RatingView view : views) {
            view.showErrorRes(resId);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The varargs array is kept as passed; because the command is skipped, it is never replayed.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RatingView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * amount holds the value passed as change; apply hands both fields back to showRating in the
     * same order.
     */
    public class ShowChangeCommand extends ViewCommand<RatingView> {
        public final float amount;
        public final List<Integer> banknotes;

        ShowChangeCommand(float amount, List<Integer> banknotes) {
            super("showChange", AddToEndSingleStrategy.class);
            this.amount = amount;
            this.banknotes = banknotes;
        }

        @Override
        public void apply(RatingView mvpView) {
            mvpView.showRating(amount, banknotes);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<RatingView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(RatingView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * Has no arguments, and each instance is a separate queue entry, so duplicate calls are not
     * merged.
     */
    public class SuccessSetChangeCommand extends ViewCommand<RatingView> {
        SuccessSetChangeCommand() {
            super("successSetChange", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingView mvpView) {
            mvpView.showRatingError();
        }
    }

    public class ShowErrorCommand extends ViewCommand<RatingView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(RatingView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<RatingView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RatingView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<RatingView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(RatingView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<RatingView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(RatingView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
