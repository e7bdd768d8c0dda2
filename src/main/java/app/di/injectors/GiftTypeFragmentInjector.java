package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.GiftTypePresenter;
import ru.obterel.android.view.fragment.GiftTypeFragment;

/**
 * Sets only the presenter of GiftTypeFragment.
 */
public final class GiftTypeFragmentInjector implements a_2<GiftTypeFragment> {
    /**
     * A null argument is stored as is.
     */
    public static void injectPresenter(GiftTypeFragment instance, GiftTypePresenter presenter) {
        instance.presenter = presenter;
    }
}
