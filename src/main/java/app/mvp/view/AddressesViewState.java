package app.mvp.view;

import java.util.List;

import app.catalog.DeliveryAddressModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Queues favorites commands for views that attach later. Error messages are dropped, while the
 * newest address list is kept.
 */
public class AddressesViewState extends MvpViewState<FavoritesView> implements FavoritesView {

    public class ShowError extends ViewCommand<FavoritesView> {
        public final String error;

        ShowError(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FavoritesView mvpView) {

            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowError command = new ShowError(error);
        viewCommands.beforeApply(command);

        // beforeApply has already recorded the list, so returning here still delivers it on the
        // next attach.
        if (hasNotView()) return;

        for (FavoritesView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps only the newest list, stored as given, and replays it to each view that attaches.
     */
    public class SubmitAddressesList extends ViewCommand<FavoritesView> {
        public final List<DeliveryAddressModel> addresses;

        SubmitAddressesList(List<DeliveryAddressModel> addresses) {
            super("submitAddressesList", AddToEndSingleStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(FavoritesView mvpView) {

            mvpView.showFavorites(addresses);
        }
    }

    @Override
    public void showFavorites(List<DeliveryAddressModel> addresses) {
        SubmitAddressesList command = new SubmitAddressesList(addresses);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FavoritesView view : views) {
            view.showFavorites(addresses);
        }

        viewCommands.afterApply(command);
    }
}
