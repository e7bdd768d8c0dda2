/*
 * Records the RecipesView calls a presenter makes, forwards them to attached views and keeps a
 * replay queue for views that attach later. Each method wraps its arguments in a command and runs
 * viewCommands.beforeApply, returning early when no view is attached. Otherwise it calls the same
 * method on every attached view followed by afterApply. Five commands use AddToEndSingleStrategy
 * and stay queued with their latest arguments, replayed on every attach. The other five use
 * SkipStrategy and are never queued.
 */
package app.mvp.view;

import java.util.List;

import app.delivery.AgreementMessage;
import app.delivery.CartItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class StopListViewState extends MvpViewState<RecipesView> implements RecipesView {

    /**
     * All four arguments are stored together, so replay passes the title and button texts from the
     * same showRecipes call as the items.
     */
    public class RenderStopListByArgsCommand extends ViewCommand<RecipesView> {
        public final List<CartItem> items;
        public final String title;
        public final String okText;
        public final String cancelText;

        RenderStopListByArgsCommand(List<CartItem> items, String title, String okText, String cancelText) {
            super("renderStopListByArgs", AddToEndSingleStrategy.class);
            this.items = items;
            this.title = title;
            this.okText = okText;
            this.cancelText = cancelText;
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.showRecipes(items, title, okText, cancelText);
        }
    }

    /**
     * Kept under AddToEndSingleStrategy and never removed by afterApply, so each attach calls
     * setRecipesEnabled again with the last value passed.
     */
    public class CloseCommand extends ViewCommand<RecipesView> {
        public final boolean navigateToMenu;

        CloseCommand(boolean isNavigateToMenu) {
            super("close", AddToEndSingleStrategy.class);
            this.navigateToMenu = isNavigateToMenu;
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.setRecipesEnabled(navigateToMenu);
        }
    }

    /**
     * showOverlay(true) then showOverlay(false) while detached leave only false queued.
     */
    public class ShowLoadingCommand extends ViewCommand<RecipesView> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = value;
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.showOverlay(isLoading);
        }
    }

    /**
     * Replaced only by another RenderChangeIngredientCommand. The other render commands are
     * separate classes, so all three can be queued at once.
     */
    public class RenderChangeIngredientCommand extends ViewCommand<RecipesView> {
        public final List<CartItem> items;
        public final AgreementMessage message;

        RenderChangeIngredientCommand(List<CartItem> items, AgreementMessage message) {
            super("renderChangeIngredient", AddToEndSingleStrategy.class);
            this.items = items;
            this.message = message;
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.showRecipeLocation(items, message);
        }
    }

    /**
     * showRecipeItems(A), showRecipes(B, ...), showRecipeItems(C) while detached leave the queue
     * as showRecipes(B) then showRecipeItems(C), and replay follows that order.
     */
    public class RenderStopListCommand extends ViewCommand<RecipesView> {
        public final List<CartItem> items;

        RenderStopListCommand(List<CartItem> items) {
            super("renderStopList", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.showRecipeItems(items);
        }
    }

    /**
     * Dropped when no view is attached, since SkipStrategy never stores it.
     */
    public class ShowThrowErrorCommand extends ViewCommand<RecipesView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = e;
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<RecipesView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowMessageCommand extends ViewCommand<RecipesView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<RecipesView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * formatArgs keeps the varargs array exactly as showMessageFormatted received it.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<RecipesView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(RecipesView mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showRecipes(List<CartItem> items, String title, String okText, String cancelText) {
        // Created before the view check so beforeApply queues it even when no view is attached.
        RenderStopListByArgsCommand command =
                new RenderStopListByArgsCommand(items, title, okText, cancelText);
        viewCommands.beforeApply(command);

        // Nothing to deliver; the command is already in the queue for the next attach.
        if (hasNotView()) {
            return;
        }

        for (RecipesView view : views) view.showRecipes(items, title, okText, cancelText);

        // Has no effect on the queue for this strategy; the command stays for replay.
        viewCommands.afterApply(command);
    }

    @Override
    public void setRecipesEnabled(boolean isNavigateToMenu) {
        // The flag is queued with its latest value before any view receives it.
        CloseCommand command = new CloseCommand(isNavigateToMenu);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same flag.
        for (RecipesView view : views) view.setRecipesEnabled(isNavigateToMenu);

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // The error reaches only views attached now.
        for (RecipesView view : views) view.showError(throwable);

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RecipesView view : views) view.showOverlay(value);

        viewCommands.afterApply(command);
    }

    @Override
    public void showRecipeItems(List<CartItem> items) {
        // Creating this command evicts an older RenderStopListCommand from the queue but leaves
        // showRecipes and showRecipeLocation entries in place.
        RenderStopListCommand command = new RenderStopListCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RecipesView view : views) view.showRecipeItems(items);

        viewCommands.afterApply(command);
    }

    @Override
    public void showRecipeLocation(List<CartItem> items, AgreementMessage message) {
        // Items and message are stored as one command, so replay always pairs them as they were
        // passed.
        RenderChangeIngredientCommand command = new RenderChangeIngredientCommand(items, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Each attached view gets the same list and message instances.
        for (RecipesView view : views) view.showRecipeLocation(items, message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // SkipStrategy commands such as this one are delivered only here, to views attached now.
        for (RecipesView view : views) view.showDefaultError();

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Text messages are not replayed to views that attach later.
        for (RecipesView view : views) view.showMessage(message);

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RecipesView view : views) view.showErrorRes(resId);

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // The varargs array is passed to each attached view as the same array instance.
        for (RecipesView view : views) view.showMessageFormatted(resId, formatArgs);

        viewCommands.afterApply(command);
    }
}
