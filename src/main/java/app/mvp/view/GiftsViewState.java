/*
 * Records and forwards calls made on MenuView so attached views receive them at once, and a view
 * that attaches later can be restored from the inherited viewCommands queue. Each method wraps its
 * arguments in an inner ViewCommand and passes it to beforeApply. It returns early if no view is
 * attached, otherwise calls the method on every view and then calls afterApply. Only the banner
 * list is kept as restorable state; the empty notice runs once, and every error or message call is
 * skipped when no view is attached.
 */
package app.mvp.view;

import java.util.List;

import app.model.ProductAdapterEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Holds no fields of its own; all state lives in the inherited queue and view collection.
 */
public class GiftsViewState extends MvpViewState<MenuView> implements MenuView {


    @Override
    public void showEmpty() {
        // beforeApply queues this OneExecutionStateStrategy command even with no view; the early
        // return then skips afterApply, so the command waits and runs once when a view attaches.
        ShowGiftsEmptyCommand command = new ShowGiftsEmptyCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(MenuView view: views){
            view.showEmpty();
        }
        viewCommands.afterApply(command);
    }    public class ShowGiftsEmptyCommand extends ViewCommand<MenuView> {
        ShowGiftsEmptyCommand() {
            // The tag is only a label and differs from the method name; queuing is decided by the
            // strategy chosen here.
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
            // Same tag as ShowError1Command; both use SkipStrategy and are never queued, so the
            // shared tag has no effect.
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
        // The list is stored by reference; AddToEndSingleStrategy replaces any earlier queued
        // ShowGiftsCommand, so showBanners(a) then showBanners(b) while no view is attached
        // replays only b.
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
            super("showGifts", AddToEndSingleStrategy.class);
            this.list = gifts;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showBanners(list);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // A Throwable raised while no view is attached is dropped here, since SkipStrategy never
        // adds it to the queue.
        ShowError1Command command = new ShowError1Command(throwable);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(MenuView view: views){
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }    public class ShowError1Command extends ViewCommand<MenuView> {
        public final Throwable throwable;
        ShowError1Command(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(MenuView view: views){
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }    public class ShowDefaultErrorCommand extends ViewCommand<MenuView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showErrorRes(int resId) {
        // Skipped when no view is attached, like the other error calls in this class.
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(MenuView view: views){
            view.showErrorRes(resId);
        }
        viewCommands.afterApply(command);
    }    public class ShowErrorResCommand extends ViewCommand<MenuView> {
        public final int resId;
        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // formatArgs is forwarded as the same array, so each view gets identical arguments; a call
        // without format values passes an empty array.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);
        if(hasNotView()) return;
        for(MenuView view: views){
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }    public class ShowMessageFormattedCommand extends ViewCommand<MenuView> {
        public final int resId;
        public final Object[] formatArgs;
        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
