package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.MessagesPresenter;
import ru.obterel.android.view.fragment.MessagesFragment;

import s3.p_2;

/**
 * Sets the presenter and router of MessagesFragment.
 */
public final class MessagesFragmentInjector implements a_2<MessagesFragment> {
    public static void injectPresenter(MessagesFragment instance, MessagesPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Stores router as is; a null is kept.
     */
    public static void injectRouter(MessagesFragment instance, p_2 router) {
        instance.router = router;
    }
}
