package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.SmsCodePresenter;
import ru.obterel.android.view.fragment.SmsFragment;

import s3.p_2;

/**
 * Sets the fields of SmsFragment.
 */
public final class SmsFragmentInjector implements a_2<SmsFragment> {
    /**
     * appRouter and router share the type p_2, so passing them swapped still compiles.
     */
    public static void injectAppRouter(SmsFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * Takes a SmsCodePresenter.
     */
    public static void injectPresenter(SmsFragment instance, SmsCodePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SmsFragment instance, p_2 router) {
        instance.router = router;
    }
}
