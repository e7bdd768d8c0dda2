package app.mvp.view;

import java.util.List;

import app.model.ProductAdapterEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Records every MenuView call as a command for replay to views that attach later.
 */
public class GiftsViewState extends MvpViewState<MenuView> implements MenuView {


    @Override
    public void showEmpty() {
        ShowGiftsEmptyCommand command = new ShowGiftsEmptyCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(MenuView view: views){
            view.showEmpty();
        }
        viewCommands.afterApply(command);
    }    public class ShowGiftsEmptyCommand extends ViewCommand<MenuView> {
        ShowGiftsEmptyCommand() {
            // One-shot with no data. If queued while detached, it is shown once on the next attach
            // and then dropped.
            super("successChangeQuantity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showEmpty();
        }
    }

    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(MenuView view: views){
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }    public class ShowErrorCommand extends ViewCommand<MenuView> {
        public final String error;
        ShowErrorCommand(String error) {
            // Not stored, so a message sent while no view is attached is dropped.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showBanners(List<ProductAdapterEntity> gifts) {
        ShowGiftsCommand command = new ShowGiftsCommand(gifts);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(MenuView view: views){
            view.showBanners(gifts);
        }
        viewCommands.afterApply(command);
    }    public class ShowGiftsCommand extends ViewCommand<MenuView> {
        public final List<ProductAdapterEntity> list;
        ShowGiftsCommand(List<ProductAdapterEntity> gifts) {
            // Keeps only the latest list. Sending an empty list replaces the previous one on
            // replay too.
            super("showGifts", AddToEndSingleStrategy.class);
            this.list = gifts;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showBanners(list);
        }
    }
}
