package app.mvp.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Queues LoaderView calls for views attached later. The full-loader show and hide commands are
 * one-shot, while the two boolean commands keep only their latest value.
 */
public class CitySelectViewState extends MvpViewState<LoaderView> implements LoaderView {

    /**
     * Despite its name and tag, this command replays showLoading with the same flag.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<LoaderView> {

        public final boolean value;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showLoading(value);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LoaderView> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showOverlay(value);
        }
    }

    /**
     * OneExecutionStateStrategy: a showFullLoader issued with no view attached runs once on the
     * next attach and is then dropped, so it is not run again after later reattaches.
     */
    public class SelectDeliveryCommand extends ViewCommand<LoaderView> {

        SelectDeliveryCommand() {
            super("showSelectDelivery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.showFullLoader();
        }
    }

    /**
     * The tag is "showSelectCity", but the call replayed is hideFullLoader.
     */
    public class SelectCityCommand extends ViewCommand<LoaderView> {

        SelectCityCommand() {
            super("showSelectCity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoaderView mvpView) {
            mvpView.hideFullLoader();
        }
    }

    @Override
    public void hideFullLoader() {
        // If both show and hide are called while detached, both are queued and replayed in call
        // order, so the later call decides what is on screen.
        SelectCityCommand command = new SelectCityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.hideFullLoader();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFullLoader() {
        SelectDeliveryCommand command = new SelectDeliveryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showFullLoader();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean b) {
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(b);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showLoading(b);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean b) {
        ShowLoadingCommand command = new ShowLoadingCommand(b);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoaderView view : views) {
            view.showOverlay(b);
        }

        viewCommands.afterApply(command);
    }
}
