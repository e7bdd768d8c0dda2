/*
 * Queues and forwards the three BannerView calls for Moxy. showStore, showLoading and showOverlay
 * each become a command under AddToEndSingleStrategy, so a view that attaches later receives the
 * last InfoPage and the last value of each flag. Each method runs beforeApply, returns if no view
 * is attached, calls every view, then calls afterApply.
 */
package app.mvp.view;

import app.delivery.InfoPage;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class InfoPageViewState extends MvpViewState<BannerView> implements BannerView {

    /**
     * Holds the InfoPage by reference and replays showStore, so a reattached view sees the newest
     * page object.
     */
    public class ShowInfoPageCommand extends ViewCommand<BannerView> {

        public final InfoPage data;

        ShowInfoPageCommand(InfoPage data) {
            super("showInfoPage", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(BannerView mvpView) {
            mvpView.showStore(data);
        }
    }

    @Override
    public void showStore(InfoPage data) {
        ShowInfoPageCommand command = new ShowInfoPageCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BannerView view : views) {
            view.showStore(data);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showLoading, not showOverlay. It and ShowLoadingCommand are separate classes, so
     * their queued flags are kept independently.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<BannerView> {

        public final boolean value;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(BannerView mvpView) {
            mvpView.showLoading(value);
        }
    }

    @Override
    public void showLoading(boolean value) {
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(value);
        viewCommands.beforeApply(command);

        // If detached, the flag is only queued and is applied when a view attaches.
        if (hasNotView()) return;

        for (BannerView view : views) {
            view.showLoading(value);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<BannerView> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(BannerView mvpView) {
            mvpView.showOverlay(value);
        }
    }

    @Override
    public void showOverlay(boolean b) {
        ShowLoadingCommand command = new ShowLoadingCommand(b);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BannerView view : views) {
            view.showOverlay(b);
        }

        viewCommands.afterApply(command);
    }
}
