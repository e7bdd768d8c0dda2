package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.RegistrationBonusPresenter;
import ru.obterel.android.view.fragment.RegistrationBonusFragment;

import s3.j_2;
import s3.p_2;

/**
 * Sets the holder, presenter and router of RegistrationBonusFragment.
 */
public final class RegistrationBonusFragmentInjector implements a_2<RegistrationBonusFragment> {
    /**
     * Plain field write from another package, so the field must stay public.
     */
    public static void injectHolder(RegistrationBonusFragment instance, j_2 holder) {
        instance.holder = holder;
    }

    public static void injectPresenter(RegistrationBonusFragment instance, RegistrationBonusPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(RegistrationBonusFragment instance, p_2 router) {
        instance.router = router;
    }
}
