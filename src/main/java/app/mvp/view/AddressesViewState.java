/*
 * Records presenter calls aimed at a FavoritesView and forwards them to every attached view
 * through Moxy's view-state mechanism. Each interface method wraps its arguments in a ViewCommand
 * and passes it to viewCommands.beforeApply, where the command's strategy decides whether it is
 * kept for replay. The method then calls the same method on each attached view, and finally
 * afterApply. Only the address list is kept for views that attach later; every message and error
 * command is dropped when no view is attached.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.DeliveryAddressModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AddressesViewState extends MvpViewState<FavoritesView> implements FavoritesView {

    /**
     * Wraps a plain message string and routes it to showMessage, matching the override below.
     */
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
        // beforeApply must run before the early return so a queueing strategy can record the
        // command even with no view attached.
        viewCommands.beforeApply(command);

        // Without a view the call ends here; this message was not queued, so it is lost rather
        // than shown later.
        if (hasNotView()) return;

        for (FavoritesView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }

    public class SubmitAddressesList extends ViewCommand<FavoritesView> {
        public final List<DeliveryAddressModel> addresses;

        SubmitAddressesList(List<DeliveryAddressModel> addresses) {
            // AddToEndSingleStrategy keeps only the newest command of this class: showFavorites(A)
            // then showFavorites(B) leaves one SubmitAddressesList(B) queued, so a view attaching
            // later renders only B.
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

        // Returning here still leaves the list queued for the next view that attaches.
        if (hasNotView()) return;

        for (FavoritesView view : views) {
            view.showFavorites(addresses);
        }

        viewCommands.afterApply(command);
    }

    public class ShowError1 extends ViewCommand<FavoritesView> {
        public final Throwable throwable;

        ShowError1(Throwable throwable) {
            // Shares the tag "showError" with ShowError; since both use SkipStrategy and neither
            // is queued, the shared tag does not affect replay.
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ShowError1 command = new ShowError1(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FavoritesView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDefaultError extends ViewCommand<FavoritesView> {
        ShowDefaultError() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showDefaultError() {
        // Carries no arguments, so every call builds an identical command; nothing is stored, so
        // calls made while detached are dropped.
        ShowDefaultError command = new ShowDefaultError();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FavoritesView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorRes extends ViewCommand<FavoritesView> {
        public final int resId;

        ShowErrorRes(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorRes command = new ShowErrorRes(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FavoritesView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessageFormatted extends ViewCommand<FavoritesView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormatted(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(FavoritesView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormatted command = new ShowMessageFormatted(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FavoritesView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }
}
