/*
 * Four static setters, each assigning one argument to one field of the fragment without reading
 * any field. They can run in any order, and a later call overwrites an earlier one.
 */
package app.screens;

import app.ui.swipe.ColorResolver;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import ru.obterel.android.presenter.profile.DepartmentsInfoPresenter;
import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment;

/**
 * Sets the router, palette, holder and presenter of DepartmentsInfoFlowFragment.
 */
public final class DepartmentsInfoMembersInjector {
    public static void injectRouter(DepartmentsInfoFlowFragment instance, Router router) {
        instance.router = router;
    }

    public static void injectPalette(DepartmentsInfoFlowFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    /**
     * In Cicerone, a Router's commands reach only the navigator set on the NavigatorHolder of the
     * same Cicerone instance. Pass a holder that pairs with the router given to injectRouter.
     */
    public static void injectHolder(DepartmentsInfoFlowFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }

    public static void injectPresenter(DepartmentsInfoFlowFragment instance, DepartmentsInfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
