package app.di.injectors;


import ru.obterel.android.presenter.SmsCodePresenter;
import ru.obterel.android.view.fragment.SmsFragment;

import com.github.terrakok.cicerone.Router;
/**
 * Sets the fields of SmsFragment.
 */
public final class SmsFragmentInjector {
    /**
     * appRouter and router share the type Router, so passing them swapped still compiles.
     */
    public static void injectAppRouter(SmsFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * Takes a SmsCodePresenter.
     */
    public static void injectPresenter(SmsFragment instance, SmsCodePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SmsFragment instance, Router router) {
        instance.router = router;
    }
}
