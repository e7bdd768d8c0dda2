/*
 * Builds the delivery flow's screens and injects them. Builder collects a FragmentModule, the app
 * component and the screen injector, and build() hands them to the private constructor. The
 * constructor wraps the flow's router, navigator holder and address mapper in DoubleCheck, so each
 * is made once per component and shared by every screen this component injects. Each inject
 * overload first fills the base fields of the fragment or bottom sheet from the two parent
 * components, then sets the screen's own fields, either through its injector class or directly.
 * Every parent value passes through checkNotNullFromComponent, which throws NullPointerException
 * when a parent returns null.
 */
package di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import app.base.BottomSheet2MembersInjector;
import app.base.FlowFragmentMembersInjector;
import app.base.FragmentMembersInjector;
import app.di.AppComponent;
import app.di.ScreenInjector;
import app.di.SelectDeliveryInjector;
import app.di.injectors.SelectCityFragmentInjector;
import app.di.injectors.SelectDeliveryFragmentInjector;
import app.di.modules.ApiClientProviderFactory;
import app.di.modules.FragmentModule;
import app.di.modules.RetrofitProviderFactory;
import app.mapping2.AddressMapper;
import app.usecase2.UserAddressesUseCase;
import city.SelectCityUseCase;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import domain.usecase2.GetCoordinatesUseCase;
import domain.usecase2.GetCurrentLocationUseCase;
import domain.usecase2.GetLocationInfoUseCase;
import domain.usecase2.GetPriceTimeUseCase;
import domain.usecase2.SearchAddressUseCase;
import javax.inject.Provider;
import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.presenter.select_city.SelectCityPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliveryFlowPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter;
import ru.obterel.android.view.activity.SelectDeliveryFlowFragment;
import ru.obterel.android.view.dialog.StopListDialog;
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog;
import ru.obterel.android.view.fragment.SelectCityFragment;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;
import selectdelivery.SelectDeliverySearchDialogInjector;
import usecase.GetRestaurantListByIdUseCase;
import usecase2.ByIdUseCase;
import usecase2.CartByIdUseCase;
import usecase2.DeliveryUpdateUseCase;
import usecase2.GetCartUseCase;
import usecase2.UpdateItemsUseCase;
import usecase3.MarkDeliveryAddressUseCase;

/**
 * Injector of the delivery flow (city, then address or pickup point), built by
 * SelectDeliveryFlowFragment. The flow's router and holder and the address mapper are scoped to
 * this component; use cases and presenters are built anew on each injection.
 */
public final class DaggerSelectDeliveryComponent implements SelectDeliveryInjector {
    /**
     * This parent is read only through getRouter(), which supplies the app-level router fields of
     * each screen and sheet.
     */
    private final ScreenInjector activityComponent;
    /**
     * The app-wide parent supplies the APIs, schedulers, cache and reporter. Each value is fetched
     * again on every injection rather than kept here.
     */
    private final AppComponent applicationComponent;
    /**
     * This provider is memoized for the component's life, so the flow fragment and both child
     * fragments receive the same Router instance.
     */
    private final Provider<Router> routerProvider;
    /**
     * The holder goes only to the flow fragment, and memoizing means re-injecting that fragment
     * gives it the same holder.
     */
    private final Provider<NavigatorHolder> holderProvider;
    /**
     * A single mapper is shared by SelectDeliverySearchPresenter and SelectDeliveryPresenter.
     */
    private final Provider<AddressMapper> addressMapperProvider;

    private DaggerSelectDeliveryComponent(FragmentModule fragmentModule, AppComponent applicationComponent, ScreenInjector activityComponent) {
        this.activityComponent = activityComponent;
        this.applicationComponent = applicationComponent;
        // DoubleCheck memoizes with locking: the first get() calls the wrapped factory, and every
        // later get(), from any thread, returns that same object.
        this.routerProvider = DoubleCheck.provider(RetrofitProviderFactory.create(fragmentModule));
        this.holderProvider = DoubleCheck.provider(ApiClientProviderFactory.create(fragmentModule));
        // On its own, the constructor reference would make a new AddressMapper on each get(). The
        // cast makes it a Provider, so DoubleCheck can keep the first one.
        this.addressMapperProvider = DoubleCheck.provider((Provider<AddressMapper>) AddressMapper::new);
    }

    /**
     * This is the only way to obtain the component, because the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SelectDeliveryFlowFragment instance) {
        // The base router comes from the screen injector. The flow-scoped router is assigned to
        // the fragment's own router field further down.
        FlowFragmentMembersInjector.injectRouter(instance, checkNotNullFromComponent(activityComponent.getRouter()));
        FlowFragmentMembersInjector.injectUtility(instance, checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        // The flow's own fields are public Kotlin properties; no per-screen injector exists for them.
        instance.appCache = checkNotNullFromComponent(applicationComponent.getAppCache());
        // This is the same memoized Router that SelectCityFragment and SelectDeliveryFragment
        // receive.
        instance.router = routerProvider.get();
        instance.holder = holderProvider.get();
        // The flow presenter gets a fresh SelectCityUseCase, which it does not share with the
        // child presenters.
        instance.presenter = new SelectDeliveryFlowPresenter(createSelectCityUseCase());
    }

    @Override
    public void inject(SelectCityFragment instance) {
        // The three BaseFragment fields are set before the screen's own setters run.
        injectBaseFragment(instance);
        SelectCityFragmentInjector.injectRouter(instance, routerProvider.get());
        // Every use case built in this class gets its schedulers in the same positional order: the
        // background scheduler first, then the UI scheduler.
        SelectCityFragmentInjector.injectPresenter(instance, new SelectCityPresenter(createSelectCityUseCase(),
                new CartByIdUseCase(checkNotNullFromComponent(applicationComponent.getShopApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler()))));
    }

    /**
     * The base router is the activity's; the screen's injector then sets the flow's router over it.
     */
    @Override
    public void inject(SelectDeliveryFragment instance) {
        injectBaseFragment(instance);
        // Both setters take a Router, so swapping these two calls would still compile and would
        // give the screen the wrong router in each field.
        SelectDeliveryFragmentInjector.injectAppRouter(instance, checkNotNullFromComponent(activityComponent.getRouter()));
        SelectDeliveryFragmentInjector.injectRouter(instance, routerProvider.get());
        // The presenter is built anew on each injection, with its own SelectCityUseCase and
        // GetCartUseCase.
        SelectDeliveryFragmentInjector.injectPresenter(instance, createSelectDeliveryPresenter());
    }

    @Override
    public void inject(SelectDeliverySearchDialog instance) {
        // Bottom sheets receive only the reporter and the activity's router as base fields.
        injectBaseSheet(instance);
        // The mapper passed here is the memoized instance, the same object that
        // createSelectDeliveryPresenter passes on.
        SelectDeliverySearchDialogInjector.injectPresenter(instance, new SelectDeliverySearchPresenter(
                new GetRestaurantListByIdUseCase(checkNotNullFromComponent(applicationComponent.getCatalogApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())),
                new UserAddressesUseCase(checkNotNullFromComponent(applicationComponent.getUserApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())),
                new SearchAddressUseCase(checkNotNullFromComponent(applicationComponent.getPriceApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())),
                addressMapperProvider.get()));
    }

    @Override
    public void inject(StopListDialog instance) {
        injectBaseSheet(instance);
        // The presenter is written straight into the dialog's public field rather than through an
        // injector class.
        instance.presenter = new StopListPresenter(createGetCartUseCase(),
                new UpdateItemsUseCase(checkNotNullFromComponent(applicationComponent.getShopApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())),
                new ByIdUseCase(checkNotNullFromComponent(applicationComponent.getShopApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())));
    }

    /**
     * The values are read from the parents on every call, and preferences receives the activity's
     * Router.
     */
    private void injectBaseFragment(app.base.BaseFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
    }

    /**
     * Sets the reporter and the activity's router on a BaseBottomSheet2.
     */
    private void injectBaseSheet(app.base.BaseBottomSheet2 instance) {
        BottomSheet2MembersInjector.injectUtility(instance, checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, checkNotNullFromComponent(activityComponent.getRouter()));
    }

    /**
     * Arguments are positional, and several use cases share one constructor shape.
     */
    private SelectDeliveryPresenter createSelectDeliveryPresenter() {
        // DeliveryUpdateUseCase is the one dependency built from two APIs, shop and address. The
        // mapper is the shared memoized instance, and every other argument is new.
        return new SelectDeliveryPresenter(checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()), createSelectCityUseCase(), createGetCartUseCase(),
                new GetCurrentLocationUseCase(checkNotNullFromComponent(applicationComponent.getPriceApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())),
                new GetLocationInfoUseCase(checkNotNullFromComponent(applicationComponent.getPriceApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())),
                new DeliveryUpdateUseCase(checkNotNullFromComponent(applicationComponent.getShopApi()), checkNotNullFromComponent(applicationComponent.getAddressApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())),
                new GetCoordinatesUseCase(checkNotNullFromComponent(applicationComponent.getPriceApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())),
                addressMapperProvider.get(),
                new GetPriceTimeUseCase(checkNotNullFromComponent(applicationComponent.getPriceApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())),
                new MarkDeliveryAddressUseCase(checkNotNullFromComponent(applicationComponent.getSettingsApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler())));
    }

    /**
     * Returns a new instance on each call, so the flow, city and delivery presenters each get
     * their own.
     */
    private SelectCityUseCase createSelectCityUseCase() {
        return new SelectCityUseCase(checkNotNullFromComponent(applicationComponent.getCatalogApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Returns a new instance on each call; the delivery presenter and the stop-list presenter each
     * receive one.
     */
    private GetCartUseCase createGetCartUseCase() {
        return new GetCartUseCase(checkNotNullFromComponent(applicationComponent.getShopApi()), checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * All three inputs are required; build() throws IllegalStateException for the first missing.
     */
    public static final class Builder {
        /**
         * The field stays null until its setter runs, and build() rejects a null.
         */
        private FragmentModule fragmentModule;
        private AppComponent applicationComponent;
        private ScreenInjector activityComponent;

        /**
         * The constructor is private, so builders come only from
         * DaggerSelectDeliveryComponent.builder().
         */
        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException as soon as a null is passed. Calling a setter
         * again replaces the earlier value.
         */
        public Builder activityComponent(ScreenInjector activityComponent) {
            this.activityComponent = checkNotNull(activityComponent);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.applicationComponent = checkNotNull(appComponent);
            return this;
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = checkNotNull(fragmentModule);
            return this;
        }

        /**
         * The checks run in the order fragmentModule, appComponent, activityComponent. Each
         * build() makes a new component with its own memoized router, holder and mapper.
         */
        public SelectDeliveryInjector build() {
            checkBuilderRequirement(fragmentModule, FragmentModule.class);
            checkBuilderRequirement(applicationComponent, AppComponent.class);
            checkBuilderRequirement(activityComponent, ScreenInjector.class);
            return new DaggerSelectDeliveryComponent(fragmentModule, applicationComponent, activityComponent);
        }
    }
}
