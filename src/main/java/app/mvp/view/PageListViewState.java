/*
 * Wraps TimerView for Moxy, so that showSlots and showCountdown are queued under
 * AddToEndSingleStrategy and forwarded to every attached view. A view attaching later gets the
 * latest call of each.
 */
package app.mvp.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PageListViewState extends MvpViewState<TimerView> implements TimerView {

    public class ShowItemsCommand extends ViewCommand<TimerView> {

        /**
         * The array is stored by reference, so changes the caller makes to it after showSlots
         * appear in later replays.
         */
        public final int[] pageIds;

        ShowItemsCommand(int[] pageIds) {
            super("showItems", AddToEndSingleStrategy.class);
            this.pageIds = pageIds;
        }

        @Override
        public void apply(TimerView mvpView) {
            mvpView.showSlots(pageIds);
        }
    }

    @Override
    public void showSlots(int[] pageIdArray) {
        ShowItemsCommand command = new ShowItemsCommand(pageIdArray);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TimerView view : views) {
            view.showSlots(pageIdArray);
        }

        viewCommands.afterApply(command);
    }



    /**
     * Carries both showCountdown arguments. For example, showCountdown(3, true) followed by
     * showCountdown(5, false) leaves only (5, false) queued for the next attach.
     */
    public class NavigateToPageByIndexCommand extends ViewCommand<TimerView> {

        public final int startIdx;
        public final boolean smoothScroll;

        NavigateToPageByIndexCommand(int startIdx, boolean smoothScroll) {
            super("navigateToPageByIndex", AddToEndSingleStrategy.class);
            this.startIdx = startIdx;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void apply(TimerView mvpView) {
            mvpView.showCountdown(startIdx, smoothScroll);
        }
    }

    @Override
    public void showCountdown(int startIdx, boolean smoothScroll) {
        NavigateToPageByIndexCommand command = new NavigateToPageByIndexCommand(startIdx, smoothScroll);
        viewCommands.beforeApply(command);

        // When detached, the call is kept for replay and no view is touched.
        if (hasNotView()) return;

        for (TimerView view : views) {
            view.showCountdown(startIdx, smoothScroll);
        }

        viewCommands.afterApply(command);
    }
}
