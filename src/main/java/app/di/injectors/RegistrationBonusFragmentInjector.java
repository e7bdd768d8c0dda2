/*
 * Static setters that give a RegistrationBonusFragment a NavigatorHolder, a
 * RegistrationBonusPresenter and a Router by direct field assignment, in any order.
 */
package app.di.injectors;


import ru.obterel.android.presenter.RegistrationBonusPresenter;
import ru.obterel.android.view.fragment.RegistrationBonusFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
public final class RegistrationBonusFragmentInjector {
    public static void injectHolder(RegistrationBonusFragment instance, NavigatorHolder holder) {
        // The NavigatorHolder is stored in holder, a separate field from the Router in router.
        instance.holder = holder;
    }

    public static void injectPresenter(RegistrationBonusFragment instance, RegistrationBonusPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(RegistrationBonusFragment instance, Router router) {
        instance.router = router;
    }
}
