/*
 * Each CatalogView call is wrapped in a Command and passed through run. run records the command in
 * viewCommands under its strategy and then applies it to every attached view. A view that attaches
 * later is replayed the recorded commands, so each method's strategy decides what that view sees.
 * The last total, items and showLoading and showOverlay states survive. Loading and refresh flags
 * and the page are delivered once. Errors and messages are dropped when no view is there.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.CityModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Queues CatalogView calls (the city list) for views attached later, each with the strategy its
 * interface method declares.
 */
public class CityListViewState extends MvpViewState<CatalogView> implements CatalogView {

    /**
     * One queued call. Each method below makes its own anonymous subclass, because
     * AddToEndSingleStrategy tells the commands apart by class.
     */
    private abstract static class Command extends ViewCommand<CatalogView> {
        Command(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }
    }

    /**
     * beforeApply comes first, so the command is recorded even when no view is attached, and it
     * can be replayed on attach.
     */
    private void run(Command command) {
        viewCommands.beforeApply(command);

        // With no attached view, the command stays queued and afterApply is skipped. The
        // strategy's cleanup then happens when a view later receives it.
        if (hasNotView()) return;

        for (CatalogView view : views) {
            command.apply(view);
        }

        // afterApply lets the strategy drop what it keeps only until delivery, such as a
        // OneExecutionStateStrategy command once the attached views have it.
        viewCommands.afterApply(command);
    }

    @Override
    public void showTotal(int total) {
        // Calling showTotal(12) after showTotal(10) removes the queued 10, so a view attaching
        // later gets only 12.
        run(new Command("showTotal", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showTotal(total);
            }
        });
    }

    @Override
    public void showItems(List<CityModel> items) {
        run(new Command("showItems", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showItems(items);
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // OneExecutionStateStrategy: the command is delivered once, then removed, so a view
        // attached after that starts without the refresh flag.
        run(new Command("setRefreshing", OneExecutionStateStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void showEmpty() {
        run(new Command("showEmpty", OneExecutionStateStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showEmpty();
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        // setLoading is delivered once, whereas showLoading below keeps its last value for views
        // that attach later.
        run(new Command("setLoading", OneExecutionStateStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.setLoading(loading);
            }
        });
    }

    @Override
    public void showPage(int page) {
        run(new Command("showPage", OneExecutionStateStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showPage(page);
            }
        });
    }

    @Override
    public void showLoading(boolean isShown) {
        // showLoading(true) followed by showLoading(false) leaves only false queued, and that is
        // what a re-attached view receives.
        run(new Command("showLoading", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showLoading(isShown);
            }
        });
    }

    @Override
    public void showOverlay(boolean isShown) {
        run(new Command("showOverlay", AddToEndSingleStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showOverlay(isShown);
            }
        });
    }

    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy stores nothing, so an error raised while no view is attached is lost.
        run(new Command("showError", SkipStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showError(throwable);
            }
        });
    }

    @Override
    public void showDefaultError() {
        run(new Command("showDefaultError", SkipStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showDefaultError();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        run(new Command("showMessage", SkipStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showMessage(message);
            }
        });
    }

    @Override
    public void showErrorRes(int resId) {
        run(new Command("showErrorRes", SkipStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showErrorRes(resId);
            }
        });
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        run(new Command("showMessageFormatted", SkipStrategy.class) {
            @Override
            public void apply(CatalogView view) {
                view.showMessageFormatted(resId, formatArgs);
            }
        });
    }
}
