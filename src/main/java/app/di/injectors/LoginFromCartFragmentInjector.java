/*
 * Static setters that fill a LoginFromCartFragment with an AppCache, two Router references and a
 * LoginFromCartPresenter. They are plain field writes with no null check, so they can be called in
 * any order.
 */
package app.di.injectors;


import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.LoginFromCartPresenter;
import ru.obterel.android.view.fragment.LoginFromCartFragment;

import com.github.terrakok.cicerone.Router;
public final class LoginFromCartFragmentInjector {
    public static void injectAppCache(LoginFromCartFragment instance, AppCache appCache) {
        // Stores the AppCache reference as given; the fragment shares whatever instance the caller
        // passes.
        instance.appCache = appCache;
    }

    /**
     * appRouter and router share the type Router, so passing them swapped still compiles.
     */
    public static void injectAppRouter(LoginFromCartFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPresenter(LoginFromCartFragment instance, LoginFromCartPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(LoginFromCartFragment instance, Router router) {
        // Fills the router field, the second of the two Router references.
        instance.router = router;
    }
}
