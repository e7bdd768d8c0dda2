/*
 * Records each SearchView2 call as a Moxy command and forwards it to every attached view, so
 * search screen state can be restored for views that attach later. Every method follows the same
 * steps: build the nested command, let viewCommands.beforeApply apply its strategy, stop if no
 * view is attached, call the view method on each view, then run afterApply. Result lists, history
 * tags, page number and overlay keep only their latest command; the result count and empty results
 * are one-shot; errors and messages are not queued.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.CatalogItemModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Adding a SearchView2 method needs both a forwarding method here and a command whose apply calls
 * it back.
 */
public class SearchViewState extends MvpViewState<SearchView2>  implements SearchView2 {
    /**
     * Uses a SkipStrategy command: with no view attached the throwable is not shown now or later.
     */
    @Override
    public void showError(Throwable throwable) {
        SearchViewState.ShowThrowErrorCommand showThrowErrorCommand = new SearchViewState.ShowThrowErrorCommand(throwable);
        // Called before the view check so a detached screen still records commands whose strategy
        // keeps them.
        viewCommands.beforeApply(showThrowErrorCommand);
        // Returning here also skips afterApply, so one-shot commands stay queued until a view
        // attaches.
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showError(throwable);
        }
        // afterApply lets one-shot strategies drop a command once attached views have run it.
        viewCommands.afterApply(showThrowErrorCommand);

    }

    /**
     * The tag list is stored by reference as the command's history field, and only the latest list
     * is replayed.
     */
    @Override
    public void showTags(final List<String> tags) {
        SearchViewState.ShowSearchHistoryCommand showTagsCommand = new  SearchViewState.ShowSearchHistoryCommand(tags);
        viewCommands.beforeApply(showTagsCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showTags(tags);
        }
        viewCommands.afterApply(showTagsCommand);


    }

    /**
     * Only the latest count is kept; calls with 2 then 3 while detached replay just 3.
     */
    @Override
    public void showPageNumber(int count) {
        SearchViewState.UpdateCatalogItemCommand updateCatalogItemCommand = new SearchViewState.UpdateCatalogItemCommand(count);
        viewCommands.beforeApply(updateCatalogItemCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showPageNumber(count);
        }
        viewCommands.afterApply(updateCatalogItemCommand);

    }

    /**
     * The message is shown only to views attached now; nothing is queued.
     */
    @Override
    public void showMessage(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(showErrorCommand);

    }

    /**
     * Each detached call queues another one-shot command, and afterApply removes it after attached
     * views run it.
     */
    @Override
    public void showEmptyResults() {
        SearchViewState.ShowViewCommand showViewCommand = new SearchViewState.ShowViewCommand();
        viewCommands.beforeApply(showViewCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showEmptyResults();
        }
        viewCommands.afterApply(showViewCommand);

    }


    /**
     * isFirstPage becomes the command's isSearchItems field; a newer call replaces the queued one,
     * so after two calls while detached only the second list and its flag are replayed.
     */
    @Override
    public void showResults(List<CatalogItemModel> items, boolean isFirstPage) {

        SearchViewState.ShowResultSearchCommand showResultSearchCommand = new SearchViewState.ShowResultSearchCommand(items,isFirstPage);
        viewCommands.beforeApply(showResultSearchCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showResults(items, isFirstPage);
        }
        viewCommands.afterApply(showResultSearchCommand);
    }

    /**
     * Keeps only the latest overlay flag for replay.
     */
    @Override
    public void showOverlay(boolean enable) {

        SearchViewState.ShowLoadingCommand showCommand = new SearchViewState.ShowLoadingCommand(enable);
        viewCommands.beforeApply(showCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showOverlay(enable);
        }
        viewCommands.afterApply(showCommand);

    }

    /**
     * The count is stored in a one-shot command's id field, so it reaches one round of views and
     * is not replayed again.
     */
    @Override
    public void showResultCount(int resultCount) {

        SearchViewState.ShowCardCatalogItemCommand showCardCatalogItemCommand = new SearchViewState.ShowCardCatalogItemCommand(resultCount);
        viewCommands.beforeApply(showCardCatalogItemCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchView2 view : views) {
            view.showResultCount(resultCount);
        }
        viewCommands.afterApply(showCardCatalogItemCommand);

    }

    /**
     * Not queued; only views attached at this moment react.
     */
    @Override
    public void showDefaultError() {
        SearchViewState.ShowDefaultErrorCommand showDefaultErrorCommand = new SearchViewState.ShowDefaultErrorCommand();
        viewCommands.beforeApply(showDefaultErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(showDefaultErrorCommand);

    }

    @Override
    public void showErrorRes(int resId) {
        SearchViewState.ShowErrorResCommand showErrorResCommand = new SearchViewState.ShowErrorResCommand(resId);
        viewCommands.beforeApply(showErrorResCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showErrorRes(resId);
        }
        viewCommands.afterApply(showErrorResCommand);

    }

    /**
     * formatArgs is the varargs array, forwarded and stored without a copy.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        SearchViewState.ShowMessageFormattedCommand showMessageFormattedCommand = new SearchViewState.ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(showMessageFormattedCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView2 view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }
        viewCommands.afterApply(showMessageFormattedCommand);

    }

    /**
     * Holds the throwable only for this one delivery, since its strategy keeps it out of the
     * queue.
     */
    public  class ShowThrowErrorCommand extends ViewCommand<SearchView2> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SearchView2> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * id holds the count given to showPageNumber.
     */
    public class UpdateCatalogItemCommand extends ViewCommand<SearchView2> {

        public final int id;

        UpdateCatalogItemCommand(int id) {
            super("updateCatalogItem", AddToEndSingleStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showPageNumber(id);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SearchView2> {
        public final boolean isLoading;

        ShowLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showOverlay(isLoading);
        }
    }

    /**
     * id holds the resultCount given to showResultCount.
     */
    public class ShowCardCatalogItemCommand extends ViewCommand<SearchView2> {

        public final int id;

        ShowCardCatalogItemCommand(int id) {
            super("showCardCatalogItem", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showResultCount(id);
        }
    }

    /**
     * Stateless one-shot command that replays showEmptyResults.
     */
    public class ShowViewCommand extends ViewCommand<SearchView2> {

        ShowViewCommand() {
            super("showView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showEmptyResults();
        }
    }

    /**
     * history is the tag list from showTags.
     */
    public class ShowSearchHistoryCommand extends ViewCommand<SearchView2> {
        public final List<String> history;

        ShowSearchHistoryCommand(List<String> history) {
            super("showSearchHistory", AddToEndSingleStrategy.class);
            this.history = history;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showTags(history);
        }
    }

    /**
     * isSearchItems holds isFirstPage from showResults.
     */
    public class ShowResultSearchCommand extends ViewCommand<SearchView2> {

        public final List<CatalogItemModel> items;

        public final boolean isSearchItems;

        ShowResultSearchCommand(List<CatalogItemModel> items, boolean isFirstPage) {
            // Replaced in the queue by each newer result command.
            super("showResultSearch", AddToEndSingleStrategy.class);
            this.items = items;
            this.isSearchItems = isFirstPage ;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showResults(items,isSearchItems);
        }
    }

    public  class ShowDefaultErrorCommand extends ViewCommand<SearchView2> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    public  class ShowErrorResCommand extends ViewCommand<SearchView2> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    /**
     * formatArgs is the same array showMessageFormatted received.
     */
    public  class ShowMessageFormattedCommand extends ViewCommand<SearchView2> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            // With SkipStrategy this command never enters the replay queue.
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }
}
