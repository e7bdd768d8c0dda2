/*
 * Static setters that write a presenter and a router straight into an AgreementFragment's fields.
 * Each call overwrites one field with no null check, and the calls can run in any order.
 */
package app.di.injectors;


import ru.obterel.android.presenter.AgreementPresenter;
import ru.obterel.android.view.fragment.AgreementFragment;

import com.github.terrakok.cicerone.Router;
public final class AgreementFragmentInjector {
    public static void injectPresenter(AgreementFragment instance, AgreementPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(AgreementFragment instance, Router router) {
        instance.router = router;
    }
}
