package app.mvp.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Replays RatingView calls to views that attach later, according to each command's strategy.
 */
public class ChangeViewState extends MvpViewState<RatingView> implements RatingView {

    /**
     * The latest amount and list replace the earlier ShowChangeCommand and replay on every attach.
     * banknotes is held by reference, not copied.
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

        if (hasNotView())
            return;

        for (RatingView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once. If no view is attached, it waits for the next attach instead of being lost.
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
            // SkipStrategy: when no view is attached, this error is never shown.
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(RatingView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class SuccessSetChangeCommand extends ViewCommand<RatingView> {
        SuccessSetChangeCommand() {
            super("successSetChange", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatingView mvpView) {
            mvpView.showRatingError();
        }
    }
}
