/*
 * Static setters for BannerPagerFragment that assign the router and the pager presenter straight
 * to its fields, so those fields must stay visible from this package.
 */
package app.banners;

import com.github.terrakok.cicerone.Router;

import ru.obterel.android.presenter.banners.BannersPagerPresenter;
import ru.obterel.android.view.fragment.banners.BannerPagerFragment;

/**
 * Sets the app router and the presenter of BannerPagerFragment.
 */
public final class BannerPagerFragmentInjector {
    public static void injectAppRouter(BannerPagerFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPresenter(BannerPagerFragment instance, BannersPagerPresenter presenter) {
        instance.presenter = presenter;
    }
}
