package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.AgreementPresenter;
import ru.obterel.android.view.fragment.AgreementFragment;

import s3.p_2;

/**
 * Sets the presenter and router of AgreementFragment.
 */
public final class AgreementFragmentInjector implements a_2<AgreementFragment> {
    public static void injectPresenter(AgreementFragment instance, AgreementPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Stores router as is, with no null check.
     */
    public static void injectRouter(AgreementFragment instance, p_2 router) {
        instance.router = router;
    }
}
