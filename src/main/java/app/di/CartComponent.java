/*
 * Builds and injects the cart, checkout, payment and delivery-selection screens and dialogs. A
 * Builder collects a FragmentModule, an AppComponent and a ScreenInjector, and the constructor
 * stores the two components and calls initialize, which sets up memoizing providers for the
 * router, navigator holder and three mappers. Each inject method passes its screen to a populate
 * method. That method sets base members through one of three base injectors (fragment, bottom
 * sheet or second bottom sheet), then the screen's own members, and finally a presenter.
 * Presenters and use cases are built anew on every injection from APIs and schedulers taken from
 * the AppComponent; only the values behind the memoized providers are shared across injections
 * through one component.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.base.ActivityMembersInjector;
import app.base.BottomSheetMembersInjector;
import app.base.FragmentMembersInjector;
import app.base.BaseFlowFragment;
import app.base.BottomSheet2MembersInjector;

import selectdelivery.SelectDeliverySearchDialogInjector;

import app.di.injectors.CartConfirmationFragmentInjector;
import app.di.injectors.CartPaymentFragmentInjector;
import app.di.injectors.ChooseCardFragmentInjector;
import app.di.injectors.SelectDeliveryFragmentInjector;

import app.di.modules.ApiClientProviderFactory;
import app.di.modules.FragmentModule;
import app.di.modules.FragmentModuleProvideBaseFlowFragmentFactory;
import app.di.modules.RetrofitProviderFactory;

import app.dialog.AddressesConfirmationDialogInjector;
import app.dialog.CartChangeRedesignDialogInjector;
import app.dialog.CompensationDialogInjector;
import app.dialog.DeliveryClosestSelfDialogInjector;
import dialogs.EmptyMessageBinding2;
import app.dialog.SbpPaymentDialogInjector;

import app.mapping2.AddressMapper;
import app.mapping2.AddressMapperFactory;
import app.mapping2.TypeMapper;
import app.mapping2.TypeMapperFactory;
import app.mapping2.UserMapper;
import app.mapping2.UserMapperFactory;

import app.screens.StaticScreenFragment;
import app.screens.StaticScreenFragmentInjector;

import app.usecase.GetSbpMembersUseCase;
import app.usecase2.CurrentUserUseCase;
import app.usecase2.GetUserUseCase;
import app.usecase2.UserAddressesUseCase;
import domain.usecase2.GetCoordinatesUseCase;
import domain.usecase2.GetCurrentLocationUseCase;
import domain.usecase2.GetLocationInfoUseCase;
import domain.usecase2.GetPriceTimeUseCase;
import domain.usecase2.SearchAddressUseCase;
import usecase.GetRestaurantListByIdUseCase;
import usecase.GetRestaurantUseCase;
import usecase2.BooleanParamUseCase;
import usecase2.ByIdUseCase;
import usecase2.CacheAndCartUseCase;
import usecase2.ChangeModeUseCase;
import usecase2.CheckTypeUseCase;
import usecase2.DateUseCase;
import usecase2.DeliveryUpdateUseCase;
import usecase2.GetCartUseCase;
import usecase2.ListParamsUseCase;
import usecase2.ProcessOrderUseCase;
import usecase2.UpdateItemUseCase;
import usecase2.UpdateItemsUseCase;
import usecase3.BonusSystemUseCase;
import usecase3.GetCartStateUseCase;
import usecase3.MarkDeliveryAddressUseCase;

import domain.delivery.CityGateway;
import city.SelectCityUseCase;

import dagger.internal.DoubleCheck;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.AddressesConfirmationPresenter;
import ru.obterel.android.presenter.CartChangePresenter;
import ru.obterel.android.presenter.CartConfirmationPresenter;
import ru.obterel.android.presenter.CartPaymentPresenter;
import ru.obterel.android.presenter.ChooseCardPresenter;
import ru.obterel.android.presenter.SbpPaymentPresenter;
import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.presenter.cart.CompensationPresenter;
import ru.obterel.android.presenter.cart.DeliveryClosestSelfPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter;
import ru.obterel.android.view.dialog.AddressesConfirmationDialog;
import ru.obterel.android.view.dialog.CartChangeRedesignDialog;
import ru.obterel.android.view.dialog.CompensationDialog;
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog;
import ru.obterel.android.view.dialog.SbpPaymentDialog;
import ru.obterel.android.view.dialog.StopListDialog;
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog;
import ru.obterel.android.view.fragment.CartConfirmationFragment;
import ru.obterel.android.view.fragment.CartPaymentFragment;
import ru.obterel.android.view.fragment.ChooseCardFragment;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;

public final class CartComponent implements CheckoutInjector {
    private Provider<BaseFlowFragment> navigatorProvider;
    private Provider<Router> routerProvider;
    private Provider<NavigatorHolder> mediatorProvider;
    /**
     * Memoized UserMapper; CartConfirmationPresenter and ChooseCardPresenter built by the same
     * component receive this one instance.
     */
    private Provider<UserMapper> cartStateProvider;
    /**
     * Plain, unmemoized provider (see AppCacheProvider): each get asks the AppComponent again.
     */
    private Provider<AppCache> appCacheProvider;
    /**
     * Memoized TypeMapper built from appCacheProvider; only CartPaymentPresenter consumes it.
     */
    private Provider<TypeMapper> cartRepositoryProvider;
    /**
     * Memoized AddressMapper shared by SelectDeliveryPresenter and SelectDeliverySearchPresenter.
     */
    private Provider<AddressMapper> sessionProvider;
    private final CartComponent self = this;
    private final ScreenInjector activityComponent;
    private final AppComponent applicationComponent;

    private CacheAndCartUseCase createCartGateway() {
        // Most use-case factories below follow this shape: one API from the AppComponent plus the
        // background and UI schedulers, each null-checked with checkNotNullFromProvides, which
        // throws NullPointerException during injection if the component returns null.
        return new CacheAndCartUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private SelectCityUseCase createDeliveryGateway() {
        return new SelectCityUseCase(checkNotNullFromProvides(applicationComponent.getCatalogApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private GetCoordinatesUseCase createAddressGateway() {
        return new GetCoordinatesUseCase(checkNotNullFromProvides(applicationComponent.getPriceApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private GetCurrentLocationUseCase createPickupGateway() {
        return new GetCurrentLocationUseCase(checkNotNullFromProvides(applicationComponent.getPriceApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private GetPriceTimeUseCase createTimeSlotGateway() {
        return new GetPriceTimeUseCase(checkNotNullFromProvides(applicationComponent.getPriceApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private CityGateway createCityGateway() {
        return new CityGateway(checkNotNullFromProvides(applicationComponent.getCatalogApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private GetRestaurantUseCase createDiscountGateway() {
        return new GetRestaurantUseCase(checkNotNullFromProvides(applicationComponent.getCatalogApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    /**
     * Called by nearly every presenter factory. Each call builds a new GetCartUseCase, so
     * presenters never share one.
     */
    private GetCartUseCase createAddressRepository() {
        return new GetCartUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private GetCartStateUseCase createCartChangeGateway() {
        return new GetCartStateUseCase(checkNotNullFromProvides(applicationComponent.getSettingsApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private GetRestaurantListByIdUseCase createSearchGateway() {
        return new GetRestaurantListByIdUseCase(checkNotNullFromProvides(applicationComponent.getCatalogApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private GetSbpMembersUseCase createSbpGateway() {
        return new GetSbpMembersUseCase(checkNotNullFromProvides(applicationComponent.getApiService()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private GetLocationInfoUseCase createStoreGateway() {
        return new GetLocationInfoUseCase(checkNotNullFromProvides(applicationComponent.getPriceApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private UserAddressesUseCase createRegionGateway() {
        return new UserAddressesUseCase(checkNotNullFromProvides(applicationComponent.getUserApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private CurrentUserUseCase createStopListGateway() {
        return new CurrentUserUseCase(checkNotNullFromProvides(applicationComponent.getUserApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private GetUserUseCase createCompensationGateway() {
        return new GetUserUseCase(checkNotNullFromProvides(applicationComponent.getUserApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private void initialize(final FragmentModule flowNavigationModule, final AppComponent applicationComponent, final ScreenInjector activityComponent) {
        // DoubleCheck.provider makes the first get run the wrapped factory and every later get
        // return that object. No object is built here.
        navigatorProvider = DoubleCheck.provider(FragmentModuleProvideBaseFlowFragmentFactory.create(flowNavigationModule));
        routerProvider = DoubleCheck.provider(RetrofitProviderFactory.create(flowNavigationModule));
        mediatorProvider = DoubleCheck.provider(ApiClientProviderFactory.create(flowNavigationModule));
        cartStateProvider = DoubleCheck.provider(UserMapperFactory.create());
        // Must be assigned before the next line, since the TypeMapper factory is given this
        // provider. The provider is passed instead of an AppCache, so the cache is fetched from
        // the AppComponent only when that factory calls get.
        appCacheProvider = new AppCacheProvider(applicationComponent);
        cartRepositoryProvider = DoubleCheck.provider(TypeMapperFactory.create(appCacheProvider));
        sessionProvider = DoubleCheck.provider(AddressMapperFactory.create());
    }

    private AddressesConfirmationDialog populateAddressesConfirmationDialog(AddressesConfirmationDialog instance) {
        // Bottom-sheet screens take the reporter and activity router through
        // BottomSheetMembersInjector and get no app cache from the base injector. Any cache they
        // need arrives through their presenter.
        BottomSheetMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BottomSheetMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        AddressesConfirmationDialogInjector.injectPresenter(instance, createAddressesPresenter());
        return instance;
    }

    private CartChangeRedesignDialog populateCartChangeRedesignDialog(CartChangeRedesignDialog instance) {
        BottomSheetMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BottomSheetMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        // This dialog is given the color resolver in addition to the bottom-sheet base members.
        CartChangeRedesignDialogInjector.injectPalette(instance, checkNotNullFromProvides(applicationComponent.getColorResolver()));
        CartChangeRedesignDialogInjector.injectPresenter(instance, createCartChangePresenter());
        return instance;
    }

    private StaticScreenFragment populateActivity(StaticScreenFragment instance) {
        // ActivityMembersInjector's injectPreferences receives the activity router here. The
        // screen-specific router and holder then come from the memoized module providers, so
        // repeated injections see the same Router and NavigatorHolder.
        ActivityMembersInjector.injectPreferences(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        StaticScreenFragmentInjector.injectRouter(instance, routerProvider.get());
        StaticScreenFragmentInjector.injectHolder(instance, mediatorProvider.get());
        return instance;
    }

    /**
     * Fragment screens also receive the app cache through FragmentMembersInjector. The presenter is
     * set last and is by far the largest construction in this class.
     */
    private CartConfirmationFragment populateCartConfirmationFragment(CartConfirmationFragment instance) {
        // Base FragmentMembersInjector members go first. Then come the activity router, the
        // palette and the memoized module router, so the screen holds both the activity-level and
        // the module-level router.
        FragmentMembersInjector.injectAppCache(instance, checkNotNullFromProvides(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        CartConfirmationFragmentInjector.injectAppRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        CartConfirmationFragmentInjector.injectPalette(instance, checkNotNullFromProvides(applicationComponent.getColorResolver()));
        CartConfirmationFragmentInjector.injectRouter(instance, routerProvider.get());
        CartConfirmationFragmentInjector.injectPresenter(instance, createCartConfirmationPresenter());
        return instance;
    }

    /**
     * The activity router is fetched twice: once for the bottom-sheet base field and once for the
     * app router field. The module router comes from routerProvider.
     */
    private CartPaymentFragment populateCartPaymentFragment(CartPaymentFragment instance) {
        BottomSheetMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BottomSheetMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        CartPaymentFragmentInjector.injectAppRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        CartPaymentFragmentInjector.injectRouter(instance, routerProvider.get());
        CartPaymentFragmentInjector.injectPalette(instance, checkNotNullFromProvides(applicationComponent.getColorResolver()));
        CartPaymentFragmentInjector.injectPresenter(instance, createCartPaymentPresenter());
        return instance;
    }

    private ChooseCardFragment populateChooseCardFragment(ChooseCardFragment instance) {
        BottomSheetMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BottomSheetMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        // Only the bottom-sheet base members and the presenter are set here; no app router or
        // palette.
        ChooseCardFragmentInjector.injectPresenter(instance, createChooseCardPresenter());
        return instance;
    }

    private CompensationDialog populateCompensationDialog(CompensationDialog instance) {
        BottomSheetMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BottomSheetMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        // Unlike ChooseCardFragment and DeliveryClosestSelfDialog, this dialog also gets the
        // activity router as its app router.
        CompensationDialogInjector.injectAppRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        CompensationDialogInjector.injectPresenter(instance, createCompensationPresenter());
        return instance;
    }

    private DeliveryClosestSelfDialog populateDeliveryClosestSelfDialog(DeliveryClosestSelfDialog instance) {
        BottomSheetMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BottomSheetMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        DeliveryClosestSelfDialogInjector.injectPresenter(instance, createDeliveryClosestSelfPresenter());
        return instance;
    }

    /**
     * Sheet-style screens take their base members through BottomSheet2MembersInjector.
     */
    private SbpPaymentDialog populateSbpPaymentDialog(SbpPaymentDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        SbpPaymentDialogInjector.injectPresenter(instance, createSbpPaymentPresenter());
        return instance;
    }

    /**
     * Same base and router pairing as CartConfirmationFragment, but without the palette.
     */
    private SelectDeliveryFragment populateSelectDeliveryFragment(SelectDeliveryFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, checkNotNullFromProvides(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        SelectDeliveryFragmentInjector.injectAppRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        SelectDeliveryFragmentInjector.injectRouter(instance, routerProvider.get());
        SelectDeliveryFragmentInjector.injectPresenter(instance, createSelectDeliveryPresenter());
        return instance;
    }

    private SelectDeliverySearchDialog populateSelectDeliverySearchDialog(SelectDeliverySearchDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        SelectDeliverySearchDialogInjector.injectPresenter(instance, createSelectDeliverySearchPresenter());
        return instance;
    }

    private StopListDialog populateStopListDialog(StopListDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, checkNotNullFromProvides(activityComponent.getRouter()));
        // The presenter is set through EmptyMessageBinding2 rather than a StopListDialog-specific
        // injector.
        EmptyMessageBinding2.injectPresenter(instance, createStopListPresenter());
        return instance;
    }

    private UpdateItemUseCase createOrderGateway() {
        return new UpdateItemUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private AddressesConfirmationPresenter createAddressesPresenter() {
        // Needs the app cache, a fresh GetCartUseCase and a fresh BooleanParamUseCase.
        return new AddressesConfirmationPresenter(checkNotNullFromProvides(applicationComponent.getAppCache()), createAddressRepository(), createProfileGateway());
    }

    private UpdateItemsUseCase createTariffGateway() {
        return new UpdateItemsUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private ByIdUseCase createCartStopGateway() {
        return new ByIdUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private SbpPaymentPresenter createSbpPaymentPresenter() {
        return new SbpPaymentPresenter(checkNotNullFromProvides(applicationComponent.getAppCache()), createSbpGateway());
    }

    private SelectDeliveryPresenter createSelectDeliveryPresenter() {
        // Argument order must match the presenter's constructor. It mixes the reporter, seven
        // freshly built use cases, the shared AddressMapper from sessionProvider and the coupon
        // use case.
        return new SelectDeliveryPresenter(checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()), createDeliveryGateway(), createAddressRepository(), createPickupGateway(), createStoreGateway(), createDeliveryCalculator(), createAddressGateway(), sessionProvider.get(), createTimeSlotGateway(), createCouponGateway());
    }

    private SelectDeliverySearchPresenter createSelectDeliverySearchPresenter() {
        // Reuses the same memoized AddressMapper as SelectDeliveryPresenter, so mapper state is
        // common to the delivery screen and its search dialog within one component.
        return new SelectDeliverySearchPresenter(createSearchGateway(), createRegionGateway(), createDeliveryCalculatorGateway(), sessionProvider.get());
    }

    private DeliveryUpdateUseCase createDeliveryCalculator() {
        // One of two use cases here that need two APIs: shop and address, followed by the two
        // schedulers.
        return new DeliveryUpdateUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getAddressApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private DateUseCase createSlotGateway() {
        return new DateUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private StopListPresenter createStopListPresenter() {
        // Builds three fresh use cases; none are shared with other presenters.
        return new StopListPresenter(createAddressRepository(), createTariffGateway(), createCartStopGateway());
    }

    private BooleanParamUseCase createProfileGateway() {
        return new BooleanParamUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private CheckTypeUseCase createBonusGateway() {
        return new CheckTypeUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private ListParamsUseCase createCheckoutGateway() {
        // Takes its arguments in a different order from the other use cases: both schedulers
        // first, then the shop API.
        return new ListParamsUseCase(checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()), checkNotNullFromProvides(applicationComponent.getShopApi()));
    }

    private ChangeModeUseCase createStopListRepository() {
        return new ChangeModeUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    private CartChangePresenter createCartChangePresenter() {
        return new CartChangePresenter(checkNotNullFromProvides(applicationComponent.getAppCache()), createAddressRepository(), createCartChangeGateway());
    }

    private CartConfirmationPresenter createCartConfirmationPresenter() {
        // The memoized UserMapper comes first. The shop API is looked up twice because the
        // constructor takes it in two positions. Every other use case argument is built anew, so
        // one injection of CartConfirmationFragment constructs one use case per factory call
        // listed here.
        return new CartConfirmationPresenter(cartStateProvider.get(), checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()), checkNotNullFromProvides(applicationComponent.getAppCache()), checkNotNullFromProvides(applicationComponent.getShopApi()), createSlotGateway(), checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getUserApi()), createAddressRepository(), createCartItemsGateway(), createStopListGateway(), createOrderGateway(), createPickupGateway(), createCityGateway(), createProfileGateway(), createCartStopGateway(), createTariffGateway(), createBonusGateway(), createCartGateway(), createCheckoutGateway(), createDiscountGateway(), createBonusSystemGateway());
    }

    private CartPaymentPresenter createCartPaymentPresenter() {
        // Draws the memoized TypeMapper from cartRepositoryProvider. The first CartPaymentFragment
        // injection therefore triggers TypeMapper construction, and later ones reuse it.
        return new CartPaymentPresenter(checkNotNullFromProvides(applicationComponent.getAppCache()), cartRepositoryProvider.get(), createAddressRepository(), createStopListGateway(), createCartGateway(), checkNotNullFromProvides(applicationComponent.getReporterBroadcaster()));
    }

    private MarkDeliveryAddressUseCase createCouponGateway() {
        return new MarkDeliveryAddressUseCase(checkNotNullFromProvides(applicationComponent.getSettingsApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private ChooseCardPresenter createChooseCardPresenter() {
        // Shares the memoized UserMapper with CartConfirmationPresenter.
        return new ChooseCardPresenter(cartStateProvider.get(), createAddressRepository());
    }

    private CompensationPresenter createCompensationPresenter() {
        // Combines a user-API use case, a fresh cart use case and the schedulers-first
        // ListParamsUseCase.
        return new CompensationPresenter(createCompensationGateway(), createAddressRepository(), createCheckoutGateway());
    }

    private ProcessOrderUseCase createCartItemsGateway() {
        return new ProcessOrderUseCase(checkNotNullFromProvides(applicationComponent.getShopApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private DeliveryClosestSelfPresenter createDeliveryClosestSelfPresenter() {
        // Uses createSearchGateway and createDeliveryCalculator, each constructing a new instance
        // per call.
        return new DeliveryClosestSelfPresenter(checkNotNullFromProvides(applicationComponent.getAppCache()), createSearchGateway(), createDeliveryCalculator(), createAddressRepository());
    }

    private SearchAddressUseCase createDeliveryCalculatorGateway() {
        return new SearchAddressUseCase(checkNotNullFromProvides(applicationComponent.getPriceApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    private BonusSystemUseCase createBonusSystemGateway() {
        // Takes both the settings and user APIs ahead of the schedulers.
        return new BonusSystemUseCase(checkNotNullFromProvides(applicationComponent.getSettingsApi()), checkNotNullFromProvides(applicationComponent.getUserApi()), checkNotNullFromProvides(applicationComponent.getBackgroundScheduler()), checkNotNullFromProvides(applicationComponent.getUiScheduler()));
    }

    /**
     * Adapts AppComponent.getAppCache to the Provider interface so factories can defer the lookup.
     * It keeps no result, so each get calls the component again and rejects null with
     * NullPointerException.
     */
    private static final class AppCacheProvider implements Provider<AppCache> {
        private final AppComponent applicationComponent;

        AppCacheProvider(AppComponent appComponent) {
            this.applicationComponent = appComponent;
        }

        @Override
        public AppCache get() {
            return checkNotNullFromProvides(applicationComponent.getAppCache());
        }
    }

    /**
     * The fields must be stored before initialize because every create and populate method reads
     * them. initialize itself only uses the module and the AppComponent argument.
     */
    private CartComponent(FragmentModule flowNavigationModuleParam, AppComponent applicationComponentParam, ScreenInjector activityComponentParam) {
        this.activityComponent = activityComponentParam;
        this.applicationComponent = applicationComponentParam;
        initialize(flowNavigationModuleParam, applicationComponentParam, activityComponentParam);
    }

    @Override
    public void inject(SelectDeliverySearchDialog frg) {
        // Each inject method discards the populate return value; the injection happens by mutating
        // the passed screen.
        populateSelectDeliverySearchDialog(frg);
    }

    @Override
    public void inject(SelectDeliveryFragment frg) {
        populateSelectDeliveryFragment(frg);
    }

    @Override
    public void inject(StopListDialog frg) {
        populateStopListDialog(frg);
    }

    @Override
    public void inject(ChooseCardFragment frg) {
        populateChooseCardFragment(frg);
    }

    @Override
    public void inject(AddressesConfirmationDialog frg) {
        populateAddressesConfirmationDialog(frg);
    }

    @Override
    public void inject(CartChangeRedesignDialog frg) {
        populateCartChangeRedesignDialog(frg);
    }

    @Override
    public void inject(DeliveryClosestSelfDialog frg) {
        populateDeliveryClosestSelfDialog(frg);
    }

    @Override
    public void inject(CompensationDialog frg) {
        populateCompensationDialog(frg);
    }

    @Override
    public void inject(StaticScreenFragment act) {
        populateActivity(act);
    }

    @Override
    public void inject(SbpPaymentDialog frg) {
        populateSbpPaymentDialog(frg);
    }

    @Override
    public void inject(CartConfirmationFragment frg) {
        // Each injection builds a full new CartConfirmationPresenter with its own set of use
        // cases.
        populateCartConfirmationFragment(frg);
    }

    @Override
    public void inject(CartPaymentFragment frg) {
        populateCartPaymentFragment(frg);
    }

    /**
     * All three setters must be called before build; no dependency has a default.
     */
    public static final class Builder {
        private FragmentModule flowNavigationModule;
        private AppComponent applicationComponent;
        private ScreenInjector activityComponent;

        public Builder setActivityComponent(ScreenInjector screenInjector) {
            // checkNotNull throws NullPointerException on null at once; calling a setter again
            // replaces the earlier value.
            this.activityComponent = checkNotNull(screenInjector);
            return this;
        }

        public Builder setApplicationComponent(AppComponent appComponent) {
            this.applicationComponent = checkNotNull(appComponent);
            return this;
        }

        public CheckoutInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming the class whose setter
            // was skipped. Each successful build returns a new component with its own memoized
            // providers, so separate builds do not share the router, holder or mappers.
            checkBuilderRequirement(flowNavigationModule, FragmentModule.class);
            checkBuilderRequirement(applicationComponent, AppComponent.class);
            checkBuilderRequirement(activityComponent, ScreenInjector.class);
            return new CartComponent(flowNavigationModule, applicationComponent, activityComponent);
        }

        public Builder setFlowNavigationModule(FragmentModule flowNavigationModule) {
            this.flowNavigationModule = checkNotNull(flowNavigationModule);
            return this;
        }

        private Builder() {
        }
    }
}
