/*
 * Builds one injector for the login screens and fills their fields on demand. The builder gathers
 * a FragmentModule, an AppComponent and a ScreenInjector. The private constructor keeps the last
 * two and turns the FragmentModule factories into memoized providers, so one Router and one
 * NavigatorHolder serve every screen this instance injects. Each public inject overload forwards
 * to a private method that sets base-class members first, then screen members, then a presenter
 * whose use cases are rebuilt on every call from the AppComponent's user API and schedulers.
 * Component getters are read at injection time, not at build, so a null getter result fails there.
 */
package app.di;

import app.base.ActivityMembersInjector;
import app.base.BaseFlowFragment;
import app.base.FragmentMembersInjector;
import app.di.injectors.AgreementFragmentInjector;
import app.di.injectors.LoginFromCartFragmentInjector;
import app.di.injectors.SmsFragmentInjector;
import app.di.modules.ApiClientProviderFactory;
import app.di.modules.FragmentModuleProvideBaseFlowFragmentFactory;
import app.di.modules.FragmentModule;
import app.di.modules.RetrofitProviderFactory;
import app.screens.LoginFlowFragment;
import app.screens.LoginFlowMembersInjector;
import app.usecase2.AuthUseCase;
import app.usecase2.CodeService;
import app.usecase2.LoginTypesUseCase;
import app.usecase2.LoginUseCase;
import app.usecase2.SmsRepository;
import app.usecase2.UserProfileUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import ru.obterel.android.presenter.AgreementPresenter;
import ru.obterel.android.presenter.LoginFromCartPresenter;
import ru.obterel.android.presenter.SmsCodePresenter;
import ru.obterel.android.view.fragment.AgreementFragment;
import ru.obterel.android.view.fragment.LoginFromCartFragment;
import ru.obterel.android.view.fragment.SmsFragment;

public final class AgreementComponent implements LoginInjector {

    /**
     * Supplies a BaseFlowFragment, not a router, from FragmentModule; initProviders wraps it in
     * DoubleCheck.
     */
    private Provider<BaseFlowFragment> routerProvider;
    /**
     * Holds the flow-level Router despite its name. Because it is memoized, each of the four
     * screens injected by this component receives the same Router instance.
     */
    private Provider<Router> storageProvider;
    /**
     * One NavigatorHolder per component; only LoginFlowFragment receives it.
     */
    private Provider<NavigatorHolder> settingsProvider;

    private final AgreementComponent self = this;
    /**
     * Read on every injection. Its getRouter() value feeds both the base-class injectPreferences
     * setter and the screen-level app-router setters.
     */
    private final ScreenInjector activityComponent;
    /**
     * Supplies the user API, both schedulers, AppCache and the reporter broadcaster. Each getter
     * result passes through checkNotNullFromComponent, which throws NullPointerException on null.
     */
    private final AppComponent applicationComponent;

    /**
     * Builds a new UserProfileUseCase and a new presenter on each call, so two AgreementFragment
     * injections never share a presenter.
     */
    private AgreementPresenter createAgreementPresenter() {
        return new AgreementPresenter(createAgreementRepository());
    }

    /**
     * The builder's constructor is private, so this is the only way to obtain a builder.
     */
    public static AgreementComponentBuilder builder() {
        return new AgreementComponentBuilder();
    }

    /**
     * Returns a LoginUseCase whatever the name says, and only createSmsPresenter calls it. Its
     * arguments follow the order user API, background scheduler, UI scheduler, as in the sibling
     * factories.
     */
    private LoginUseCase createAgreementUseCase() {
        return new LoginUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Builds a new AuthUseCase per call; only createSmsPresenter uses it, as its fifth argument.
     */
    private AuthUseCase createSmsUseCase() {
        return new AuthUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Returns a UserProfileUseCase, used only by createAgreementPresenter.
     */
    private UserProfileUseCase createAgreementRepository() {
        return new UserProfileUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Returns a LoginTypesUseCase, used only by createLoginPresenter.
     */
    private LoginTypesUseCase createLoginUseCase() {
        return new LoginTypesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Only the FragmentModule is read here. This must run inside the constructor before any inject
     * call, because the inject methods call get() on these providers and would otherwise hit null
     * fields.
     */
    private void initProviders(final FragmentModule flowNavigationModuleParam, final AppComponent applicationComponentParam, final ScreenInjector activityComponentParam) {
        this.routerProvider = DoubleCheck.provider(FragmentModuleProvideBaseFlowFragmentFactory.create(flowNavigationModuleParam));
        // DoubleCheck makes the first get() run the factory, and every later get() returns that
        // same value.
        this.storageProvider = DoubleCheck.provider(RetrofitProviderFactory.create(flowNavigationModuleParam));
        this.settingsProvider = DoubleCheck.provider(ApiClientProviderFactory.create(flowNavigationModuleParam));
    }

    /**
     * Sets three base members, then the shared Router, then a fresh presenter. If a getter returns
     * null, the NullPointerException leaves the earlier members already set.
     */
    private AgreementFragment injectAgreementFragment(AgreementFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        AgreementFragmentInjector.injectRouter(instance, storageProvider.get());
        AgreementFragmentInjector.injectPresenter(instance, createAgreementPresenter());
        return instance;
    }

    /**
     * Base-class members, then the cached Router and NavigatorHolder. The same instance is returned.
     */
    private LoginFlowFragment injectCartActivity(LoginFlowFragment instance) {
        // The flow fragment goes through ActivityMembersInjector, so unlike the child screens it
        // is given no AppCache here.
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        LoginFlowMembersInjector.injectRouter(instance, storageProvider.get());
        LoginFlowMembersInjector.injectHolder(instance, settingsProvider.get());
        return instance;
    }

    /**
     * AppCache and the activity router are each set twice, once through the base injector and
     * again through LoginFromCartFragmentInjector, with values taken from the same getters.
     */
    private LoginFromCartFragment injectLoginFragment(LoginFromCartFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        LoginFromCartFragmentInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        LoginFromCartFragmentInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        LoginFromCartFragmentInjector.injectRouter(instance, storageProvider.get());
        // The presenter is built last; it pairs AppCache with a new LoginTypesUseCase.
        LoginFromCartFragmentInjector.injectPresenter(instance, createLoginPresenter());
        return instance;
    }

    private SmsFragment injectSmsFragment(SmsFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        // Two routers reach this screen: the activity-level one from ScreenInjector here, and the
        // component's memoized flow Router on the next line.
        SmsFragmentInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        SmsFragmentInjector.injectRouter(instance, storageProvider.get());
        SmsFragmentInjector.injectPresenter(instance, createSmsPresenter());
        return instance;
    }

    private LoginFromCartPresenter createLoginPresenter() {
        return new LoginFromCartPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), createLoginUseCase());
    }

    private SmsRepository createSmsRepository() {
        return new SmsRepository(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Takes six constructor arguments in this order: AppCache, LoginUseCase, CodeService,
     * SmsRepository, AuthUseCase, reporter broadcaster. Four are built fresh here, so each
     * SmsFragment injection creates its own set of use cases.
     */
    private SmsCodePresenter createSmsPresenter() {
        return new SmsCodePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), createAgreementUseCase(), createCodeService(), createSmsRepository(), createSmsUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
    }

    /**
     * Unlike the other factories it takes no background scheduler, only the user API and the UI
     * scheduler.
     */
    private CodeService createCodeService() {
        return new CodeService(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Each overload discards the instance the private method returns; the caller's fragment is
     * filled in place.
     */
    @Override
    public void inject(AgreementFragment fragment) {
        injectAgreementFragment(fragment);
    }

    @Override
    public void inject(LoginFlowFragment fragment) {
        injectCartActivity(fragment);
    }

    @Override
    public void inject(LoginFromCartFragment fragment) {
        injectLoginFragment(fragment);
    }

    @Override
    public void inject(SmsFragment fragment) {
        injectSmsFragment(fragment);
    }

    /**
     * The FragmentModule is not stored; only the providers built from it outlive construction.
     */
    private AgreementComponent(FragmentModule flowNavigationModuleParam, AppComponent applicationComponentParam, ScreenInjector activityComponentParam) {
        this.activityComponent = activityComponentParam;
        this.applicationComponent = applicationComponentParam;
        initProviders(flowNavigationModuleParam, applicationComponentParam, activityComponentParam);
    }

    /**
     * Setters may be called in any order and more than once, and the last value wins. A null
     * argument throws NullPointerException immediately.
     */
    public static final class AgreementComponentBuilder {
        private FragmentModule flowNavigationModule;
        private AppComponent applicationComponent;
        private ScreenInjector activityComponent;

        public AgreementComponentBuilder setActivityComponent(ScreenInjector activityComponentParam) {
            this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
            return this;
        }

        public AgreementComponentBuilder setApplicationComponent(AppComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException for the first unset input. Each call returns a new
         * LoginInjector with its own cached Router and NavigatorHolder, so nothing is shared between
         * builds.
         */
        public LoginInjector build() {
            Preconditions.checkBuilderRequirement(flowNavigationModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityComponent, ScreenInjector.class);
            return new AgreementComponent(flowNavigationModule, applicationComponent, activityComponent);
        }

        public AgreementComponentBuilder setFlowNavigationModule(FragmentModule flowNavigationModuleParam) {
            this.flowNavigationModule = Preconditions.checkNotNull(flowNavigationModuleParam);
            return this;
        }

        /**
         * Private, so builders come only from AgreementComponent.builder().
         */
        private AgreementComponentBuilder() {
        }

    }
}
