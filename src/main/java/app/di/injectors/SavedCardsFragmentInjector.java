/*
 * Static setters that fill a SavedCardsFragment with a NavigatorHolder, a SavedCardsPresenter and
 * a Router through plain field writes, with no checks.
 */
package app.di.injectors;


import ru.obterel.android.presenter.SavedCardsPresenter;
import ru.obterel.android.view.fragment.SavedCardsFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
public final class SavedCardsFragmentInjector {
    public static void injectHolder(SavedCardsFragment instance, NavigatorHolder holder) {
        // holder and router are separate fields, each set only by its own method.
        instance.holder = holder;
    }

    public static void injectPresenter(SavedCardsFragment instance, SavedCardsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SavedCardsFragment instance, Router router) {
        instance.router = router;
    }
}
