package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.TipsPresenter;
import ru.obterel.android.view.fragment.TipsFragment;

import s3.p_2;

/**
 * Sets the presenter and router of TipsFragment.
 */
public final class TipsFragmentInjector implements a_2<TipsFragment> {
    public static void injectPresenter(TipsFragment instance, TipsPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Stores router as is; calling it again replaces the value.
     */
    public static void injectRouter(TipsFragment instance, p_2 router) {
        instance.router = router;
    }
}
