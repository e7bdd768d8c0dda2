package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.SavedCardsPresenter;
import ru.obterel.android.view.fragment.SavedCardsFragment;

import s3.j_2;
import s3.p_2;

/**
 * Sets the holder, presenter and router of SavedCardsFragment.
 */
public final class SavedCardsFragmentInjector implements a_2<SavedCardsFragment> {
    /**
     * The fragment is in another package, so these fields must stay public.
     */
    public static void injectHolder(SavedCardsFragment instance, j_2 holder) {
        instance.holder = holder;
    }

    public static void injectPresenter(SavedCardsFragment instance, SavedCardsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SavedCardsFragment instance, p_2 router) {
        instance.router = router;
    }
}
