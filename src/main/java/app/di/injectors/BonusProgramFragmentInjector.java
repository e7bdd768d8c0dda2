package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.BonusProgramPresenter;
import ru.obterel.android.view.fragment.BonusProgramFragment;

import s3.j_2;
import s3.p_2;

/**
 * Sets the holder, presenter and router of BonusProgramFragment.
 */
public final class BonusProgramFragmentInjector implements a_2<BonusProgramFragment> {
    /**
     * The holder is the only j_2 field here, and it is stored without any check.
     */
    public static void injectHolder(BonusProgramFragment instance, j_2 holder) {
        instance.holder = holder;
    }

    public static void injectPresenter(BonusProgramFragment instance, BonusProgramPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(BonusProgramFragment instance, p_2 router) {
        instance.router = router;
    }
}
