/*
 * Records the AddressView calls a presenter makes and forwards them to the attached views, so that
 * a view attaching later can be brought up to date. Each interface method wraps its arguments in
 * one of the nested ViewCommand classes and passes it to viewCommands.beforeApply, which lets the
 * command's strategy update the saved queue. It then calls the same method on every attached view
 * and calls afterApply. When Moxy attaches a view it replays the queued commands through their
 * apply methods, and each apply calls back the same view method with the stored arguments.
 */
package app.mvp.view;

import java.util.List;

import app.model.additionalproduct.AdditionalProductsModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AdditionalProductsViewState extends MvpViewState<AddressView> implements AddressView {

    /**
     * Queued with AddToEndSingleStrategy, which removes any earlier RenderAdditionalCommand from
     * the queue before appending this one. After showBadges(a) and showBadges(b) with no view
     * attached, a later view receives only b.
     */
    public class RenderAdditionalCommand extends ViewCommand<AddressView> {
        /**
         * Kept by reference, so any change made to the list after the call is what a replay passes
         * to showBadges.
         */
        public final List<AdditionalProductsModel> items;

        RenderAdditionalCommand(List<AdditionalProductsModel> items) {
            super("renderAdditional", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showBadges(items);
        }
    }

    /**
     * SkipStrategy never stores the command, so a Throwable reported while no view is attached is
     * dropped instead of replayed.
     */
    public class ShowThrowErrorCommand extends ViewCommand<AddressView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * If no view is attached the removal is skipped, so the first view to attach gets
     * showAddressEmpty once and the command is then dropped.
     */
    public class SuccessUpdateCountCommand extends ViewCommand<AddressView> {
        SuccessUpdateCountCommand() {
            super("successUpdateCount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showAddressEmpty();
        }
    }

    /**
     * Same replacement rule as the badge list: only the index list from the latest showAddressIds
     * call survives in the queue.
     */
    public class UpdateAdditionalProductsCommand extends ViewCommand<AddressView> {
        public final List<Integer> updateIndexes;

        UpdateAdditionalProductsCommand(List<Integer> updateIndexes) {
            super("updateAdditionalProducts", AddToEndSingleStrategy.class);
            this.updateIndexes = updateIndexes;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showAddressIds(updateIndexes);
        }
    }

    /**
     * Calling showOverlay(true) then showOverlay(false) while detached leaves only the false
     * command queued, so a view attaching afterwards starts with the overlay off.
     */
    public class ShowLoadingCommand extends ViewCommand<AddressView> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = value;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showOverlay(isLoading);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<AddressView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<AddressView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<AddressView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * formatArgs is the varargs array from showMessageFormatted, stored as given and passed
     * unchanged to the view.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<AddressView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showAddressEmpty() {
        // The command is built before checking for views because beforeApply must see it in every
        // case; otherwise a call made while detached would never reach the queue.
        SuccessUpdateCountCommand command =
                new SuccessUpdateCountCommand();
        viewCommands.beforeApply(command);

        // With no view attached the method stops before afterApply, which keeps this one-execution
        // command queued for the next view.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the direct call; the stored command is used only for replay.
        for (AddressView view : views) view.showAddressEmpty();

        // Runs only after delivery and removes the command, so a later attach does not show the
        // empty state again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showAddressIds(List<Integer> updateIndexes) {
        UpdateAdditionalProductsCommand command =
                new UpdateAdditionalProductsCommand(updateIndexes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView view : views) view.showAddressIds(updateIndexes);

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView view : views) view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView view : views) view.showOverlay(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void showBadges(List<AdditionalProductsModel> items) {
        RenderAdditionalCommand command =
                new RenderAdditionalCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Views present now receive the list directly; the queued command serves views that attach
        // later.
        for (AddressView view : views) view.showBadges(items);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView view : views) view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView view : views) view.showMessage(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView view : views) view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // Both the command and the direct view calls receive the array reference from the varargs
        // call.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressView view : views) view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }
}
