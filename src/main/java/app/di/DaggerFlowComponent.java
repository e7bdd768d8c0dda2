/*
 * Wires the screens of one navigation flow to their dependencies. Each public inject overload
 * hands a fragment or dialog to a private inject method. That method first fills base fields
 * through one of four shared members injectors, then fills the screen's own fields through that
 * screen's injector. Values come from three places: getters on the AppComponent, getRouter on the
 * ScreenInjector, and eleven provider fields built once in initialize, ten of which are cached by
 * DoubleCheck so each yields one object per component. Presenters and use cases are built anew on
 * every call by the create methods, and an instance must come from builder() with all three inputs
 * set before any inject call.
 */
package app.di;

import app.di.modules.ApiClientProviderFactory;
import app.di.modules.FragmentModule;
import app.di.modules.FragmentModuleProvideBaseFlowFragmentFactory;
import app.di.modules.RetrofitProviderFactory;

import app.di.injectors.AgreementFragmentInjector;
import app.di.injectors.BonusDetailsFragmentInjector;
import app.di.injectors.BonusProgramFragmentInjector;
import app.di.injectors.CartDeliveryFragmentInjector;
import app.di.injectors.ChooseCardFragmentInjector;
import app.di.injectors.CourierPositionFragmentInjector;
import app.di.injectors.EditProfileFlowFragmentInjector;
import app.di.injectors.FinishedOrderFragmentInjector;
import app.di.injectors.GiftTypeFragmentInjector;
import app.di.injectors.HomeFragmentInjector;
import app.di.injectors.OrderFragmentRemakeInjector;
import app.di.injectors.OrdersHistoryFragmentInjector;
import app.di.injectors.RatingOrderRedesignFragmentInjector;
import app.di.injectors.RegistrationBonusFragmentInjector;
import app.di.injectors.SavedAddressesRedesignFragmentInjector;
import app.di.injectors.SavedCardsFragmentInjector;
import app.di.injectors.SelectDeliveryFragmentInjector;
import app.di.injectors.SelectorOfComboMenuItemsFragmentInjector;
import app.di.injectors.TipsFragmentInjector;
import app.di.injectors.TipsReceiptFragmentInjector;

import usecase2.AddItemUseCase;
import usecase2.AdditionalItemsUseCase;
import usecase2.BooleanParamUseCase;
import usecase2.ByIdUseCase;
import usecase2.CartItemsUseCase;
import usecase2.CartRequestUseCase;
import usecase2.CartSubscriber;
import usecase2.CommentsUseCase;
import usecase2.DeleteCartUseCase;
import usecase2.DeliveryUpdateUseCase;
import usecase2.FlagsUseCase;
import usecase2.GetCacheUseCase;
import usecase2.GetCartUseCase;
import usecase2.MapParamsUseCase;
import usecase2.StringParamUseCase;
import usecase2.UpdateItemsUseCase;
import usecase2.UpdateModifiersUseCase;

import usecase.ChangeDefaultUseCase;
import usecase.GetAuthTokenUseCase;
import usecase.GetCityRestaurantsUseCase;
import usecase.GetRestaurantListByIdUseCase;
import usecase.GetRestaurantUseCase;
import usecase.GetRestaurantsUseCase;
import usecase.UploadImageUseCase;

import usecase3.BonusSystemUseCase;
import usecase3.CheckDeliveryAvailabilityUseCase;
import usecase3.ExistUnreadMessagesUseCase;
import usecase3.MarkDeliveryAddressUseCase;

import app.usecase2.BonusProgramUseCase;
import app.usecase2.CheckPhoneUseCase;
import app.usecase2.CheckUserUseCase;
import app.usecase2.CurrentUserUseCase;
import profile.EditAddressesUseCase;
import profile.EditProfileUseCase;
import app.usecase2.GetAddressUseCase;
import app.usecase2.GetCardUseCase;
import app.usecase2.GetUserUseCase;
import app.usecase2.LogoutUseCase;
import app.usecase2.RemoveCardsUseCase;
import app.usecase2.SearchHistoryUseCase;
import app.usecase2.SendFeedbackUseCase;
import app.usecase2.SettingsUseCase;
import app.usecase2.UpdateStatusUseCase;
import app.usecase2.UserAddressesUseCase;
import app.usecase2.UserProfileUseCase;
import app.usecase2.UserWithBonusUseCase;

import domain.usecase2.GetCoordinatesUseCase;
import domain.usecase2.GetCurrentLocationUseCase;
import domain.usecase2.GetLocationInfoUseCase;
import domain.usecase2.GetOrderUseCase;
import domain.usecase2.GetPriceTimeUseCase;
import domain.usecase2.GetRouteUseCase;
import domain.usecase2.SearchAddressUseCase;

import app.domain.usecase.CartScoreStreamUseCase;
import app.domain.usecase.CurrentOrderUseCase;
import app.domain.usecase.LocationCheckUseCase;
import app.domain.usecase.OrderItemsUseCase;
import app.domain.usecase.OrderObserverUseCase;
import app.domain.usecase.OrderRatingUseCase;
import app.domain.usecase.OrderScoreUseCase;
import app.domain.usecase.OrderStatusUseCase;
import app.domain.usecase.PagedOrdersUseCase;
import app.domain.usecase.ScoreOrderUseCase;
import app.domain.usecase.TipsReceiptUseCase;

import domain.usecase.GetAllItemsUseCase;
import domain.usecase.GetCartItemUseCase;
import domain.usecase.GetCartShippingUseCase;
import domain.usecase.GetProductByIdUseCase;
import domain.usecase.GetSortedCatalogUseCase;
import domain.usecase.IsAvailableUseCase;
import domain.usecase.ObserveCartItemsUseCase;
import domain.usecase.ObserveDataUseCase;
import domain.usecase.SearchCatalogUseCase;

import app.mapping2.AddressMapper;
import app.mapping2.AddressMapperFactory;
import app.mapping2.EntityMapper;
import app.mapping2.EntityMapperFactory;
import app.mapping2.ProductMapper;
import app.mapping2.ProductMapperFactory;
import app.mapping2.PromoMapper;
import app.mapping2.PromoMapperFactory;
import app.mapping2.TypeMapper;
import app.mapping2.TypeMapperFactory;
import app.mapping2.UserMapper;
import app.mapping2.UserMapperFactory;

import repository.CartRepository;
import repository.CartRepositoryFactory;

import city.SelectCityUseCase;
import app.content.BannersUseCase;
import selectdelivery.SelectDeliverySearchDialogInjector;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import app.base.BottomSheetMembersInjector;
import app.base.BottomSheet2MembersInjector;
import app.base.ActivityMembersInjector;
import app.base.FragmentMembersInjector;
import app.base.BaseFlowFragment;

import app.screens.ReferralSystemFragment;
import screens.ReferralSystemFragmentInjector;
import app.screens.HomeFragment2;
import screens.HomeFragment2Injector;
import app.screens.OrderDetailsFragment;
import screens.OrderDetailsFragmentInjector;
import app.screens.KeyboardDismissFragment;
import screens.KeyboardDismissFragmentInjector;
import app.screens.BonusDetailsFragment2;
import screens.BonusDetailsFragment2Injector;
import app.screens.OrderFragment;
import screens.OrderFragmentInjector;
import screens.MainTabsFragmentInjector;

import app.dialog.RepeatOrderDialog;
import dialogs.SortCatalogDialogInjector;
import dialogs.SearchDishDialogInjector;
import dialogs.EmptyMessageBinding2;
import dialogs.SearchFeedbackDialogInjector;
import dialogs.CancelOrderDialogInjector;
import dialogs.CartAdditionalDialogInjector;
import dialogs.CartItemDialogInjector;
import dialogs.EditAddressesDialogInjector;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.AgreementPresenter;
import ru.obterel.android.presenter.BonusDetailsPresenter;
import ru.obterel.android.presenter.BonusProgramPresenter;
import ru.obterel.android.presenter.CancelOrderDialogPresenter;
import ru.obterel.android.presenter.CartDeliveryAdditionalPresenter;
import ru.obterel.android.presenter.CartDeliveryPresenter;
import ru.obterel.android.presenter.CartItemPresenter;
import ru.obterel.android.presenter.CatalogPresenter;
import ru.obterel.android.presenter.ChooseCardPresenter;
import ru.obterel.android.presenter.CourierPositionPresenter;
import ru.obterel.android.presenter.EditAddressesPresenter;
import ru.obterel.android.presenter.EditProfilePresenter;
import ru.obterel.android.presenter.FinishedOrderPresenter;
import ru.obterel.android.presenter.GiftTypePresenter;
import ru.obterel.android.presenter.OrderPresenter;
import ru.obterel.android.presenter.OrdersHistoryPresenter;
import ru.obterel.android.presenter.ProfilePresenter;
import ru.obterel.android.presenter.RatingOrderRedesignPresenter;
import ru.obterel.android.presenter.RegistrationBonusPresenter;
import ru.obterel.android.presenter.SavedAddressesPresenter;
import ru.obterel.android.presenter.SavedCardsPresenter;
import ru.obterel.android.presenter.SearchFeedbackPresenter;
import ru.obterel.android.presenter.SearchPresenter;
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter;
import ru.obterel.android.presenter.SortCatalogPresenter;
import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.presenter.TipsPresenter;
import ru.obterel.android.presenter.TipsReceiptPresenter;
import ru.obterel.android.presenter.catalog.HomePresenter;
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter;
import ru.obterel.android.view.activity.MainTabsFragment;
import ru.obterel.android.view.dialog.CancelOrderDialog;
import ru.obterel.android.view.dialog.CartAdditionalDialog;
import ru.obterel.android.view.dialog.CartItemDialog;
import ru.obterel.android.view.dialog.EditAddressesDialog;
import ru.obterel.android.view.dialog.SearchDishDialog;
import ru.obterel.android.view.dialog.SearchFeedbackDialog;
import ru.obterel.android.view.dialog.SortCatalogDialog;
import ru.obterel.android.view.dialog.StopListDialog;
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog;
import ru.obterel.android.view.fragment.AgreementFragment;
import ru.obterel.android.view.fragment.BonusDetailsFragment;
import ru.obterel.android.view.fragment.BonusProgramFragment;
import ru.obterel.android.view.fragment.CartDeliveryFragment;
import ru.obterel.android.view.fragment.ChooseCardFragment;
import ru.obterel.android.view.fragment.CourierPositionFragment;
import ru.obterel.android.view.fragment.EditProfileFlowFragment;
import ru.obterel.android.view.fragment.FinishedOrderFragment;
import ru.obterel.android.view.fragment.GiftTypeFragment;
import ru.obterel.android.view.fragment.HomeFragment;
import ru.obterel.android.view.fragment.OrderFragmentRemake;
import ru.obterel.android.view.fragment.OrdersHistoryFragment;
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment;
import ru.obterel.android.view.fragment.RegistrationBonusFragment;
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment;
import ru.obterel.android.view.fragment.SavedCardsFragment;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment;
import ru.obterel.android.view.fragment.TipsFragment;
import ru.obterel.android.view.fragment.TipsReceiptFragment;

/**
 * Holds no mutable state besides the provider fields set in initialize, so its lifetime decides
 * the lifetime of every cached object. Building a second component through the builder gives a
 * second set of providers, and with it a second Router, NavigatorHolder, CartRepository and mapper
 * set that screens injected by the first component never see.
 */
public final class DaggerFlowComponent implements MainInjector {
    /**
     * Supplies the APIs, both schedulers, AppCache, the reporter broadcaster and the color
     * resolver. Each getter is called again at each use rather than stored here, and its result
     * goes through checkNotNullFromComponent, which throws NullPointerException when a getter
     * returns null. So a null from this component surfaces inside whichever inject or create call
     * asked for it, not at construction.
     */
    private final AppComponent applicationComponent;
    /**
     * Read only through getRouter(). That one call feeds every injectPreferences and injectRouter
     * of the four base injectors, the screen-level injectPreferences calls, and
     * SelectDeliveryFragment's app router. It is a separate source from routerProvider, which
     * comes from FragmentModule, so a screen can hold two router objects that are not the same.
     */
    private final ScreenInjector activityComponent;
    private final DaggerFlowComponent self = this;

    /**
     * These provider fields are assigned once in initialize and never reassigned. Every screen
     * injected by this instance reads through the same provider objects. Whether it also gets the
     * same value depends on DoubleCheck.provider.
     */
    private Provider<BaseFlowFragment> navigatorProvider;
    /**
     * Cached by DoubleCheck, so every screen here that takes a flow router gets the same Router
     * object for the life of this component. This holds even across different screen types, e.g.
     * TipsFragment and OrdersHistoryFragment share it.
     */
    private Provider<Router> routerProvider;
    /**
     * Cached NavigatorHolder. Each of the twelve screens based on ActivityMembersInjector, and
     * only those, receives it. Because the object is shared, a navigator set into it by one of
     * these screens is visible to the others injected by the same component.
     */
    private Provider<NavigatorHolder> flowStateProvider;
    /**
     * Cached AddressMapper read by SelectDeliveryPresenter and SelectDeliverySearchPresenter. Both
     * presenters built by one component therefore hold the same mapper object, even though every
     * other argument they get is new.
     */
    private Provider<AddressMapper> addressStoreProvider;
    /**
     * Cached ProductMapper read by the cart delivery, cart item, catalog and search presenters.
     * SearchPresenter reads it twice in a single constructor call, and since the provider caches,
     * both reads return one object.
     */
    private Provider<ProductMapper> cartStoreProvider;
    /**
     * Cached PromoMapper. The only reader is createCartDeliveryPresenter.
     */
    private Provider<PromoMapper> orderStoreProvider;
    /**
     * Cached CartRepository handed only to CartDeliveryAdditionalPresenter. Repeated openings of
     * CartAdditionalDialog within one component each get a new presenter, but all of those
     * presenters share this one repository.
     */
    private Provider<CartRepository> cartRepositoryProvider;
    /**
     * Cached UserMapper passed to ChooseCardPresenter and EditProfilePresenter, so the card
     * chooser and the profile editor of one component work through the same mapper.
     */
    private Provider<UserMapper> userProvider;
    /**
     * Read only once, as the argument to TypeMapperFactory.create in initialize. The inject and
     * create methods never touch it; they call applicationComponent.getAppCache() directly
     * whenever they need an AppCache.
     */
    private Provider<AppCache> appCacheProvider;
    /**
     * Cached TypeMapper shared by OrderPresenter, FinishedOrderPresenter and TipsPresenter. The
     * order, finished-order and tips screens of one component therefore see one mapper object.
     */
    private Provider<TypeMapper> ordersProvider;
    /**
     * Cached EntityMapper passed to OrderPresenter and FinishedOrderPresenter. In both constructor
     * calls it sits directly after the TypeMapper, so swapping the two reads would hand each
     * presenter the wrong type and fail to compile.
     */
    private Provider<EntityMapper> paymentProvider;

    /**
     * Private, so the Builder is the only caller, and by then it has already rejected null
     * arguments. The two component fields are stored before initialize runs. initialize reads only
     * its parameters, not these fields, so the providers it builds capture the argument objects
     * directly.
     */
    private DaggerFlowComponent(FragmentModule fragmentModuleArg, AppComponent applicationComponentArg, ScreenInjector activityComponentArg) {
        this.activityComponent = activityComponentArg;
        this.applicationComponent = applicationComponentArg;
        // Runs once per instance. After it returns every provider field is non-null, which every
        // inject and create method relies on, since none of them checks a provider field before
        // calling get().
        initialize(fragmentModuleArg, applicationComponentArg, activityComponentArg);
    }

    /**
     * Builds each provider field once. The navigator, router and flow state factories take the
     * FragmentModule, the mapper and repository factories take nothing, and ordersProvider takes
     * the AppCache provider. The DoubleCheck.provider wrapper runs its factory on the first get()
     * and returns that first object on every later get(), so cached objects come into being when a
     * screen first needs them, not here.
     */
    private void initialize(FragmentModule fragmentModuleArg, AppComponent applicationComponentArg, ScreenInjector activityComponentArg) {
        this.navigatorProvider = DoubleCheck.provider(FragmentModuleProvideBaseFlowFragmentFactory.create(fragmentModuleArg));
        // The flow Router is derived from the FragmentModule, so the module passed to the builder
        // decides which router every screen of this component navigates with.
        this.routerProvider = DoubleCheck.provider(RetrofitProviderFactory.create(fragmentModuleArg));
        // Same pattern for the NavigatorHolder: made from the FragmentModule, cached on first
        // get().
        this.flowStateProvider = DoubleCheck.provider(ApiClientProviderFactory.create(fragmentModuleArg));
        this.addressStoreProvider = DoubleCheck.provider(AddressMapperFactory.create());
        this.cartStoreProvider = DoubleCheck.provider(ProductMapperFactory.create());
        this.orderStoreProvider = DoubleCheck.provider(PromoMapperFactory.create());
        // The repository factory takes no arguments, so its object does not depend on any
        // component input and lives exactly as long as this component instance.
        this.cartRepositoryProvider = DoubleCheck.provider(CartRepositoryFactory.create());
        this.userProvider = DoubleCheck.provider(UserMapperFactory.create());
        // appCacheProvider is assigned inside the argument list. Java evaluates it before
        // TypeMapperFactory.create is called, so ordersProvider is built over a non-null provider.
        // This must stay the first use of appCacheProvider, because the field is null until this
        // line runs. Unlike the other fields, appCacheProvider is not wrapped in
        // DoubleCheck.provider. Each get() on it goes back to applicationComponent.
        this.ordersProvider = DoubleCheck.provider(TypeMapperFactory.create(this.appCacheProvider = new AppCacheFactory(applicationComponentArg)));
        // EntityMapperFactory takes no arguments and nothing reads the fields before an inject
        // call. This assignment could therefore sit anywhere in initialize without changing
        // behavior, unlike the appCacheProvider assignment above it.
        this.paymentProvider = DoubleCheck.provider(EntityMapperFactory.create());
    }

    /**
     * The only way to make a component, since both constructors are private. A typical chain is
     * builder().fragmentModule(m).applicationComponent(a).activityComponent(s).build(). The
     * setters may be called in any order, and build() fails if any of the three was skipped.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each inject overload forwards to a private method of matching name and discards the instance
     * it returns. Java picks the overload from the argument's static type, so a screen passed
     * through a variable of another screen type that has its own overload gets that type's wiring
     * instead.
     */
    @Override
    public void inject(RepeatOrderDialog target) {
        injectRepeatOrderDialog(target);
    }

    /**
     * HomeFragment2 and HomeFragment have separate overloads with very different wiring.
     * HomeFragment2 receives the flow router and holder only, while HomeFragment receives two
     * presenters, a palette and AppCache.
     */
    @Override
    public void inject(HomeFragment2 target) {
        injectHomeFragment2(target);
    }

    @Override
    public void inject(SavedAddressesRedesignFragment target) {
        injectSavedAddressesRedesignFragment(target);
    }

    @Override
    public void inject(SavedCardsFragment target) {
        injectSavedCardsFragment(target);
    }

    @Override
    public void inject(SearchDishDialog target) {
        injectSearchDishDialog(target);
    }

    @Override
    public void inject(SearchFeedbackDialog target) {
        injectSearchFeedbackDialog(target);
    }

    @Override
    public void inject(SelectDeliveryFragment target) {
        injectSelectDeliveryFragment(target);
    }

    @Override
    public void inject(SelectDeliverySearchDialog target) {
        injectSelectDeliverySearchDialog(target);
    }

    @Override
    public void inject(SelectorOfComboMenuItemsFragment target) {
        injectSelectorOfComboMenuItemsFragment(target);
    }

    @Override
    public void inject(SortCatalogDialog target) {
        injectSortCatalogDialog(target);
    }

    /**
     * StopListDialog's presenter is set through EmptyMessageBinding2 rather than an injector named
     * after the dialog, so renaming that helper means changing this wiring too.
     */
    @Override
    public void inject(StopListDialog target) {
        injectStopListDialog(target);
    }

    @Override
    public void inject(TipsFragment target) {
        injectTipsFragment(target);
    }

    @Override
    public void inject(TipsReceiptFragment target) {
        injectTipsReceiptFragment(target);
    }

    @Override
    public void inject(CartAdditionalDialog target) {
        injectCartAdditionalDialog(target);
    }

    @Override
    public void inject(CartItemDialog target) {
        injectCartItemDialog(target);
    }

    @Override
    public void inject(GiftTypeFragment target) {
        injectGiftTypeFragment(target);
    }

    @Override
    public void inject(OrdersHistoryFragment target) {
        injectOrdersHistoryFragment(target);
    }

    /**
     * BonusDetailsFragment2 gets routers and a holder but no presenter. BonusDetailsFragment, at
     * its own overload further down, gets BonusDetailsPresenter and a palette instead of a holder.
     */
    @Override
    public void inject(BonusDetailsFragment2 target) {
        injectBonusDetailsFragment2(target);
    }

    @Override
    public void inject(RatingOrderRedesignFragment target) {
        injectRatingOrderRedesignFragment(target);
    }

    @Override
    public void inject(AgreementFragment target) {
        injectAgreementFragment(target);
    }

    @Override
    public void inject(ChooseCardFragment target) {
        injectChooseCardFragment(target);
    }

    @Override
    public void inject(BonusProgramFragment target) {
        injectBonusProgramFragment(target);
    }

    @Override
    public void inject(OrderDetailsFragment target) {
        injectOrderDetailsFragment(target);
    }

    /**
     * OrderFragment receives only routers and a holder. OrderFragmentRemake, a separate overload,
     * receives OrderPresenter with its thirteen constructor arguments.
     */
    @Override
    public void inject(OrderFragment target) {
        injectOrderFragment(target);
    }

    @Override
    public void inject(MainTabsFragment target) {
        injectMainTabsFragment(target);
    }

    @Override
    public void inject(ReferralSystemFragment target) {
        injectReferralSystemFragment(target);
    }

    @Override
    public void inject(KeyboardDismissFragment target) {
        injectKeyboardDismissFragment(target);
    }

    @Override
    public void inject(OrderFragmentRemake target) {
        injectOrderFragmentRemake(target);
    }

    @Override
    public void inject(CourierPositionFragment target) {
        injectCourierPositionFragment(target);
    }

    @Override
    public void inject(CancelOrderDialog target) {
        injectCancelOrderDialog(target);
    }

    @Override
    public void inject(RegistrationBonusFragment target) {
        injectRegistrationBonusFragment(target);
    }

    @Override
    public void inject(FinishedOrderFragment target) {
        injectFinishedOrderFragment(target);
    }

    @Override
    public void inject(CartDeliveryFragment target) {
        injectCartDeliveryFragment(target);
    }

    @Override
    public void inject(EditProfileFlowFragment target) {
        injectEditProfileFlowFragment(target);
    }

    @Override
    public void inject(HomeFragment target) {
        injectHomeFragment(target);
    }

    @Override
    public void inject(BonusDetailsFragment target) {
        injectBonusDetailsFragment(target);
    }

    @Override
    public void inject(EditAddressesDialog target) {
        injectEditAddressesDialog(target);
    }

    /**
     * Makes a new use case on every call from the price API and both schedulers, and
     * createSelectDeliveryPresenter is its only caller. The three getters run in argument order,
     * and if any returns null checkNotNullFromComponent throws before the constructor runs.
     */
    private GetCurrentLocationUseCase createGetCurrentLocationUseCase() {
        return new GetCurrentLocationUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPriceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Bottom-sheet targets get base injection only through BottomSheetMembersInjector. This one
     * receives no router, holder or presenter.
     */
    private RepeatOrderDialog injectRepeatOrderDialog(RepeatOrderDialog instance) {
        // Utility is set first, router second. The router here is the activity-level one from
        // activityComponent, not the cached flow router, and no presenter follows. If
        // getReporterBroadcaster returns null the method throws before either field is set.
        BottomSheetMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheetMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        return instance;
    }

    /**
     * New instance per call from the order API. OrderPresenter and CourierPositionPresenter each
     * call this method, so those two screens never share a CurrentOrderUseCase.
     */
    private CurrentOrderUseCase createCurrentOrderUseCase() {
        return new CurrentOrderUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Base fields go in first through ActivityMembersInjector, then the cached flow router and
     * holder. No presenter is created, so injecting this screen constructs no use cases at all.
     */
    private HomeFragment2 injectHomeFragment2(HomeFragment2 instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        HomeFragment2Injector.injectRouter(instance, routerProvider.get());
        HomeFragment2Injector.injectHolder(instance, flowStateProvider.get());
        return instance;
    }

    /**
     * Price API plus both schedulers. SelectDeliveryPresenter is the only caller, so each
     * SelectDeliveryFragment injection builds one of these.
     */
    private GetPriceTimeUseCase createGetPriceTimeUseCase() {
        return new GetPriceTimeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPriceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * The base fields are set through FragmentMembersInjector, which also takes AppCache. If
     * getReporterBroadcaster() returns null on the third line, the call throws after AppCache and
     * preferences are already written to the instance, leaving router and presenter unset. Every
     * inject method here can leave the same kind of partial state, because each step writes before
     * the next value is checked.
     */
    private SavedAddressesRedesignFragment injectSavedAddressesRedesignFragment(SavedAddressesRedesignFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        SavedAddressesRedesignFragmentInjector.injectRouter(instance, routerProvider.get());
        // createSavedAddressesPresenter builds two fresh use cases, both over the user API. Each
        // injection of this fragment therefore yields a new presenter that carries no state from
        // an earlier one.
        SavedAddressesRedesignFragmentInjector.injectPresenter(instance, createSavedAddressesPresenter());
        return instance;
    }

    /**
     * Catalog API plus both schedulers. HomePresenter is the only caller.
     */
    private GetRestaurantUseCase createGetRestaurantUseCase() {
        return new GetRestaurantUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Holder and flow router come from the cached providers. The presenter comes from
     * createSavedCardsPresenter, which builds four user-API use cases on each call.
     */
    private SavedCardsFragment injectSavedCardsFragment(SavedCardsFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        SavedCardsFragmentInjector.injectRouter(instance, routerProvider.get());
        SavedCardsFragmentInjector.injectHolder(instance, flowStateProvider.get());
        SavedCardsFragmentInjector.injectPresenter(instance, createSavedCardsPresenter());
        return instance;
    }

    /**
     * Catalog API plus both schedulers. ProfilePresenter is the only caller, so it is built once
     * per MainTabsFragment injection.
     */
    private GetRestaurantsUseCase createGetRestaurantsUseCase() {
        return new GetRestaurantsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Unlike the other dialogs on BottomSheet2MembersInjector, this one also takes AppCache into
     * its own field. It gets no flow router, only the activity router from the base step.
     */
    private SearchDishDialog injectSearchDishDialog(SearchDishDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        SearchDishDialogInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        // createSearchPresenter constructs nine new use cases on each call, so every injection of
        // this dialog builds a full set rather than reusing those of an earlier search dialog.
        SearchDishDialogInjector.injectPresenter(instance, createSearchPresenter());
        return instance;
    }

    /**
     * Catalog API plus both schedulers. Used by OrderPresenter and CourierPositionPresenter, each
     * getting its own instance.
     */
    private GetCityRestaurantsUseCase createGetCityRestaurantsUseCase() {
        return new GetCityRestaurantsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * This dialog ends up with two routers. The base step gives it the activity router and the
     * next steps give it the cached flow router, so navigation calls may go through either one
     * depending on which field the dialog uses.
     */
    private SearchFeedbackDialog injectSearchFeedbackDialog(SearchFeedbackDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        SearchFeedbackDialogInjector.injectRouter(instance, routerProvider.get());
        SearchFeedbackDialogInjector.injectPresenter(instance, createSearchFeedbackPresenter());
        return instance;
    }

    /**
     * Settings API plus both schedulers. HomePresenter and ProfilePresenter each build one, so the
     * home screen and the tabs screen track unread messages through separate use case objects.
     */
    private ExistUnreadMessagesUseCase createExistUnreadMessagesUseCase() {
        return new ExistUnreadMessagesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * FragmentMembersInjector sets AppCache, preferences and utility. The screen-specific steps
     * add two routers and then the presenter.
     */
    private SelectDeliveryFragment injectSelectDeliveryFragment(SelectDeliveryFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        // injectAppRouter receives the activity-level router, while the next line gives the cached
        // flow router. The fragment holds both, and nothing here makes them the same object.
        SelectDeliveryFragmentInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        SelectDeliveryFragmentInjector.injectRouter(instance, routerProvider.get());
        // The presenter is built last, after both routers, and its construction calls ten getters
        // or factories in argument order. A null from any of those getters throws here with both
        // routers already set.
        SelectDeliveryFragmentInjector.injectPresenter(instance, createSelectDeliveryPresenter());
        return instance;
    }

    /**
     * Catalog API plus both schedulers. CancelOrderDialogPresenter is the only caller, pairing it
     * with an order-API use case.
     */
    private GetAuthTokenUseCase createGetAuthTokenUseCase() {
        return new GetAuthTokenUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * No flow router is injected. The presenter reads the cached AddressMapper, so this dialog and
     * SelectDeliveryFragment's presenter share one mapper object.
     */
    private SelectDeliverySearchDialog injectSelectDeliverySearchDialog(SelectDeliverySearchDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        SelectDeliverySearchDialogInjector.injectPresenter(instance, createSelectDeliverySearchPresenter());
        return instance;
    }

    /**
     * Settings API plus both schedulers, following the same three-argument shape as most use cases
     * here.
     */
    private SettingsUseCase createSettingsUseCase() {
        return new SettingsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Gets both palette and AppCache in its own fields, after the cached router and holder.
     */
    private SelectorOfComboMenuItemsFragment injectSelectorOfComboMenuItemsFragment(SelectorOfComboMenuItemsFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        SelectorOfComboMenuItemsFragmentInjector.injectRouter(instance, routerProvider.get());
        SelectorOfComboMenuItemsFragmentInjector.injectHolder(instance, flowStateProvider.get());
        SelectorOfComboMenuItemsFragmentInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        SelectorOfComboMenuItemsFragmentInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        // The presenter is made with new and no arguments, so it receives nothing from this
        // component. All of this screen's dependencies reach it through the fragment's own fields.
        SelectorOfComboMenuItemsFragmentInjector.injectPresenter(instance, new SelectorOfComboMenuItemsPresenter());
        return instance;
    }

    /**
     * Shop API plus both schedulers. Six presenters call this (cart delivery, catalog, choose
     * card, search, select delivery, stop list), and each gets its own instance.
     */
    private GetCartUseCase createGetCartUseCase() {
        return new GetCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Only base fields and a presenter are set here. SortCatalogPresenter pairs an
     * IsAvailableUseCase with a GetSortedCatalogUseCase, both over the address API.
     */
    private SortCatalogDialog injectSortCatalogDialog(SortCatalogDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        SortCatalogDialogInjector.injectPresenter(instance, createSortCatalogPresenter());
        return instance;
    }

    /**
     * Order API plus both schedulers. OrderPresenter, RatingOrderRedesignPresenter and
     * FinishedOrderPresenter each build their own.
     */
    private OrderScoreUseCase createOrderScoreUseCase() {
        return new OrderScoreUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * StopListPresenter gets three use cases, all over the shop API: GetCart, UpdateItems and
     * ById.
     */
    private StopListDialog injectStopListDialog(StopListDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        EmptyMessageBinding2.injectPresenter(instance, createStopListPresenter());
        return instance;
    }

    /**
     * Shop API plus both schedulers. Only CartDeliveryPresenter uses it.
     */
    private GetCardUseCase createGetCardUseCase() {
        return new GetCardUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Order API plus both schedulers. OrdersHistoryPresenter and ProfilePresenter each call this,
     * so paging state is not shared between those two screens.
     */
    private PagedOrdersUseCase createPagedOrdersUseCase() {
        return new PagedOrdersUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * No holder is injected. The flow router is set before the presenter, and createTipsPresenter
     * reads the cached TypeMapper.
     */
    private TipsFragment injectTipsFragment(TipsFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        TipsFragmentInjector.injectRouter(instance, routerProvider.get());
        TipsFragmentInjector.injectPresenter(instance, createTipsPresenter());
        return instance;
    }

    /**
     * User API plus both schedulers. RegistrationBonusPresenter is the only caller.
     */
    private CheckUserUseCase createCheckUserUseCase() {
        return new CheckUserUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Price API plus both schedulers. OrderPresenter and CourierPositionPresenter each build their
     * own.
     */
    private GetRouteUseCase createGetRouteUseCase() {
        return new GetRouteUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPriceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Mirrors injectTipsFragment's order: three base fields, then the flow router, then a
     * presenter wrapping a single order-API use case.
     */
    private TipsReceiptFragment injectTipsReceiptFragment(TipsReceiptFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        TipsReceiptFragmentInjector.injectRouter(instance, routerProvider.get());
        TipsReceiptFragmentInjector.injectPresenter(instance, createTipsReceiptPresenter());
        return instance;
    }

    /**
     * Shop API plus both schedulers. Called by the cart delivery, cart item, catalog and search
     * presenters, one new instance each time.
     */
    private AddItemUseCase createAddItemUseCase() {
        return new AddItemUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Catalog API plus both schedulers. SelectDeliverySearchPresenter is the only caller.
     */
    private GetRestaurantListByIdUseCase createGetRestaurantListByIdUseCase() {
        return new GetRestaurantListByIdUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * User API plus both schedulers. Only EditProfilePresenter takes it.
     */
    private LogoutUseCase createLogoutUseCase() {
        return new LogoutUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Shop API plus both schedulers. It is one of five shop-API use cases that only
     * CartDeliveryPresenter consumes.
     */
    private StringParamUseCase createStringParamUseCase() {
        return new StringParamUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * User API plus both schedulers. Only SearchPresenter takes it.
     */
    private SearchHistoryUseCase createSearchHistoryUseCase() {
        return new SearchHistoryUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Shop API plus both schedulers. Consumed only by CartDeliveryPresenter, next to
     * StringParamUseCase.
     */
    private BooleanParamUseCase createBooleanParamUseCase() {
        return new BooleanParamUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Wraps a single new UserProfileUseCase. AgreementFragment is the only screen that gets this
     * presenter.
     */
    private AgreementPresenter createAgreementPresenter() {
        return new AgreementPresenter(createUserProfileUseCase());
    }

    /**
     * User API plus both schedulers. OrderPresenter, ProfilePresenter and HomePresenter each build
     * their own.
     */
    private UpdateStatusUseCase createUpdateStatusUseCase() {
        return new UpdateStatusUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Thirteen arguments, evaluated left to right: two component getters, seven new use cases, the
     * two cached mappers, then two more new use cases. If getAppCache() returns null, the call
     * throws after getReporterBroadcaster() ran but before any use case is built.
     */
    private OrderPresenter createOrderPresenter() {
        return new OrderPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()), Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), createCurrentOrderUseCase(), createOrderScoreUseCase(), createOrderItemsUseCase(), createGetOrderUseCase(), createGetCityRestaurantsUseCase(), createLocationCheckUseCase(), createGetRouteUseCase(), ordersProvider.get(),
                paymentProvider.get(), createUpdateStatusUseCase(), createCartRequestUseCase());
    }

    /**
     * Shop API plus both schedulers. StopListPresenter is the only caller.
     */
    private ByIdUseCase createByIdUseCase() {
        return new ByIdUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Order API plus both schedulers. OrderPresenter is the only caller.
     */
    private OrderItemsUseCase createOrderItemsUseCase() {
        return new OrderItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Takes the order API and only the UI scheduler, with no background scheduler.
     * ObserveDataUseCase and ObserveCartItemsUseCase follow the same two-argument shape.
     */
    private OrderObserverUseCase createOrderObserverUseCase() {
        return new OrderObserverUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Three new use cases. UserWithBonusUseCase and CurrentUserUseCase read the user API, and
     * BonusSystemUseCase reads both the settings and the user API.
     */
    private BonusDetailsPresenter createBonusDetailsPresenter() {
        return new BonusDetailsPresenter(createUserWithBonusUseCase(), createBonusSystemUseCase(), createCurrentUserUseCase());
    }

    /**
     * Price API plus both schedulers. SelectDeliverySearchPresenter is the only caller.
     */
    private SearchAddressUseCase createSearchAddressUseCase() {
        return new SearchAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPriceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Pairs paged order loading with the UI-scheduler-only order observer. Both are new on each
     * call.
     */
    private OrdersHistoryPresenter createOrdersHistoryPresenter() {
        return new OrdersHistoryPresenter(createPagedOrdersUseCase(), createOrderObserverUseCase());
    }

    /**
     * Wraps a new BonusProgramUseCase. RegistrationBonusPresenter builds a second, separate one of
     * the same type.
     */
    private BonusProgramPresenter createBonusProgramPresenter() {
        return new BonusProgramPresenter(createBonusProgramUseCase());
    }

    /**
     * Order API plus both schedulers. Wrapped by TipsReceiptPresenter only.
     */
    private TipsReceiptUseCase createTipsReceiptUseCase() {
        return new TipsReceiptUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * AppCache plus six new use cases, and used only by MainTabsFragment. Its PagedOrdersUseCase
     * and OrderObserverUseCase are separate from those of OrdersHistoryPresenter.
     */
    private ProfilePresenter createProfilePresenter() {
        return new ProfilePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), createCurrentUserUseCase(), createPagedOrdersUseCase(), createOrderObserverUseCase(), createGetRestaurantsUseCase(), createUpdateStatusUseCase(), createExistUnreadMessagesUseCase());
    }

    /**
     * User API plus both schedulers. Used by AgreementPresenter and SavedAddressesPresenter.
     */
    private UserProfileUseCase createUserProfileUseCase() {
        return new UserProfileUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * The reporter broadcaster is the last argument, after two new order-API use cases.
     * OrderRatingUseCase also reads the user API.
     */
    private RatingOrderRedesignPresenter createRatingOrderRedesignPresenter() {
        return new RatingOrderRedesignPresenter(createOrderScoreUseCase(), createOrderRatingUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
    }

    /**
     * Combines an order-API use case with a catalog-API one. Both are new for each
     * CancelOrderDialog injection.
     */
    private CancelOrderDialogPresenter createCancelOrderDialogPresenter() {
        return new CancelOrderDialogPresenter(createOrderStatusUseCase(), createGetAuthTokenUseCase());
    }

    /**
     * User API plus both schedulers. Six presenters call this: bonus details, profile,
     * registration bonus, home, saved cards and edit profile.
     */
    private CurrentUserUseCase createCurrentUserUseCase() {
        return new CurrentUserUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Three new user-API use cases. BonusProgramUseCase here is distinct from the one
     * BonusProgramPresenter builds.
     */
    private RegistrationBonusPresenter createRegistrationBonusPresenter() {
        return new RegistrationBonusPresenter(createBonusProgramUseCase(), createCurrentUserUseCase(), createCheckUserUseCase());
    }

    /**
     * Order API plus both schedulers. CancelOrderDialogPresenter is the only caller.
     */
    private OrderStatusUseCase createOrderStatusUseCase() {
        return new OrderStatusUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * User API plus both schedulers. Only BonusDetailsPresenter takes it.
     */
    private UserWithBonusUseCase createUserWithBonusUseCase() {
        return new UserWithBonusUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Shop API plus both schedulers. Five presenters call this: cart delivery, cart item, catalog,
     * search and stop list.
     */
    private UpdateItemsUseCase createUpdateItemsUseCase() {
        return new UpdateItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Takes the shop API directly as well as through two new use cases. The CartRepository is the
     * cached one, so it outlives this presenter.
     */
    private CartDeliveryAdditionalPresenter createCartDeliveryAdditionalPresenter() {
        return new CartDeliveryAdditionalPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), createCartItemsUseCase(), createAdditionalItemsUseCase(), cartRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    }

    /**
     * User API plus both schedulers. HomePresenter and SavedCardsPresenter each build one.
     */
    private GetUserUseCase createGetUserUseCase() {
        return new GetUserUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Takes the shop API and only the UI scheduler, with no background scheduler.
     */
    private CartSubscriber createCartSubscriber() {
        return new CartSubscriber(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Sixteen arguments, evaluated left to right. Two are cached mappers, PromoMapper in fourth
     * place and ProductMapper in thirteenth, and the rest are component getters or new shop- and
     * address-API use cases. Reordering the arguments only compiles where adjacent types differ,
     * so keep positions aligned with the constructor.
     */
    private CartDeliveryPresenter createCartDeliveryPresenter() {
        return new CartDeliveryPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), createFlagsUseCase(), orderStoreProvider.get(), createGetCartShippingUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()), createAddItemUseCase(),
                createMapParamsUseCase(), createStringParamUseCase(), createBooleanParamUseCase(), createCommentsUseCase(), createUpdateItemsUseCase(), cartStoreProvider.get(), createGetAddressUseCase(), createGetCardUseCase(), createGetCartUseCase());
    }

    /**
     * The only use case here over four APIs: settings, price, catalog and shop, then both
     * schedulers. A null from any of the four getters throws before the constructor runs.
     * HomePresenter is the only caller.
     */
    private CheckDeliveryAvailabilityUseCase createCheckDeliveryAvailabilityUseCase() {
        return new CheckDeliveryAvailabilityUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getPriceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * User API plus both schedulers. Only SearchPresenter takes it.
     */
    private CheckPhoneUseCase createCheckPhoneUseCase() {
        return new CheckPhoneUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Seven arguments. The shop API goes in directly, along with the cached ProductMapper and four
     * new use cases. AddItemUseCase and UpdateItemsUseCase here are separate from those in
     * CartDeliveryPresenter.
     */
    private CartItemPresenter createCartItemPresenter() {
        return new CartItemPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), createGetCartItemUseCase(), cartStoreProvider.get(), createUpdateModifiersUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()), createAddItemUseCase(), createUpdateItemsUseCase());
    }

    /**
     * Reads the shop and order APIs with the UI scheduler only. HomePresenter is the only caller.
     */
    private CartScoreStreamUseCase createCartScoreStreamUseCase() {
        return new CartScoreStreamUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Shop API plus both schedulers. OrderPresenter and FinishedOrderPresenter each build one.
     */
    private CartRequestUseCase createCartRequestUseCase() {
        return new CartRequestUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Shop API plus both schedulers. Catalog, home and search presenters each build one, so
     * HomeFragment ends up holding two GetCacheUseCase objects through its two presenters.
     */
    private GetCacheUseCase createGetCacheUseCase() {
        return new GetCacheUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Wraps a new CartItemsUseCase, distinct from the one CartDeliveryAdditionalPresenter builds.
     */
    private GiftTypePresenter createGiftTypePresenter() {
        return new GiftTypePresenter(createCartItemsUseCase());
    }

    /**
     * Pairs UserProfileUseCase and UserAddressesUseCase, both over the user API.
     */
    private SavedAddressesPresenter createSavedAddressesPresenter() {
        return new SavedAddressesPresenter(createUserProfileUseCase(), createUserAddressesUseCase());
    }

    /**
     * Built by injectHomeFragment right after HomePresenter. It constructs seven use cases of its
     * own, none shared with HomePresenter, and two of them, ObserveData and ObserveCartItems, use
     * only the UI scheduler.
     */
    private CatalogPresenter createCatalogPresenter() {
        // cartStoreProvider.get() is called separately from HomePresenter's wiring. Whether both
        // screens share one mapper depends on DoubleCheck.provider.
        return new CatalogPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()), createGetCartUseCase(), createGetCartShippingUseCase(), cartStoreProvider.get(), createAddItemUseCase(), createUpdateItemsUseCase(), createObserveDataUseCase(), createObserveCartItemsUseCase(), createGetCacheUseCase());
    }

    /**
     * Twelve arguments. AppCache leads and the reporter broadcaster comes last, with the raw shop
     * API in fourth place. Nine of the arguments are new use cases spanning the user, catalog,
     * promo, sync, settings, price, shop and order APIs.
     */
    private HomePresenter createHomePresenter() {
        return new HomePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), createGetUserUseCase(), createCurrentUserUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), createGetCacheUseCase(), createGetRestaurantUseCase(), createBannerUseCase(), createCheckDeliveryAvailabilityUseCase(), createUpdateStatusUseCase(), createCartScoreStreamUseCase(), createExistUnreadMessagesUseCase(),
                Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
    }

    /**
     * Four new user-API use cases. GetUserUseCase and CurrentUserUseCase are distinct from
     * HomePresenter's.
     */
    private SavedCardsPresenter createSavedCardsPresenter() {
        return new SavedCardsPresenter(createGetUserUseCase(), createRemoveCardsUseCase(), createChangeDefaultUseCase(), createCurrentUserUseCase());
    }

    /**
     * Address API with the UI scheduler only. CatalogPresenter is the only caller.
     */
    private ObserveDataUseCase createObserveDataUseCase() {
        return new ObserveDataUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Reads both the order and user APIs plus both schedulers. Used only by
     * RatingOrderRedesignPresenter.
     */
    private OrderRatingUseCase createOrderRatingUseCase() {
        return new OrderRatingUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Address API with the UI scheduler only, same shape as ObserveDataUseCase. CatalogPresenter
     * is the only caller.
     */
    private ObserveCartItemsUseCase createObserveCartItemsUseCase() {
        return new ObserveCartItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Routers and holder only, with no presenter, the same shape as HomeFragment2 and
     * OrderFragment.
     */
    private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        OrderDetailsFragmentInjector.injectRouter(instance, routerProvider.get());
        OrderDetailsFragmentInjector.injectHolder(instance, flowStateProvider.get());
        return instance;
    }

    /**
     * Address API plus both schedulers. Only SearchPresenter takes it.
     */
    private SearchCatalogUseCase createSearchCatalogUseCase() {
        return new SearchCatalogUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Settings API plus both schedulers. SelectDeliveryPresenter takes it as its last argument.
     */
    private MarkDeliveryAddressUseCase createMarkDeliveryAddressUseCase() {
        return new MarkDeliveryAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Three base fields, then the flow router, then the presenter. No palette or holder is set.
     */
    private AgreementFragment injectAgreementFragment(AgreementFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        AgreementFragmentInjector.injectRouter(instance, routerProvider.get());
        AgreementFragmentInjector.injectPresenter(instance, createAgreementPresenter());
        return instance;
    }

    /**
     * Pairs SendFeedbackUseCase and UploadImageUseCase, both over the user API.
     */
    private SearchFeedbackPresenter createSearchFeedbackPresenter() {
        return new SearchFeedbackPresenter(createSendFeedbackUseCase(), createUploadImageUseCase());
    }

    /**
     * The cached UserMapper plus a new GetCartUseCase, so card choice and the profile editor share
     * a mapper but not a cart use case.
     */
    private ChooseCardPresenter createChooseCardPresenter() {
        return new ChooseCardPresenter(userProvider.get(), createGetCartUseCase());
    }

    /**
     * Palette is set before router and presenter. Both come after the three
     * FragmentMembersInjector base fields.
     */
    private BonusDetailsFragment injectBonusDetailsFragment(BonusDetailsFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BonusDetailsFragmentInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        BonusDetailsFragmentInjector.injectRouter(instance, routerProvider.get());
        BonusDetailsFragmentInjector.injectPresenter(instance, createBonusDetailsPresenter());
        return instance;
    }

    /**
     * Twelve arguments in all. Nine new use cases sit between two reads of the cached
     * ProductMapper, and the reporter broadcaster comes last.
     */
    private SearchPresenter createSearchPresenter() {
        // cartStoreProvider.get() is passed twice, as the fifth and eleventh arguments. Both go
        // through the same provider, so whether they are one object depends on
        // DoubleCheck.provider. Swapping these positions changes which parameter receives which
        // value.
        return new SearchPresenter(createAddItemUseCase(), createSearchCatalogUseCase(), createGetCacheUseCase(), createGetCartUseCase(), cartStoreProvider.get(), createUpdateItemsUseCase(), createSearchHistoryUseCase(), createCheckPhoneUseCase(), createIsAvailableUseCase(), createGetCartShippingUseCase(), cartStoreProvider.get(),
                Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
    }

    /**
     * Four new use cases over the order, catalog and price APIs. CurrentOrderUseCase,
     * GetCityRestaurantsUseCase and GetRouteUseCase here are separate from OrderPresenter's.
     */
    private CourierPositionPresenter createCourierPositionPresenter() {
        return new CourierPositionPresenter(createGetOrderUseCase(), createCurrentOrderUseCase(), createGetCityRestaurantsUseCase(), createGetRouteUseCase());
    }

    /**
     * Holder is set before router here, the reverse of most screens. The two values come from
     * independent providers, so the order has no effect on what is stored.
     */
    private BonusProgramFragment injectBonusProgramFragment(BonusProgramFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BonusProgramFragmentInjector.injectHolder(instance, flowStateProvider.get());
        BonusProgramFragmentInjector.injectRouter(instance, routerProvider.get());
        BonusProgramFragmentInjector.injectPresenter(instance, createBonusProgramPresenter());
        return instance;
    }

    /**
     * Ten arguments: the reporter broadcaster, then nine slots of which eight are new use cases
     * and one, in eighth place, is the cached AddressMapper.
     */
    private SelectDeliveryPresenter createSelectDeliveryPresenter() {
        return new SelectDeliveryPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()), createSelectCityUseCase(), createGetCartUseCase(), createGetCurrentLocationUseCase(), createGetLocationInfoUseCase(), createDeliveryUpdateUseCase(), createGetCoordinatesUseCase(), addressStoreProvider.get(), createGetPriceTimeUseCase(), createMarkDeliveryAddressUseCase());
    }

    /**
     * User API plus both schedulers. Saved addresses, select-delivery search and edit addresses
     * presenters each build one.
     */
    private UserAddressesUseCase createUserAddressesUseCase() {
        return new UserAddressesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Routers and holder only, with no presenter.
     */
    private KeyboardDismissFragment injectKeyboardDismissFragment(KeyboardDismissFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        KeyboardDismissFragmentInjector.injectRouter(instance, routerProvider.get());
        KeyboardDismissFragmentInjector.injectHolder(instance, flowStateProvider.get());
        return instance;
    }

    /**
     * Three new use cases, then the cached AddressMapper shared with SelectDeliveryPresenter.
     */
    private SelectDeliverySearchPresenter createSelectDeliverySearchPresenter() {
        return new SelectDeliverySearchPresenter(createGetRestaurantListByIdUseCase(), createUserAddressesUseCase(), createSearchAddressUseCase(), addressStoreProvider.get());
    }

    /**
     * User API plus both schedulers. Only SavedCardsPresenter takes it.
     */
    private RemoveCardsUseCase createRemoveCardsUseCase() {
        return new RemoveCardsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Uses BottomSheetMembersInjector, like RepeatOrderDialog and ChooseCardFragment, rather than
     * BottomSheet2MembersInjector. It gets no flow router.
     */
    private CancelOrderDialog injectCancelOrderDialog(CancelOrderDialog instance) {
        BottomSheetMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheetMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        CancelOrderDialogInjector.injectPresenter(instance, createCancelOrderDialogPresenter());
        return instance;
    }

    /**
     * Shop API plus both schedulers. Only CartDeliveryPresenter takes it, as its third argument.
     */
    private FlagsUseCase createFlagsUseCase() {
        return new FlagsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Shop API plus both schedulers. Consumed only by CartDeliveryPresenter.
     */
    private CommentsUseCase createCommentsUseCase() {
        return new CommentsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Both routers end up on this dialog: the activity router from the base step and the cached
     * flow router from the screen step.
     */
    private CartAdditionalDialog injectCartAdditionalDialog(CartAdditionalDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        // Preferences are injected twice: once into the base dialog and once into this dialog's
        // own field. Both calls read activityComponent.getRouter() separately.
        CartAdditionalDialogInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        CartAdditionalDialogInjector.injectRouter(instance, routerProvider.get());
        // The presenter is built after the routers. It shares the cached CartRepository with every
        // other CartDeliveryAdditionalPresenter this component makes.
        CartAdditionalDialogInjector.injectPresenter(instance, createCartDeliveryAdditionalPresenter());
        return instance;
    }

    /**
     * User API plus both schedulers. Only SearchFeedbackPresenter takes it.
     */
    private SendFeedbackUseCase createSendFeedbackUseCase() {
        return new SendFeedbackUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Shop API plus both schedulers. Only CartDeliveryPresenter takes it.
     */
    private GetAddressUseCase createGetAddressUseCase() {
        return new GetAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Palette goes in first among the screen-specific fields. The presenter is built last, so a
     * null from any of the sixteen argument sources leaves palette, preferences and router already
     * set.
     */
    private CartDeliveryFragment injectCartDeliveryFragment(CartDeliveryFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        CartDeliveryFragmentInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        // This second preferences injection fills CartDeliveryFragment's own field in addition to
        // the one set by FragmentMembersInjector.
        CartDeliveryFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        CartDeliveryFragmentInjector.injectRouter(instance, routerProvider.get());
        CartDeliveryFragmentInjector.injectPresenter(instance, createCartDeliveryPresenter());
        return instance;
    }

    /**
     * Reads the price and order APIs plus both schedulers. Only OrderPresenter takes it.
     */
    private LocationCheckUseCase createLocationCheckUseCase() {
        return new LocationCheckUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPriceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Pairs EditAddressesUseCase and UserAddressesUseCase, both over the user API.
     */
    private EditAddressesPresenter createEditAddressesPresenter() {
        return new EditAddressesPresenter(createEditAddressesUseCase(), createUserAddressesUseCase());
    }

    /**
     * Receives preferences twice and both routers, plus palette and AppCache in its own fields.
     * The presenter is the last step.
     */
    private CartItemDialog injectCartItemDialog(CartItemDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        CartItemDialogInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        CartItemDialogInjector.injectRouter(instance, routerProvider.get());
        CartItemDialogInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        CartItemDialogInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        CartItemDialogInjector.injectPresenter(instance, createCartItemPresenter());
        return instance;
    }

    /**
     * Address API plus both schedulers, the same shape as SearchCatalogUseCase.
     */
    private GetProductByIdUseCase createGetProductByIdUseCase() {
        return new GetProductByIdUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * The cached UserMapper comes first, followed by three new user-API use cases.
     */
    private EditProfilePresenter createEditProfilePresenter() {
        return new EditProfilePresenter(userProvider.get(), createCurrentUserUseCase(), createEditProfileUseCase(), createLogoutUseCase());
    }

    /**
     * Only utility, the activity router and a presenter are set. There is no flow router, so this
     * screen navigates only through what the base injector gave it.
     */
    private ChooseCardFragment injectChooseCardFragment(ChooseCardFragment instance) {
        BottomSheetMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheetMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ChooseCardFragmentInjector.injectPresenter(instance, createChooseCardPresenter());
        return instance;
    }

    /**
     * Order API plus both schedulers. Only TipsPresenter takes it.
     */
    private ScoreOrderUseCase createScoreOrderUseCase() {
        return new ScoreOrderUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Two new use cases, then the two cached mappers, then DeleteCartUseCase. It shares the
     * mappers with OrderPresenter and TipsPresenter, but none of its use cases.
     */
    private FinishedOrderPresenter createFinishedOrderPresenter() {
        return new FinishedOrderPresenter(createOrderScoreUseCase(), createCartRequestUseCase(), ordersProvider.get(), paymentProvider.get(), createDeleteCartUseCase());
    }

    /**
     * Routers and holder only. The presenter-backed variant is BonusDetailsFragment.
     */
    private BonusDetailsFragment2 injectBonusDetailsFragment2(BonusDetailsFragment2 instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BonusDetailsFragment2Injector.injectRouter(instance, routerProvider.get());
        BonusDetailsFragment2Injector.injectHolder(instance, flowStateProvider.get());
        return instance;
    }

    /**
     * Shop API plus both schedulers. Only CartDeliveryAdditionalPresenter takes it.
     */
    private AdditionalItemsUseCase createAdditionalItemsUseCase() {
        return new AdditionalItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Reads the address API first, then the shop API, plus both schedulers. Cart delivery, catalog
     * and search presenters each build one.
     */
    private GetCartShippingUseCase createGetCartShippingUseCase() {
        return new GetCartShippingUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Preferences are set twice, first by the base injector and then by this screen's injector,
     * both from getRouter(). The presenter comes last.
     */
    private CourierPositionFragment injectCourierPositionFragment(CourierPositionFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        CourierPositionFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        CourierPositionFragmentInjector.injectRouter(instance, routerProvider.get());
        CourierPositionFragmentInjector.injectPresenter(instance, createCourierPositionPresenter());
        return instance;
    }

    /**
     * Shop API plus both schedulers. Consumed only by CartDeliveryPresenter.
     */
    private MapParamsUseCase createMapParamsUseCase() {
        return new MapParamsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Price API plus both schedulers. Only SelectDeliveryPresenter takes it.
     */
    private GetLocationInfoUseCase createGetLocationInfoUseCase() {
        return new GetLocationInfoUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPriceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Base fields and presenter only, with no flow router.
     */
    private EditAddressesDialog injectEditAddressesDialog(EditAddressesDialog instance) {
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        EditAddressesDialogInjector.injectPresenter(instance, createEditAddressesPresenter());
        return instance;
    }

    /**
     * Reads the shop API, then the address API, plus both schedulers. Only SelectDeliveryPresenter
     * takes it.
     */
    private DeliveryUpdateUseCase createDeliveryUpdateUseCase() {
        return new DeliveryUpdateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * The only use case here over the promo and sync APIs, plus both schedulers. HomePresenter is
     * the only caller.
     */
    private BannersUseCase createBannerUseCase() {
        return new BannersUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPromoApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Palette is set first, then holder, router and presenter. The presenter holds the cached
     * UserMapper.
     */
    private EditProfileFlowFragment injectEditProfileFlowFragment(EditProfileFlowFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        EditProfileFlowFragmentInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        EditProfileFlowFragmentInjector.injectHolder(instance, flowStateProvider.get());
        EditProfileFlowFragmentInjector.injectRouter(instance, routerProvider.get());
        EditProfileFlowFragmentInjector.injectPresenter(instance, createEditProfilePresenter());
        return instance;
    }

    /**
     * Shop API plus both schedulers. Only CartItemPresenter takes it.
     */
    private UpdateModifiersUseCase createUpdateModifiersUseCase() {
        return new UpdateModifiersUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * User API plus both schedulers. BonusProgramPresenter and RegistrationBonusPresenter each
     * build one.
     */
    private BonusProgramUseCase createBonusProgramUseCase() {
        return new BonusProgramUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Here the presenter is set before preferences and router. Constructing FinishedOrderPresenter
     * can throw on a null shop or order API, leaving those two later fields unset.
     */
    private FinishedOrderFragment injectFinishedOrderFragment(FinishedOrderFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        FinishedOrderFragmentInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        FinishedOrderFragmentInjector.injectPresenter(instance, createFinishedOrderPresenter());
        FinishedOrderFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FinishedOrderFragmentInjector.injectRouter(instance, routerProvider.get());
        return instance;
    }

    /**
     * Pairs IsAvailableUseCase with GetSortedCatalogUseCase, both over the address API.
     */
    private SortCatalogPresenter createSortCatalogPresenter() {
        return new SortCatalogPresenter(createIsAvailableUseCase(), createGetSortedCatalogUseCase());
    }

    /**
     * Reads the settings and user APIs plus both schedulers. Only BonusDetailsPresenter takes it.
     */
    private BonusSystemUseCase createBonusSystemUseCase() {
        return new BonusSystemUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Gets no router from its own injector. Its only router-typed value is the one set as
     * preferences by FragmentMembersInjector.
     */
    private GiftTypeFragment injectGiftTypeFragment(GiftTypeFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        GiftTypeFragmentInjector.injectPresenter(instance, createGiftTypePresenter());
        return instance;
    }

    /**
     * Three new shop-API use cases, built fresh for each StopListDialog injection.
     */
    private StopListPresenter createStopListPresenter() {
        return new StopListPresenter(createGetCartUseCase(), createUpdateItemsUseCase(), createByIdUseCase());
    }

    /**
     * Shop API plus both schedulers. Only FinishedOrderPresenter takes it, as its last argument.
     */
    private DeleteCartUseCase createDeleteCartUseCase() {
        return new DeleteCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Routers and holder only. OrderFragmentRemake is the presenter-backed counterpart.
     */
    private OrderFragment injectOrderFragment(OrderFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        OrderFragmentInjector.injectRouter(instance, routerProvider.get());
        OrderFragmentInjector.injectHolder(instance, flowStateProvider.get());
        return instance;
    }

    /**
     * The cached TypeMapper plus a new ScoreOrderUseCase.
     */
    private TipsPresenter createTipsPresenter() {
        return new TipsPresenter(ordersProvider.get(), createScoreOrderUseCase());
    }

    /**
     * Reads the address API, then the shop API, plus both schedulers. Only CartItemPresenter takes
     * it.
     */
    private GetCartItemUseCase createGetCartItemUseCase() {
        return new GetCartItemUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Receives AppCache and preferences twice each, from the base injector and then its own.
     * HomePresenter is built before CatalogPresenter, so a null getter met while building
     * HomePresenter stops the method before CatalogPresenter exists.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        HomeFragmentInjector.injectHomePresenter(instance, createHomePresenter());
        HomeFragmentInjector.injectCatalogPresenter(instance, createCatalogPresenter());
        HomeFragmentInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        HomeFragmentInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        HomeFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        HomeFragmentInjector.injectRouter(instance, routerProvider.get());
        return instance;
    }

    /**
     * Wraps a single new TipsReceiptUseCase.
     */
    private TipsReceiptPresenter createTipsReceiptPresenter() {
        return new TipsReceiptPresenter(createTipsReceiptUseCase());
    }

    /**
     * Address API plus both schedulers. Only SortCatalogPresenter takes it.
     */
    private GetSortedCatalogUseCase createGetSortedCatalogUseCase() {
        return new GetSortedCatalogUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * AppCache and palette go into this screen's own fields. The presenter is ProfilePresenter,
     * built last after router and holder.
     */
    private MainTabsFragment injectMainTabsFragment(MainTabsFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        MainTabsFragmentInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        MainTabsFragmentInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        MainTabsFragmentInjector.injectRouter(instance, routerProvider.get());
        MainTabsFragmentInjector.injectHolder(instance, flowStateProvider.get());
        MainTabsFragmentInjector.injectPresenter(instance, createProfilePresenter());
        return instance;
    }

    /**
     * User API plus both schedulers. Only SavedCardsPresenter takes it.
     */
    private ChangeDefaultUseCase createChangeDefaultUseCase() {
        return new ChangeDefaultUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Builds from getAddressApi() and both schedulers, the same shape as IsAvailableUseCase and
     * GetSortedCatalogUseCase.
     */
    private GetAllItemsUseCase createGetAllItemsUseCase() {
        // GetAllItemsUseCase and IsAvailableUseCase take the menu repository alone; GetCartShippingUseCase
        // takes the catalog repository after it.
        return new GetAllItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * The presenter comes last, so its thirteen argument sources are only touched after palette
     * and both router-typed fields are set.
     */
    private OrderFragmentRemake injectOrderFragmentRemake(OrderFragmentRemake instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        OrderFragmentRemakeInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        OrderFragmentRemakeInjector.injectRouter(instance, routerProvider.get());
        OrderFragmentRemakeInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        OrderFragmentRemakeInjector.injectPresenter(instance, createOrderPresenter());
        return instance;
    }

    /**
     * Shop API plus both schedulers. Used by CartDeliveryAdditionalPresenter and
     * GiftTypePresenter.
     */
    private CartItemsUseCase createCartItemsUseCase() {
        return new CartItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getShopApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Address API plus both schedulers. SortCatalogPresenter and SearchPresenter each build one.
     */
    private IsAvailableUseCase createIsAvailableUseCase() {
        return new IsAvailableUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAddressApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Palette, then router, then a presenter pairing paged order loading with the order observer.
     */
    private OrdersHistoryFragment injectOrdersHistoryFragment(OrdersHistoryFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        OrdersHistoryFragmentInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getColorResolver()));
        OrdersHistoryFragmentInjector.injectRouter(instance, routerProvider.get());
        OrdersHistoryFragmentInjector.injectPresenter(instance, createOrdersHistoryPresenter());
        return instance;
    }

    /**
     * User API plus both schedulers. Only EditProfilePresenter takes it.
     */
    private EditProfileUseCase createEditProfileUseCase() {
        return new EditProfileUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Catalog API plus both schedulers. It is SelectDeliveryPresenter's second argument.
     */
    private SelectCityUseCase createSelectCityUseCase() {
        return new SelectCityUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCatalogApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Based on BottomSheet2MembersInjector, yet it also receives the flow router in its own field.
     */
    private RatingOrderRedesignFragment injectRatingOrderRedesignFragment(RatingOrderRedesignFragment instance) {
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        RatingOrderRedesignFragmentInjector.injectRouter(instance, routerProvider.get());
        RatingOrderRedesignFragmentInjector.injectPresenter(instance, createRatingOrderRedesignPresenter());
        return instance;
    }

    /**
     * User API plus both schedulers. Only EditAddressesPresenter takes it.
     */
    private EditAddressesUseCase createEditAddressesUseCase() {
        return new EditAddressesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Price API plus both schedulers. Only SelectDeliveryPresenter takes it.
     */
    private GetCoordinatesUseCase createGetCoordinatesUseCase() {
        return new GetCoordinatesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPriceApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Routers and holder only, with no presenter.
     */
    private ReferralSystemFragment injectReferralSystemFragment(ReferralSystemFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        ReferralSystemFragmentInjector.injectRouter(instance, routerProvider.get());
        ReferralSystemFragmentInjector.injectHolder(instance, flowStateProvider.get());
        return instance;
    }

    /**
     * User API plus both schedulers. Only SearchFeedbackPresenter takes it.
     */
    private UploadImageUseCase createUploadImageUseCase() {
        return new UploadImageUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getUserApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Order API plus both schedulers. OrderPresenter and CourierPositionPresenter each build one.
     */
    private GetOrderUseCase createGetOrderUseCase() {
        return new GetOrderUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getOrderApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Holder before router, as in BonusProgramFragment, then a presenter built from three user-API
     * use cases.
     */
    private RegistrationBonusFragment injectRegistrationBonusFragment(RegistrationBonusFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        RegistrationBonusFragmentInjector.injectHolder(instance, flowStateProvider.get());
        RegistrationBonusFragmentInjector.injectRouter(instance, routerProvider.get());
        RegistrationBonusFragmentInjector.injectPresenter(instance, createRegistrationBonusPresenter());
        return instance;
    }

    /**
     * Adapts the component's getAppCache() to the Provider interface so TypeMapperFactory can take
     * it. It keeps its own reference to the AppComponent passed in initialize.
     */
    private static final class AppCacheFactory implements Provider<AppCache> {
        private final AppComponent applicationComponent;

        AppCacheFactory(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppCache get() {
            // A null from getAppCache() throws here, at the moment the consumer calls get(), not
            // when the provider is built.
            return Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache());
        }
    }

    /**
     * Collects the three inputs and checks them only in build(), so an incomplete builder is
     * harmless until build() is called.
     */
    public static final class Builder {
        /**
         * Required. build() throws IllegalStateException if this setter was never called.
         */
        private FragmentModule fragmentModule;
        private AppComponent applicationComponent;
        private ScreenInjector activityComponent;

        /**
         * Each setter passes its argument through Preconditions.requireNonNull before storing it and
         * returns this for chaining.
         */
        public Builder activityComponent(ScreenInjector activityComponent) {
            // A null argument fails right here with NullPointerException rather than later in
            // build(). Calling the setter twice keeps the last value.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Same checking as the other setters. This component supplies every API, scheduler and
         * AppCache read by the create and inject methods.
         */
        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Checks all three fields before constructing anything, so a missing input fails without
         * building any provider. checkBuilderRequirement throws IllegalStateException naming the
         * missing class.
         */
        public MainInjector build() {
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityComponent, ScreenInjector.class);
            // The returned type is MainInjector, so callers see only the inject overloads and none
            // of the private create methods.
            return new DaggerFlowComponent(fragmentModule, applicationComponent, activityComponent);
        }

        /**
         * Feeds the navigator, router and flow state providers. Without it build() throws.
         */
        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        /**
         * Private so that builder() is the only way to get an instance.
         */
        private Builder() {}
    }
}
