/*
 * Passes each PaymentView2 call to the views attached right now and, for state worth keeping,
 * stores it in Moxy's queue for views that attach later. Every method runs the same steps: build
 * the matching ViewCommand, let its strategy edit the queue in beforeApply, return early if no
 * view is attached, call the same method on each view in views, then afterApply. Calls carrying
 * catalog models, the overlay, the bonus lists and the shipment-enabled flag keep only their
 * newest value; showShipmentTrack, showShipmentStatus, showShipmentCount and showShipmentRange run
 * once per call; errors and messages are not kept at all.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.Bonus;
import app.catalog.CatalogItemModel;
import app.delivery.Cart;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ProductViewState extends MvpViewState<PaymentView2> implements PaymentView2 {

    /**
     * Under SkipStrategy this command is never queued, so a throwable raised while the view is
     * detached is not shown later.
     */
    public class ShowThrowErrorCommand extends ViewCommand<PaymentView2> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Forwards the throwable to each attached view only; when none is attached the call leaves no
     * trace.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showMessageFormatted; its tag is shared with ShowErrorMessageCommand, but
     * SkipStrategy stores neither, so the shared tag removes nothing from the queue.
     */
    public class ShowErrorResourceCommand extends ViewCommand<PaymentView2> {
        public final int resId;
        public final Object[] formatArgs;

        ShowErrorResourceCommand(int resId, Object[] formatArgs) {
            super("showError", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<PaymentView2> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<PaymentView2> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * Example: showOverlay(true) then showOverlay(false) before a view attaches leaves a single
     * ShowLoadingCommand(false), so the attaching view gets one showOverlay(false) call.
     */
    public class ShowLoadingCommand extends ViewCommand<PaymentView2> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showOverlay(isLoading);
        }
    }

    /**
     * OneExecutionStateStrategy: appended in beforeApply and removed in afterApply, so
     * showShipmentTrack runs once, either directly or on the next attach, and is not repeated when
     * a view is recreated.
     */
    public class ShowSetProductDialogCommand extends ViewCommand<PaymentView2> {
        public final CatalogItemModel.SetProduct model;

        ShowSetProductDialogCommand(CatalogItemModel.SetProduct model) {
            super("showSetProductDialog", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showShipmentTrack(model);
        }
    }

    /**
     * Keeps the latest comments and selectedIds lists together; an earlier pair still queued is
     * dropped when showBonuses is called again.
     */
    public class UpdateExcludedIngredientsCommand extends ViewCommand<PaymentView2> {
        public final List<Bonus> comments;
        public final List<Integer> selectedIds;

        UpdateExcludedIngredientsCommand(List<Bonus> comments, List<Integer> selectedIds) {
            super("updateExcludedIngredients", AddToEndSingleStrategy.class);
            this.comments = comments;
            this.selectedIds = selectedIds;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showBonuses(comments, selectedIds);
        }
    }

    /**
     * models and groupTitle are replayed together; two calls made while detached are both queued
     * and both replayed in call order, since this strategy does not drop earlier entries.
     */
    public class NavigateToComboItemsCommand extends ViewCommand<PaymentView2> {
        public final List<CatalogItemModel.ComboModifierModel> models;
        public final String groupTitle;

        NavigateToComboItemsCommand(List<CatalogItemModel.ComboModifierModel> models, String groupTitle) {
            super("navigateToComboItems", OneExecutionStateStrategy.class);
            this.models = models;
            this.groupTitle = groupTitle;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showShipmentStatus(models, groupTitle);
        }
    }

    /**
     * modifierGroupId is passed through unchanged; a detached call waits in the queue and reaches
     * the next attached view once.
     */
    public class ScrollToModifierGroupCommand extends ViewCommand<PaymentView2> {
        public final int modifierGroupId;

        ScrollToModifierGroupCommand(int modifierGroupId) {
            super("scrollToModifierGroup", OneExecutionStateStrategy.class);
            this.modifierGroupId = modifierGroupId;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showShipmentCount(modifierGroupId);
        }
    }

    /**
     * Stays queued after it runs, so every view that attaches later gets showShipment with the
     * last model.
     */
    public class UpdateCartCountCommand extends ViewCommand<PaymentView2> {
        public final CatalogItemModel model;

        UpdateCartCountCommand(CatalogItemModel model) {
            super("updateCartCount", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showShipment(model);
        }
    }

    /**
     * Order matters: beforeApply replaces the older queued pair before the view check, so even a
     * call made with no view attached updates what the next view will receive.
     */
    @Override
    public void showBonuses(List<Bonus> comments, List<Integer> selectedIds) {
        UpdateExcludedIngredientsCommand command = new UpdateExcludedIngredientsCommand(comments, selectedIds);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showBonuses(comments, selectedIds);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sent only to views attached now; the queue keeps nothing for showMessage.
     */
    @Override
    public void showMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replacing the queued model happens before hasNotView, so the last model wins even if several
     * calls arrive while detached.
     */
    @Override
    public void showShipment(CatalogItemModel model) {
        UpdateCartCountCommand command = new UpdateCartCountCommand(model);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showShipment(model);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Example: two calls while detached leave two commands; on attach the view gets
     * showShipmentStatus twice in order, and afterApply removes each after it runs.
     */
    @Override
    public void showShipmentStatus(List<CatalogItemModel.ComboModifierModel> models, String groupTitle) {
        NavigateToComboItemsCommand command = new NavigateToComboItemsCommand(models, groupTitle);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showShipmentStatus(models, groupTitle);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays setShipmentEnabled with the last visible flag; as an AddToEndSingleStrategy command
     * it is kept after running and re-sent on every attach.
     */
    public class ShowConnectionErrorViewCommand extends ViewCommand<PaymentView2> {
        public final boolean visible;

        ShowConnectionErrorViewCommand(boolean visible) {
            super("showConnectionErrorView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.setShipmentEnabled(visible);
        }
    }

    /**
     * With no view attached only the queue changes; the flag takes effect when a view next
     * attaches.
     */
    @Override
    public void setShipmentEnabled(boolean visible) {
        ShowConnectionErrorViewCommand command = new ShowConnectionErrorViewCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.setShipmentEnabled(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Skipping afterApply on the early return is what keeps the command pending; had a view been
     * attached, afterApply would remove it after this loop.
     */
    @Override
    public void showShipmentCount(int modifierGroupId) {
        ScrollToModifierGroupCommand command = new ScrollToModifierGroupCommand(modifierGroupId);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showShipmentCount(modifierGroupId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds one ModifierGroup; each showShipmentItem call replaces the previously queued one
     * rather than adding to it.
     */
    public class UpdateModifiersCommand extends ViewCommand<PaymentView2> {
        public final CatalogItemModel.ModifierGroup model;

        UpdateModifiersCommand(CatalogItemModel.ModifierGroup model) {
            super("updateModifiers", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showShipmentItem(model);
        }
    }

    @Override
    public void showShipmentItem(CatalogItemModel.ModifierGroup model) {
        UpdateModifiersCommand command = new UpdateModifiersCommand(model);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showShipmentItem(model);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the CatalogItemModel type with UpdateCartCountCommand but is a separate command class
     * with its own tag, so each keeps its own latest model in the queue.
     */
    public class RenderModifiersCommand extends ViewCommand<PaymentView2> {
        public final CatalogItemModel model;

        RenderModifiersCommand(CatalogItemModel model) {
            super("renderModifiers", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showShipmentDetails(model);
        }
    }

    /**
     * formatArgs arrives as an empty array when no format arguments are passed, and the same array
     * goes to every attached view.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowErrorResourceCommand command = new ShowErrorResourceCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the latest isLoading value survives in the queue, so a view recreated mid-load sees the
     * current overlay state.
     */
    @Override
    public void showOverlay(boolean isLoading) {
        ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showOverlay(isLoading);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The queued RenderModifiersCommand is replaced before the view check, so showShipmentDetails
     * replays with the newest model on attach.
     */
    @Override
    public void showShipmentDetails(CatalogItemModel model) {
        RenderModifiersCommand command = new RenderModifiersCommand(model);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showShipmentDetails(model);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps catalogItemModel and cart together as one queued entry; the newest pair replaces the
     * older one.
     */
    public class RenderItemCommand extends ViewCommand<PaymentView2> {
        public final CatalogItemModel catalogItemModel;
        public final Cart cart;

        RenderItemCommand(CatalogItemModel catalogItemModel, Cart cart) {
            super("renderItem", AddToEndSingleStrategy.class);
            this.catalogItemModel = catalogItemModel;
            this.cart = cart;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showShipmentAddress(catalogItemModel, cart);
        }
    }

    /**
     * Forwards both values to each attached view; with none attached, the pair simply waits in the
     * queue.
     */
    @Override
    public void showShipmentAddress(CatalogItemModel catalogItemModel, Cart cart) {
        RenderItemCommand command = new RenderItemCommand(catalogItemModel, cart);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showShipmentAddress(catalogItemModel, cart);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showShipmentDate with the saved modifier and consist; as an AddToEndSingleStrategy
     * command it remains queued after running.
     */
    public class RenderModifierItemCommand extends ViewCommand<PaymentView2> {
        public final CatalogItemModel.Modifier2 modifier;
        public final String consist;

        RenderModifierItemCommand(CatalogItemModel.Modifier2 modifier, String consist) {
            super("renderItem", AddToEndSingleStrategy.class);
            this.modifier = modifier;
            this.consist = consist;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showShipmentDate(modifier, consist);
        }
    }

    /**
     * The call goes straight to each attached view; the queued command is used only when a view
     * attaches later.
     */
    @Override
    public void showShipmentDate(CatalogItemModel.Modifier2 modifier, String consist) {
        RenderModifierItemCommand command = new RenderModifierItemCommand(modifier, consist);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showShipmentDate(modifier, consist);
        }

        viewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy: id and remainder reach views once per call, either now or on the
     * next attach, and are not replayed after that.
     */
    public class UpdateErrorStateCommand extends ViewCommand<PaymentView2> {
        public final int id;
        public final int remainder;

        UpdateErrorStateCommand(int id, int remainder) {
            super("updateErrorState", OneExecutionStateStrategy.class);
            this.id = id;
            this.remainder = remainder;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showShipmentRange(id, remainder);
        }
    }

    /**
     * Example: showShipmentRange(5, 2) with no view attached stays queued; the next view gets
     * showShipmentRange(5, 2) once, then Moxy removes it.
     */
    @Override
    public void showShipmentRange(int id, int remainder) {
        UpdateErrorStateCommand command = new UpdateErrorStateCommand(id, remainder);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showShipmentRange(id, remainder);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The early return while detached leaves the command queued, so the next attached view gets
     * showShipmentTrack once.
     */
    @Override
    public void showShipmentTrack(CatalogItemModel.SetProduct model) {
        ShowSetProductDialogCommand command = new ShowSetProductDialogCommand(model);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showShipmentTrack(model);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Its tag differs from the showError tag, but as a SkipStrategy command it is never stored
     * either way.
     */
    public class ShowErrorResCommand extends ViewCommand<PaymentView2> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(PaymentView2 mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * resId goes unchanged to showErrorRes on each attached view; nothing is kept for later.
     */
    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (PaymentView2 view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }
}
