/*
 * A single static setter that assigns a GiftTypePresenter to a GiftTypeFragment's presenter field,
 * with no null check.
 */
package app.di.injectors;


import ru.obterel.android.presenter.GiftTypePresenter;
import ru.obterel.android.view.fragment.GiftTypeFragment;

public final class GiftTypeFragmentInjector {
    public static void injectPresenter(GiftTypeFragment instance, GiftTypePresenter presenter) {
        instance.presenter = presenter;
    }
}
