/*
 * Static setters that wire an EditProfileFlowFragment with a NavigatorHolder, a ColorResolver, an
 * EditProfilePresenter and a Router through direct field writes. None of them validates its
 * argument, and each can be called on its own in any order.
 */
package app.di.injectors;

import app.ui.swipe.ColorResolver;


import ru.obterel.android.presenter.EditProfilePresenter;
import ru.obterel.android.view.fragment.EditProfileFlowFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
public final class EditProfileFlowFragmentInjector {
    /**
     * The NavigatorHolder goes into its own holder field, separate from the Router that
     * injectRouter sets.
     */
    public static void injectHolder(EditProfileFlowFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }

    public static void injectPalette(EditProfileFlowFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    public static void injectPresenter(EditProfileFlowFragment instance, EditProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(EditProfileFlowFragment instance, Router router) {
        instance.router = router;
    }
}
