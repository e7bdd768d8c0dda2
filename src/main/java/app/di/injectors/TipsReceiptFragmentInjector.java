package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.TipsReceiptPresenter;
import ru.obterel.android.view.fragment.TipsReceiptFragment;

import s3.p_2;

/**
 * Sets the presenter and router of TipsReceiptFragment.
 */
public final class TipsReceiptFragmentInjector implements a_2<TipsReceiptFragment> {
    /**
     * The fragment is in another package, so this field must stay public.
     */
    public static void injectPresenter(TipsReceiptFragment instance, TipsReceiptPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(TipsReceiptFragment instance, p_2 router) {
        instance.router = router;
    }
}
