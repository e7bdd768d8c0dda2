/*
 * Builds a per-screen injector: the Builder takes an ActivityModule and the app-level
 * AppComponent, adds a new NavigationModule, and constructs the component, whose initialize wraps
 * that module's Router and NavigatorHolder factories in memoizing providers. Each inject overload
 * sends a screen type to a private helper. The helper hands that screen the shared Router and the
 * AppComponent's ReporterBroadcaster; activities and plain fragments also get its AppCache.
 * AppComponent getters are read at each injection, not at construction, and a null from any of
 * them stops injection with an exception.
 */
package app.di;

import app.base.ActivityMembersInjector;
import app.base.BottomSheetMembersInjector;
import app.base.BottomSheet2MembersInjector;
import app.base.FlowFragmentMembersInjector;
import app.base.FragmentMembersInjector;
import app.base.BaseActivity;
import app.base.BaseBottomSheet;
import app.base.BaseBottomSheet2;
import app.base.BaseFlowFragment;
import app.base.BaseFragment;
import app.di.modules.ActivityModule;
import app.di.modules.NavigationModule;
import app.di.modules.HolderFactory;
import app.di.modules.RouterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
/**
 * One instance serves every screen injected through it, so those screens share its Router.
 */
public final class DaggerActivityComponent implements ScreenInjector {

    /**
     * DoubleCheck memoizes this provider: the first get builds the Router from NavigationModule
     * and later calls return that same instance, so getRouter and every injected screen see one
     * Router per component.
     */
    private javax.inject.Provider<com.github.terrakok.cicerone.Router> routerProvider;

    /**
     * Memoized the same way and built from the same NavigationModule; only injectActivity reads
     * it.
     */
    private javax.inject.Provider<com.github.terrakok.cicerone.NavigatorHolder> navigatorProvider;

    private final DaggerActivityComponent selfComponent = this;

    private final ActivityModule activityModule;

    private final AppComponent applicationComponent;

    private DaggerActivityComponent(
            ActivityModule activityModuleParam,
            NavigationModule navigationModuleParam,
            AppComponent applicationComponentParam) {
        this.activityModule = activityModuleParam;
        this.applicationComponent = applicationComponentParam;

        // Only providers are created here; the AppComponent is not queried until an inject call.
        initialize(activityModuleParam, navigationModuleParam, applicationComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final ActivityModule activityModuleParam,
            final NavigationModule navigationModuleParam,
            final AppComponent applicationComponentParam) {

        this.routerProvider = DoubleCheck.provider(RouterFactory.create(navigationModuleParam));
        this.navigatorProvider = DoubleCheck.provider(HolderFactory.create(navigationModuleParam));
    }

    @Override
    public void inject(BaseFlowFragment frg) {
        injectFragment(frg);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        injectNavigationFragment(baseFragment);
    }

    @Override
    public com.github.terrakok.cicerone.Router getRouter() {
        return routerProvider.get();
    }

    @Override
    public void inject(BaseBottomSheet baseFragment) {

        injectBaseFragment(baseFragment);
    }


    @Override
    public void inject(BaseBottomSheet2 baseFragment) {

        injectDialogFragment(baseFragment);
    }

    @Override
    public void inject(BaseActivity act) {

        injectActivity(act);
    }

    /**
     * Activities are the only screens here that receive the NavigatorHolder. If an AppComponent
     * getter returns null, checkNotNullFromComponent throws NullPointerException after the Router
     * and holder are already set on the activity.
     */
    private BaseActivity injectActivity(BaseActivity instance) {
        ActivityMembersInjector.injectRouter(instance, routerProvider.get());
        ActivityMembersInjector.injectHolder(instance, navigatorProvider.get());
        ActivityMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        ActivityMembersInjector.injectUtility(
                instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        return instance;
    }

    /**
     * Bottom sheets get only the ReporterBroadcaster and the Router, with no AppCache.
     */
    private BaseBottomSheet injectBaseFragment(BaseBottomSheet instance) {
        BottomSheetMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));

        BottomSheetMembersInjector.injectRouter(instance, routerProvider.get());

        return instance;
    }

    /**
     * Same two fields as injectBaseFragment, set through BottomSheet2MembersInjector.
     */
    private BaseBottomSheet2 injectDialogFragment(BaseBottomSheet2 instance) {

        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));

        BottomSheet2MembersInjector.injectRouter(instance, routerProvider.get());

        return instance;
    }

    /**
     * Flow fragments get the Router first, then the ReporterBroadcaster.
     */
    private BaseFlowFragment injectFragment(BaseFlowFragment instance) {
        FlowFragmentMembersInjector.injectRouter(instance, routerProvider.get());
        FlowFragmentMembersInjector.injectUtility(
                instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));

        return instance;
    }

    /**
     * Plain fragments add AppCache to the bottom-sheet pair. The cache is checked first, so a null
     * cache fails before any Router is handed out.
     */
    private BaseFragment injectNavigationFragment(BaseFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectRouter(instance, routerProvider.get());
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));

        return instance;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private ActivityModule activityModule;

        private NavigationModule navigationModule;

        private AppComponent applicationComponent;

        private Builder() { }

        public Builder activityModule(ActivityModule activityModule) {
            // Null is rejected here with NullPointerException, so build's later check only catches
            // a setter that was never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * activityModule and applicationComponent must be set before this. Each is passed to Preconditions.a
         * with its class before construction.
         */
        public ScreenInjector build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // Nothing in Builder assigns navigationModule, so build always fills it with a new
            // NavigationModule, and each built component gets its own Router and holder.
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            // Runs after the NavigationModule default; a missing AppComponent still throws
            // IllegalStateException before any component is constructed.
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerActivityComponent(activityModule, navigationModule, applicationComponent);
        }
    }
}
