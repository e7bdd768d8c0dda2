/*
 * Records and forwards ReviewView calls through Moxy's MvpViewState so that a ReviewView attached
 * later is restored by replaying saved commands. Each method queues a nested ViewCommand through
 * viewCommands.beforeApply, calls the same method on every attached view, and then calls
 * afterApply, returning early when no view is attached. All three commands use
 * AddToEndSingleStrategy, so each keeps only its latest call.
 */
package app.mvp.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ReceiptViewState extends MvpViewState<ReviewView> implements ReviewView {
    @Override
    public void showOverlay(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ReviewView view : views) {
            view.showOverlay(show);
        }
        viewCommands.afterApply(command);
    }

    /**
     * showReviewForm stays queued after running, so every view attaching later receives it again.
     */
    @Override
    public void showReviewForm() {
        ShowErrorViewCommand command = new ShowErrorViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ReviewView view : views) {
            view.showReviewForm();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The message string is stored in the command field url and replayed to showReviewError; a
     * second call replaces it.
     */
    @Override
    public void showReviewError(String message) {
        ShowReceiptCommand command = new ShowReceiptCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ReviewView view : views) {
            view.showReviewError(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowReceiptCommand extends ViewCommand<ReviewView> {
        public final String url;

        ShowReceiptCommand(String url) {
            super("showReceipt", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showReviewError(url);
        }
    }

    public class ShowErrorViewCommand extends ViewCommand<ReviewView> {
        ShowErrorViewCommand() {
            super("showErrorView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showReviewForm();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ReviewView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showOverlay(loading);
        }
    }
}
