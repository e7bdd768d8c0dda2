/*
 * Mirrors every DeliveryView call into a command queue and onto the attached views, in the order
 * beforeApply, loop over views, afterApply. showDeliveryOptions, showDeliveryLevel, showOverlay,
 * setDeliveryEnabled and close keep only the newest command of their class. showDeliveryLoader,
 * showDeliveryEmpty, showDeliveryList and showDeliveryRule are queued to run once. The five error
 * and message methods are delivered only to views present at the time. Each nested command's apply
 * calls its DeliveryView method again with the captured fields when a view is restored.
 */
package app.mvp.view;

import java.util.List;

import app.banner.BannerModel;
import app.banner.ViewState;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

// Moxy view state: each call is recorded as a command by its strategy and forwarded to the attached views.
public class BannerViewState extends MvpViewState<DeliveryView> implements DeliveryView {

    /**
     * SkipStrategy keeps nothing, so this reaches only the views attached at call time.
     */
    @Override
    public void showDefaultError() {
        BannerViewState.ShowDefaultErrorCommand showDefaultErrorCommand = new BannerViewState.ShowDefaultErrorCommand();
        viewCommands.beforeApply(showDefaultErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(showDefaultErrorCommand);
    }

    /**
     * Stored as RenderHeaderCommand with AddToEndSingleStrategy. The page id and banner list from
     * the latest call replace any earlier ones.
     */
    @Override
    public void showDeliveryOptions(int pageId, List<BannerModel> bannerModels) {
        RenderHeaderCommand renderHeaderCommand = new RenderHeaderCommand(pageId, bannerModels);
        viewCommands.beforeApply(renderHeaderCommand);

        // With no view attached the method stops after recording. The kept command is applied when
        // a view attaches.
        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showDeliveryOptions(pageId, bannerModels);
        }

        viewCommands.afterApply(renderHeaderCommand);
    }

    /**
     * CloseCommand uses AddToEndSingleStrategy, so once issued it stays in the saved state. It is
     * replayed to every view that attaches afterwards.
     */
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    /**
     * The flag is stored as ShowConnectionErrorCommand, and only its newest value is kept for
     * restore.
     */
    @Override
    public void setDeliveryEnabled(boolean connected) {
        ShowConnectionErrorCommand showConnectionErrorCommand = new ShowConnectionErrorCommand(connected);
        viewCommands.beforeApply(showConnectionErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.setDeliveryEnabled(connected);
        }

        viewCommands.afterApply(showConnectionErrorCommand);
    }

    /**
     * Queued with OneExecutionStateStrategy. Two calls made while no view is attached leave two
     * NavigateToNextPromoCommand entries, so the next view to attach receives showDeliveryLoader
     * twice before both are removed.
     */
    @Override
    public void showDeliveryLoader() {
        NavigateToNextPromoCommand navigateToNextPromoCommand = new NavigateToNextPromoCommand();
        viewCommands.beforeApply(navigateToNextPromoCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showDeliveryLoader();
        }

        viewCommands.afterApply(navigateToNextPromoCommand);
    }

    /**
     * Gets the same one-shot handling as showDeliveryLoader, through NavigateToPrevPromoCommand.
     * When both are queued, replay keeps the order in which the calls were made.
     */
    @Override
    public void showDeliveryEmpty() {
        NavigateToPrevPromoCommand navigateToPrevPromoCommand = new NavigateToPrevPromoCommand();
        viewCommands.beforeApply(navigateToPrevPromoCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showDeliveryEmpty();
        }

        viewCommands.afterApply(navigateToPrevPromoCommand);
    }

    /**
     * Kept independently of setDeliveryEnabled because the command classes differ, so each keeps
     * its own newest value.
     */
    @Override
    public void showOverlay(boolean loading) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showOverlay(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * One-shot: the banner list is delivered once, either to the attached views or to the next
     * view that attaches. The command is then dropped.
     */
    @Override
    public void showDeliveryList(List<BannerModel> bannerModels) {
        PrefetchImagesCommand prefetchImagesCommand = new PrefetchImagesCommand(bannerModels);
        viewCommands.beforeApply(prefetchImagesCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showDeliveryList(bannerModels);
        }

        viewCommands.afterApply(prefetchImagesCommand);
    }

    /**
     * The BannerModel reference is queued as passed and delivered once. A view that attaches after
     * delivery does not receive it.
     */
    @Override
    public void showDeliveryRule(BannerModel bannerModel) {
        NavigateToActionCommand navigateToActionCommand = new NavigateToActionCommand(bannerModel);
        viewCommands.beforeApply(navigateToActionCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showDeliveryRule(bannerModel);
        }

        viewCommands.afterApply(navigateToActionCommand);
    }

    /**
     * Only one RenderBannerCommand is kept, whatever its position. After calls for position 0 and
     * then position 3, a restored view receives only the position 3 banner with its load state.
     */
    @Override
    public void showDeliveryLevel(BannerModel bannerModel, int position, ViewState.LoadState loadState) {
        RenderBannerCommand renderBannerCommand = new RenderBannerCommand(bannerModel, position, loadState);
        viewCommands.beforeApply(renderBannerCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showDeliveryLevel(bannerModel, position, loadState);
        }

        viewCommands.afterApply(renderBannerCommand);
    }

    /**
     * Uses SkipStrategy, so an error raised while detached is dropped rather than shown later.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Messages are not stored and reach only the views present now.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    /**
     * The resource id is forwarded unchanged, and nothing is stored.
     */
    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand showErrorResCommand = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(showErrorResCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(showErrorResCommand);
    }

    /**
     * The varargs array is passed to each view as the same array object.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand showMessageFormattedCommand = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(showMessageFormattedCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(showMessageFormattedCommand);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<DeliveryView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DeliveryView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showOverlay(loading);
        }
    }

    /**
     * Captures all three arguments of showDeliveryLevel, so a restored view redraws the banner
     * with its position and load state.
     */
    public class RenderBannerCommand extends ViewCommand<DeliveryView> {
        public final BannerModel bannerModel;
        public final int position;
        public final ViewState.LoadState loadState;

        RenderBannerCommand(BannerModel bannerModel, int position, ViewState.LoadState loadState) {
            super("renderBanner", AddToEndSingleStrategy.class);
            this.bannerModel = bannerModel;
            this.position = position;
            this.loadState = loadState;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDeliveryLevel(this.bannerModel, this.position, this.loadState);
        }
    }

    /**
     * Carries no data. apply calls showDeliveryLoader, and afterApply removes the command after
     * its single run.
     */
    public class NavigateToNextPromoCommand extends ViewCommand<DeliveryView> {
        NavigateToNextPromoCommand() {
            super("navigateToNextPromo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDeliveryLoader();
        }
    }

    public class NavigateToPrevPromoCommand extends ViewCommand<DeliveryView> {
        NavigateToPrevPromoCommand() {
            super("navigateToPrevPromo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDeliveryEmpty();
        }
    }

    /**
     * Holds the list reference given to showDeliveryList until its single delivery.
     */
    public class PrefetchImagesCommand extends ViewCommand<DeliveryView> {
        public final List<BannerModel> bannerModels;

        PrefetchImagesCommand(List<BannerModel> bannerModels) {
            super("prefetchImages", OneExecutionStateStrategy.class);
            this.bannerModels = bannerModels;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDeliveryList(this.bannerModels);
        }
    }

    public class NavigateToActionCommand extends ViewCommand<DeliveryView> {
        public final BannerModel bannerModel;

        NavigateToActionCommand(BannerModel bannerModel) {
            super("navigateToAction", OneExecutionStateStrategy.class);
            this.bannerModel = bannerModel;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDeliveryRule(this.bannerModel);
        }
    }

    /**
     * Has no fields. apply calls close on the view being restored, and the command stays stored
     * afterwards.
     */
    public class CloseCommand extends ViewCommand<DeliveryView> {
        CloseCommand() {
            super("close", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.close();
        }
    }

    public class ShowConnectionErrorCommand extends ViewCommand<DeliveryView> {
        public final boolean connected;

        ShowConnectionErrorCommand(boolean connected) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.setDeliveryEnabled(this.connected);
        }
    }

    /**
     * pageId and bannerModels are passed back to showDeliveryOptions in the same order they were
     * received.
     */
    public class RenderHeaderCommand extends ViewCommand<DeliveryView> {
        public final int pageId;
        public final List<BannerModel> bannerModels;

        RenderHeaderCommand(int pageId, List<BannerModel> bannerModels) {
            super("renderHeader", AddToEndSingleStrategy.class);
            this.pageId = pageId;
            this.bannerModels = bannerModels;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showDeliveryOptions(this.pageId, this.bannerModels);
        }
    }

    public class ShowErrorCommand extends ViewCommand<DeliveryView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<DeliveryView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<DeliveryView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<DeliveryView> {
        public final int resId;
        /**
         * The array is handed back to showMessageFormatted as it was received.
         */
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
