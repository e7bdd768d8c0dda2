/*
 * Wires the department screens from three inputs gathered by the builder, then serves repeated
 * inject calls. Construction memoizes four providers: three from FragmentModule and a StoreMapper
 * that needs no module. The info flow fragment gets the fullest set, including the flow Router,
 * the NavigatorHolder and a presenter that combines cart data, city restaurants and the shared
 * StoreMapper. The list and map fragments receive only base members and a presenter. The map
 * presenter pairs a location use case built on the price API with a map use case built on the
 * catalog API.
 */
package app.di;

import app.base.ActivityMembersInjector;
import app.base.BaseFlowFragment;
import app.base.FragmentMembersInjector;
import app.di.injectors.DepartmentsListFragmentInjector;
import app.di.injectors.DepartmentsMapFragmentInjector;
import app.di.modules.ApiClientProviderFactory;
import app.di.modules.FragmentModuleProvideBaseFlowFragmentFactory;
import app.di.modules.FragmentModule;
import app.di.modules.RetrofitProviderFactory;
import app.mapping2.StoreMapper;
import app.mapping2.StoreMapperFactory;
import app.screens.DepartmentsInfoMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import departments.MapUseCase;
import domain.usecase2.GetCurrentLocationUseCase;
import javax.inject.Provider;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import usecase.GetCityRestaurantsUseCase;
import usecase2.GetCartUseCase;

import ru.obterel.android.presenter.DepartmentPresenter;
import ru.obterel.android.presenter.profile.DepartmentsInfoPresenter;
import ru.obterel.android.presenter.profile.DepartmentsMapPresenter;
import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment;
import ru.obterel.android.view.fragment.DepartmentsListFragment;
import ru.obterel.android.view.fragment.DepartmentsMapFragment;

/**
 * Injects the department screens: info flow, list and map. Preferences come from the
 * ScreenInjector and the rest from AppComponent, each null-checked at injection time. Use cases
 * and presenters are rebuilt per injection; the Router, NavigatorHolder and StoreMapper are cached per
 * component.
 */
public final class DepartmentsComponent implements DepartmentsInjector {

    /**
     * Memoized BaseFlowFragment from FragmentModule.
     */
    private Provider<BaseFlowFragment> routerProvider;
    /**
     * Memoized flow Router; only the info flow fragment receives it.
     */
    private Provider<Router> storageProvider;
    /**
     * Memoized NavigatorHolder, which is also handed only to the info flow fragment.
     */
    private Provider<NavigatorHolder> settingsProvider;
    /**
     * StoreMapperFactory.create() takes no module. DoubleCheck makes every info presenter built by
     * this component share one StoreMapper.
     */
    private Provider<StoreMapper> departmentsCacheProvider;

    private final DepartmentsComponent self = this;
    private final ScreenInjector activityComponent;
    private final AppComponent applicationComponent;

    /**
     * Arguments are a GetCartUseCase, a GetCityRestaurantsUseCase and the shared StoreMapper; the
     * first two are new per call.
     */
    private DepartmentsInfoPresenter createInfoPresenter() {
        return new DepartmentsInfoPresenter(createDepartmentsRepository(), createDepartmentsUseCase(), departmentsCacheProvider.get());
    }

    public static DepartmentsComponentBuilder builder() {
        return new DepartmentsComponentBuilder();
    }

    /**
     * Passes the location use case first and the map use case second; both are new per call.
     */
    private DepartmentsMapPresenter createMapPresenter() {
        return new DepartmentsMapPresenter(createLocationUseCase(), createMapUseCase());
    }

    /**
     * Built on the catalog API, the same API that GetCityRestaurantsUseCase uses.
     */
    private MapUseCase createMapUseCase() {
        return new MapUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Built on the price API with both schedulers.
     */
    private GetCurrentLocationUseCase createLocationUseCase() {
        return new GetCurrentLocationUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPriceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    private GetCityRestaurantsUseCase createDepartmentsUseCase() {
        return new GetCityRestaurantsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Named as a repository but returns a GetCartUseCase built on the shop API.
     */
    private GetCartUseCase createDepartmentsRepository() {
        return new GetCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Only flowNavigationModuleParam is read. This runs in the constructor, before any inject call
     * dereferences the providers.
     */
    private void initProviders(final FragmentModule flowNavigationModuleParam, final AppComponent applicationComponentParam, final ScreenInjector activityComponentParam) {
        this.routerProvider = DoubleCheck.provider(FragmentModuleProvideBaseFlowFragmentFactory.create(flowNavigationModuleParam));
        this.storageProvider = DoubleCheck.provider(RetrofitProviderFactory.create(flowNavigationModuleParam));
        this.settingsProvider = DoubleCheck.provider(ApiClientProviderFactory.create(flowNavigationModuleParam));
        this.departmentsCacheProvider = DoubleCheck.provider(StoreMapperFactory.create());
    }

    /**
     * Uses ActivityMembersInjector, so this fragment gets no AppCache here. The order is base
     * members, flow Router, ColorResolver palette, NavigatorHolder, then the presenter.
     */
    private DepartmentsInfoFlowFragment injectInfoFlowFragment(DepartmentsInfoFlowFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        DepartmentsInfoMembersInjector.injectRouter(instance, storageProvider.get());
        DepartmentsInfoMembersInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        DepartmentsInfoMembersInjector.injectHolder(instance, settingsProvider.get());
        DepartmentsInfoMembersInjector.injectPresenter(instance, createInfoPresenter());
        return instance;
    }

    /**
     * The list screen gets no flow Router and no NavigatorHolder from this component.
     */
    private DepartmentsListFragment injectDepartmentsListFragment(DepartmentsListFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        // DepartmentPresenter takes no arguments, so it shares nothing with the info presenter and
        // reads no component getter.
        DepartmentsListFragmentInjector.injectPresenter(instance, new DepartmentPresenter());
        return instance;
    }

    /**
     * Like the list screen, this gets no router or holder from this component; only the presenter
     * differs.
     */
    private DepartmentsMapFragment injectDepartmentsMapFragment(DepartmentsMapFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        DepartmentsMapFragmentInjector.injectPresenter(instance, createMapPresenter());
        return instance;
    }

    /**
     * Each overload drops the returned instance; the fragment is filled in place.
     */
    @Override
    public void inject(DepartmentsMapFragment fragment) {
        injectDepartmentsMapFragment(fragment);
    }

    @Override
    public void inject(DepartmentsListFragment fragment) {
        injectDepartmentsListFragment(fragment);
    }

    @Override
    public void inject(DepartmentsInfoFlowFragment fragment) {
        injectInfoFlowFragment(fragment);
    }

    /**
     * Both components are stored before initProviders runs; the FragmentModule survives only
     * inside the providers.
     */
    private DepartmentsComponent(FragmentModule flowNavigationModuleParam, AppComponent applicationComponentParam, ScreenInjector activityComponentParam) {
        this.activityComponent = activityComponentParam;
        this.applicationComponent = applicationComponentParam;
        initProviders(flowNavigationModuleParam, applicationComponentParam, activityComponentParam);
    }

    /**
     * Setters can be called in any order, and each rejects null at once with NullPointerException.
     */
    public static final class DepartmentsComponentBuilder {
        private FragmentModule flowNavigationModule;
        private AppComponent applicationComponent;
        private ScreenInjector activityComponent;

        public DepartmentsComponentBuilder setActivityComponent(ScreenInjector activityComponentParam) {
            this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
            return this;
        }

        public DepartmentsComponentBuilder setApplicationComponent(AppComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * Checks FragmentModule, then AppComponent, then ScreenInjector, so the
         * IllegalStateException reports only the first unset input. Each call yields a separate
         * component with its own memoized providers and StoreMapper.
         */
        public DepartmentsInjector build() {
            Preconditions.checkBuilderRequirement(flowNavigationModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityComponent, ScreenInjector.class);
            return new DepartmentsComponent(flowNavigationModule, applicationComponent, activityComponent);
        }

        public DepartmentsComponentBuilder setFlowNavigationModule(FragmentModule flowNavigationModuleParam) {
            this.flowNavigationModule = Preconditions.checkNotNull(flowNavigationModuleParam);
            return this;
        }

        /**
         * Private; a builder is reachable only through DepartmentsComponent.builder().
         */
        private DepartmentsComponentBuilder() {
        }

    }
}
