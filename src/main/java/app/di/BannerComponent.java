/*
 * Builds and injects the promo-banner screens: a Builder collects a FragmentModule, an
 * AppComponent and a ScreenInjector, and then constructs the component. The constructor stores the
 * two parent components and calls initialize, which wraps the module's factories in memoizing
 * providers. Each inject call hands its screen to a populate method. That method first sets the
 * base members from the parent components and then the screen-specific ones. Presenters and the
 * promo use case are built fresh per injection, while the BonusCardMapper, Router and
 * NavigatorHolder come from memoized providers and are shared by every injection through the same
 * component.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.banners.BannerFragmentInjector;
import app.banners.BannerPagerFragmentInjector;

import app.base.FlowFragmentMembersInjector;
import app.base.BaseFlowFragment;
import app.base.FragmentMembersInjector;

import app.di.modules.ApiClientProviderFactory;
import app.di.modules.FragmentModule;
import app.di.modules.FragmentModuleProvideBaseFlowFragmentFactory;
import app.di.modules.RetrofitProviderFactory;

import app.mapping2.BonusCardMapper;
import app.mapping2.BonusCardMapperFactory;

import app.screens.PromoPagesFragment;
import app.screens.PromoPagesFragmentInjector;

import dagger.internal.DoubleCheck;

import app.content.PromoPageUseCase;

import javax.inject.Provider;

import ru.obterel.android.presenter.banners.BannerNewPresenter;
import ru.obterel.android.presenter.banners.BannersPagerPresenter;
import ru.obterel.android.view.fragment.banners.BannerFragment;
import ru.obterel.android.view.fragment.banners.BannerPagerFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
public final class BannerComponent implements BannerInjector {
    private Provider<BaseFlowFragment> navigatorProvider;
    private Provider<Router> routerProvider;
    private Provider<NavigatorHolder> mediatorProvider;
    /**
     * Memoized by DoubleCheck, so every BannerNewPresenter built by this component receives the
     * same BonusCardMapper instance.
     */
    private Provider<BonusCardMapper> presenterStateProvider;
    private final BannerComponent self = this;
    private final ScreenInjector activityComponent;
    private final AppComponent applicationComponent;

    /**
     * Each call builds a new PromoPageUseCase but reuses the memoized mapper. Two BannerFragments
     * injected through one component therefore get separate presenters and use cases that share
     * one mapper.
     */
    private BannerNewPresenter createBannerNewPresenter() {
        return new BannerNewPresenter(createBannerGateway(), presenterStateProvider.get());
    }

    public static Builder builder() {
        return new Builder();
    }

    private PromoPageUseCase createBannerGateway() {
        // checkNotNullFromProvides throws NullPointerException if the AppComponent returns null
        // for the promo API or either scheduler, so the failure surfaces during injection rather
        // than later inside the use case.
        return new PromoPageUseCase(checkNotNullFromProvides(applicationComponent.getPromoApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private void initialize(final FragmentModule flowNavigationModule, final AppComponent applicationComponent, final ScreenInjector activityComponent) {
        // DoubleCheck.provider returns a provider that calls the wrapped factory on the first get
        // and returns that same object on every later get. Nothing is constructed here; objects
        // appear only when an inject path first asks for them.
        navigatorProvider = DoubleCheck.provider(FragmentModuleProvideBaseFlowFragmentFactory.create(flowNavigationModule));
        routerProvider = DoubleCheck.provider(RetrofitProviderFactory.create(flowNavigationModule));
        mediatorProvider = DoubleCheck.provider(ApiClientProviderFactory.create(flowNavigationModule));
        presenterStateProvider = DoubleCheck.provider(BonusCardMapperFactory.create());
    }

    /**
     * Base FragmentMembersInjector members are set before the BannerFragment-specific ones. The
     * activity router is looked up twice, once for the base router field and once for the app
     * router field.
     */
    private BannerFragment populateBannerFragment(BannerFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, checkNotNullFromProvides(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BannerFragmentInjector.injectAppRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        BannerFragmentInjector.injectPresenter(instance, createBannerNewPresenter());
        return instance;
    }

    private BannerPagerFragment populateBannerPagerFragment(BannerPagerFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, checkNotNullFromProvides(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BannerPagerFragmentInjector.injectAppRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        // BannersPagerPresenter takes no dependencies and is created anew on each injection.
        BannerPagerFragmentInjector.injectPresenter(instance, new BannersPagerPresenter());
        return instance;
    }

    /**
     * The fragment receives two routers: the activity's through FlowFragmentMembersInjector and
     * the module-scoped one through routerProvider. Because routerProvider and mediatorProvider
     * are memoized, repeated injections get the same Router and NavigatorHolder.
     */
    private PromoPagesFragment populateActivity(PromoPagesFragment instance) {
        FlowFragmentMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        FlowFragmentMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        PromoPagesFragmentInjector.injectRouter(instance, routerProvider.get());
        PromoPagesFragmentInjector.injectHolder(instance, mediatorProvider.get());
        return instance;
    }

    @Override
    public void inject(PromoPagesFragment act) {
        // The returned instance is discarded; the populate methods work by mutating the argument.
        populateActivity(act);
    }

    @Override
    public void inject(BannerFragment frg) {
        populateBannerFragment(frg);
    }

    @Override
    public void inject(BannerPagerFragment frg) {
        populateBannerPagerFragment(frg);
    }

    /**
     * The parent components are stored before initialize runs, because every create and populate
     * method reads these fields rather than the constructor arguments.
     */
    private BannerComponent(FragmentModule flowNavigationModuleParam, AppComponent applicationComponentParam, ScreenInjector activityComponentParam) {
        this.activityComponent = activityComponentParam;
        this.applicationComponent = applicationComponentParam;
        initialize(flowNavigationModuleParam, applicationComponentParam, activityComponentParam);
    }

    public static final class Builder {
        private FragmentModule flowNavigationModule;
        private AppComponent applicationComponent;
        private ScreenInjector activityComponent;

        public Builder activityComponent(ScreenInjector screenInjector) {
            // checkNotNull throws NullPointerException immediately on null; calling the setter
            // again replaces the earlier value.
            this.activityComponent = checkNotNull(screenInjector);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.applicationComponent = checkNotNull(appComponent);
            return this;
        }

        public BannerInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming the class whose setter
            // was never called. All three setters must be called before build. Each build yields a
            // new component with its own memoized providers.
            checkBuilderRequirement(flowNavigationModule, FragmentModule.class);
            checkBuilderRequirement(applicationComponent, AppComponent.class);
            checkBuilderRequirement(activityComponent, ScreenInjector.class);
            return new BannerComponent(flowNavigationModule, applicationComponent, activityComponent);
        }

        public Builder fragmentModule(FragmentModule flowNavigationModule) {
            this.flowNavigationModule = checkNotNull(flowNavigationModule);
            return this;
        }

        private Builder() {
        }
    }
}
