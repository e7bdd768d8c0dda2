/*
 * Injects the launch screens: a settings flow fragment, a launch fragment and a tutorial flow
 * fragment. After the builder checks its three inputs, the constructor memoizes the flow Router
 * and NavigatorHolder from FragmentModule. Each inject call sets base members first, then screen
 * members. Only the launch fragment gets a presenter, rebuilt per call from AppCache, a
 * settings-API use case and a shop-API use case.
 */
package app.di;

import app.base.ActivityMembersInjector;
import app.base.BaseFlowFragment;
import app.base.FragmentMembersInjector;
import app.di.injectors.DualRouterInjector;
import app.di.injectors.LaunchFragmentInjector;
import app.di.injectors.TutorialFlowFragment;
import app.di.modules.ApiClientProviderFactory;
import app.di.modules.FragmentModuleProvideBaseFlowFragmentFactory;
import app.di.modules.FragmentModule;
import app.di.modules.RetrofitProviderFactory;
import app.screens.SettingsFragment;
import app.screens.SettingsMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import usecase.GetSettingsUseCase;
import usecase2.BooleanParamUseCase;

import ru.obterel.android.presenter.LaunchPresenter;
import ru.obterel.android.view.fragment.LaunchFragment;

/**
 * One instance shares a single Router among all three screens, while the NavigatorHolder goes only
 * to SettingsFragment.
 */
public final class LaunchComponent implements LaunchInjector {

    /**
     * Memoized BaseFlowFragment from FragmentModule.
     */
    private Provider<BaseFlowFragment> routerProvider;
    /**
     * Memoized flow Router despite the field name.
     */
    private Provider<Router> storageProvider;
    private Provider<NavigatorHolder> settingsProvider;

    private final LaunchComponent self = this;
    /**
     * Its getRouter() result fills the base preferences member as well as the app-router members
     * of the launch and tutorial screens.
     */
    private final ScreenInjector activityComponent;
    private final AppComponent applicationComponent;

    /**
     * Built on the settings API with the background and UI schedulers; a new one is made on every
     * call.
     */
    private GetSettingsUseCase createLaunchUseCase() {
        return new GetSettingsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * The only entry point, because the builder's constructor is private.
     */
    public static LaunchComponentBuilder builder() {
        return new LaunchComponentBuilder();
    }

    /**
     * Must run during construction, before any inject method calls get() on these providers.
     */
    private void initProviders(final FragmentModule flowNavigationModuleParam, final AppComponent applicationComponentParam, final ScreenInjector activityComponentParam) {
        this.routerProvider = DoubleCheck.provider(FragmentModuleProvideBaseFlowFragmentFactory.create(flowNavigationModuleParam));
        this.storageProvider = DoubleCheck.provider(RetrofitProviderFactory.create(flowNavigationModuleParam));
        this.settingsProvider = DoubleCheck.provider(ApiClientProviderFactory.create(flowNavigationModuleParam));
    }

    /**
     * Base-class members first, then the cached Router and NavigatorHolder. The same instance is returned.
     */
    private SettingsFragment injectLaunchActivity(SettingsFragment instance) {
        // The activity base injector sets no AppCache, unlike the fragment screens below.
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        SettingsMembersInjector.injectRouter(instance, storageProvider.get());
        SettingsMembersInjector.injectHolder(instance, settingsProvider.get());
        return instance;
    }

    /**
     * Gets the fullest set here, in this order: the base trio, the app router, the ColorResolver
     * palette, the flow Router, then a new presenter.
     */
    private LaunchFragment injectLaunchFragment(LaunchFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        LaunchFragmentInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        LaunchFragmentInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        LaunchFragmentInjector.injectRouter(instance, storageProvider.get());
        LaunchFragmentInjector.injectPresenter(instance, createLaunchPresenter());
        return instance;
    }

    /**
     * TutorialFlowFragment receives both the activity router and the flow Router, but no presenter
     * and no NavigatorHolder.
     */
    private TutorialFlowFragment injectSplashFragment(TutorialFlowFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        DualRouterInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        DualRouterInjector.injectRouter(instance, storageProvider.get());
        return instance;
    }

    /**
     * Argument order is AppCache, GetSettingsUseCase, BooleanParamUseCase; the two use cases are
     * new per call.
     */
    private LaunchPresenter createLaunchPresenter() {
        return new LaunchPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), createLaunchUseCase(), createLaunchRepository());
    }

    /**
     * Named as a repository but returns a BooleanParamUseCase built on the shop API.
     */
    private BooleanParamUseCase createLaunchRepository() {
        return new BooleanParamUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * The overloads only forward, and the returned instance is discarded.
     */
    @Override
    public void inject(LaunchFragment fragment) {
        injectLaunchFragment(fragment);
    }

    @Override
    public void inject(TutorialFlowFragment fragment) {
        injectSplashFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
        injectLaunchActivity(fragment);
    }

    /**
     * The FragmentModule is not stored; only the memoized providers keep its results.
     */
    private LaunchComponent(FragmentModule flowNavigationModuleParam, AppComponent applicationComponentParam, ScreenInjector activityComponentParam) {
        this.activityComponent = activityComponentParam;
        this.applicationComponent = applicationComponentParam;
        initProviders(flowNavigationModuleParam, applicationComponentParam, activityComponentParam);
    }

    /**
     * Setters accept inputs in any order and reject null at once; the last value set wins.
     */
    public static final class LaunchComponentBuilder {
        private FragmentModule flowNavigationModule;
        private AppComponent applicationComponent;
        private ScreenInjector activityComponent;

        public LaunchComponentBuilder setActivityComponent(ScreenInjector activityComponentParam) {
            this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
            return this;
        }

        public LaunchComponentBuilder setApplicationComponent(AppComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException naming the first missing type. Every call builds a new
         * component with its own cached Router and NavigatorHolder.
         */
        public LaunchInjector build() {
            Preconditions.checkBuilderRequirement(flowNavigationModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityComponent, ScreenInjector.class);
            return new LaunchComponent(flowNavigationModule, applicationComponent, activityComponent);
        }

        /**
         * build() checks this input first, before the two component inputs.
         */
        public LaunchComponentBuilder setFlowNavigationModule(FragmentModule flowNavigationModuleParam) {
            this.flowNavigationModule = Preconditions.checkNotNull(flowNavigationModuleParam);
            return this;
        }

        /**
         * Private; use LaunchComponent.builder().
         */
        private LaunchComponentBuilder() {
        }

    }
}
