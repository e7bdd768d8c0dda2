/*
 * Static setters for BannerFragment: each writes one dependency straight into a field of an
 * existing instance, so those fields must stay visible from this package.
 */
package app.banners;

import com.github.terrakok.cicerone.Router;

import ru.obterel.android.presenter.banners.BannerNewPresenter;
import ru.obterel.android.view.fragment.banners.BannerFragment;

/**
 * Sets the app router and the presenter of BannerFragment.
 */
public final class BannerFragmentInjector {
    public static void injectAppRouter(BannerFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPresenter(BannerFragment instance, BannerNewPresenter presenter) {
        instance.presenter = presenter;
    }
}
