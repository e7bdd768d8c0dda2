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

    @Override
    public void renderHeader(int pageId, List<BannerModel> bannerModels) {
        RenderHeaderCommand renderHeaderCommand = new RenderHeaderCommand(pageId, bannerModels);
        viewCommands.beforeApply(renderHeaderCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.renderHeader(pageId, bannerModels);
        }

        viewCommands.afterApply(renderHeaderCommand);
    }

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

    @Override
    public void showConnectionError(boolean connected) {
        ShowConnectionErrorCommand showConnectionErrorCommand = new ShowConnectionErrorCommand(connected);
        viewCommands.beforeApply(showConnectionErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showConnectionError(connected);
        }

        viewCommands.afterApply(showConnectionErrorCommand);
    }

    @Override
    public void navigateToNextPromo() {
        NavigateToNextPromoCommand navigateToNextPromoCommand = new NavigateToNextPromoCommand();
        viewCommands.beforeApply(navigateToNextPromoCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.navigateToNextPromo();
        }

        viewCommands.afterApply(navigateToNextPromoCommand);
    }

    @Override
    public void navigateToPrevPromo() {
        NavigateToPrevPromoCommand navigateToPrevPromoCommand = new NavigateToPrevPromoCommand();
        viewCommands.beforeApply(navigateToPrevPromoCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.navigateToPrevPromo();
        }

        viewCommands.afterApply(navigateToPrevPromoCommand);
    }

    @Override
    public void showLoading(boolean loading) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.showLoading(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void prefetchImages(List<BannerModel> bannerModels) {
        PrefetchImagesCommand prefetchImagesCommand = new PrefetchImagesCommand(bannerModels);
        viewCommands.beforeApply(prefetchImagesCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.prefetchImages(bannerModels);
        }

        viewCommands.afterApply(prefetchImagesCommand);
    }

    @Override
    public void navigateToAction(BannerModel bannerModel) {
        NavigateToActionCommand navigateToActionCommand = new NavigateToActionCommand(bannerModel);
        viewCommands.beforeApply(navigateToActionCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.navigateToAction(bannerModel);
        }

        viewCommands.afterApply(navigateToActionCommand);
    }

    @Override
    public void renderBanner(BannerModel bannerModel, int position, ViewState.LoadState loadState) {
        RenderBannerCommand renderBannerCommand = new RenderBannerCommand(bannerModel, position, loadState);
        viewCommands.beforeApply(renderBannerCommand);

        if (hasNotView()) {
            return;
        }

        for (DeliveryView view : views) {
            view.renderBanner(bannerModel, position, loadState);
        }

        viewCommands.afterApply(renderBannerCommand);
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
            mvpView.showLoading(loading);
        }
    }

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
            mvpView.renderBanner(this.bannerModel, this.position, this.loadState);
        }
    }

    public class NavigateToNextPromoCommand extends ViewCommand<DeliveryView> {
        NavigateToNextPromoCommand() {
            super("navigateToNextPromo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.navigateToNextPromo();
        }
    }

    public class NavigateToPrevPromoCommand extends ViewCommand<DeliveryView> {
        NavigateToPrevPromoCommand() {
            super("navigateToPrevPromo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.navigateToPrevPromo();
        }
    }

    public class PrefetchImagesCommand extends ViewCommand<DeliveryView> {
        public final List<BannerModel> bannerModels;

        PrefetchImagesCommand(List<BannerModel> bannerModels) {
            super("prefetchImages", OneExecutionStateStrategy.class);
            this.bannerModels = bannerModels;
        }

        @Override
        public void apply(DeliveryView mvpView) {
            mvpView.prefetchImages(this.bannerModels);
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
            mvpView.navigateToAction(this.bannerModel);
        }
    }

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
            mvpView.showConnectionError(this.connected);
        }
    }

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
            mvpView.renderHeader(this.pageId, this.bannerModels);
        }
    }
}
