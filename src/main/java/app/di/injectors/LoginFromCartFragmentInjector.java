package app.di.injectors;

import o9.a_2;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.LoginFromCartPresenter;
import ru.obterel.android.view.fragment.LoginFromCartFragment;

import s3.p_2;

/**
 * Sets the cache, both routers and the presenter of LoginFromCartFragment.
 */
public final class LoginFromCartFragmentInjector implements a_2<LoginFromCartFragment> {
    /**
     * The AppCache is stored as given, with no null check.
     */
    public static void injectAppCache(LoginFromCartFragment instance, AppCache appCache) {
        instance.appCache = appCache;
    }

    /**
     * appRouter and router share the type p_2, so passing them swapped still compiles.
     */
    public static void injectAppRouter(LoginFromCartFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPresenter(LoginFromCartFragment instance, LoginFromCartPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(LoginFromCartFragment instance, p_2 router) {
        instance.router = router;
    }
}
