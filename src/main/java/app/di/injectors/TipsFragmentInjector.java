/*
 * Static setters that assign a TipsPresenter and a Router to a TipsFragment's fields, with no
 * checks and in any order.
 */
package app.di.injectors;


import ru.obterel.android.presenter.TipsPresenter;
import ru.obterel.android.view.fragment.TipsFragment;

import com.github.terrakok.cicerone.Router;
public final class TipsFragmentInjector {
    public static void injectPresenter(TipsFragment instance, TipsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(TipsFragment instance, Router router) {
        instance.router = router;
    }
}
