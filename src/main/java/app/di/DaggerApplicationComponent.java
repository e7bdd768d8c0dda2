/*
 * Builds the application-wide object graph once and serves it lazily. Every binding is wrapped in
 * DoubleCheck, so nothing is created until its first get and each binding then yields one shared
 * instance. appCache and the ApiService provider are the shared roots: most repositories and data
 * sources read them. Activity and service components reach these instances through the getters.
 * Because data-source lambdas read fields only when called, the order in initialize matters only
 * for providers passed directly as arguments.
 */
package app.di;

import android.content.Context;

import api.ApiService;
import app.address2.AddressServiceProvider;
import app.analytics.AnalyticsReporter;
import app.analytics.FirebaseReporter;
import app.analytics.ReporterBroadcaster;
import app.analytics.YandexReporter;
import app.api.AddressApi;
import app.api.CatalogApi;
import app.api.OrderApi;
import app.api.PriceApi;
import app.api.PromoApi;
import app.api.SettingsApi;
import app.api.ShopApi;
import app.api.SyncApi;
import app.api.UserApi;
import app.chat2.ChatServiceProvider;
import app.city.CityMapper;
import app.di.modules.AnalyticsBindingFactory;
import app.di.modules.AnalyticsReportersFactory;
import app.di.modules.AppCacheProviderFactory;
import app.di.modules.AppCacheStorageFactory;
import app.di.modules.AppDatabaseProviderFactory;
import app.di.modules.AppModule;
import app.di.modules.AppModuleProvideSettingsApiFactory;
import app.di.modules.CatalogRepositoryProviderFactory;
import app.di.modules.ContextProviderFactory;
import app.di.modules.ErrorReporterFactory;
import app.di.modules.ImageLoaderBindingFactory;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.LoggerBindingFactory;
import app.di.modules.MainSchedulerFactory;
import app.di.modules.NavigatorBindingFactory;
import app.di.modules.NotifierBindingFactory;
import app.di.modules.ReporterBindingFactory;
import app.di.modules.SyncBindingFactory;
import app.location.LocationService;
import app.mapper.AddressMapperFactory;
import app.mapper.BrandMapperFactory;
import app.mapper.CommentMapperFactory;
import app.mapper.CompensationDtoMapperFactory;
import app.mapper.CompensationMapperFactory;
import app.mapper.ContactsMapper;
import app.mapper.ContactsMapperFactory;
import app.mapper.DeliveryMapperFactory;
import app.mapper.DepartmentInfoMapper;
import app.mapper.DepartmentInfoMapperFactory;
import app.mapper.DishMapper;
import app.mapper.GeoMapperFactory;
import app.mapper.ItemMapperFactory;
import app.mapper.KitchenCommentMapperFactory;
import app.mapper.KitchenMenuMapperFactory;
import app.mapper.OrderMapperFactory;
import app.mapper.PriceMapperFactory;
import app.mapper.ProfileMapper;
import app.mapper.ProfileMapperFactory;
import app.mapper.RestaurantInfoMapperFactory;
import app.mapper.RestaurantMapper;
import app.mapper.RestaurantsMapper;
import app.mapper.RestaurantsMapperFactory;
import app.mapper.SectionMapper;
import app.mapper.ShopInfoMapperFactory;
import app.mapper.ShopMapperFactory;
import app.mapper.StoreMapper;
import app.mapper.WorkTimeMapperFactory;
import app.mapper2.AddressMapper;
import app.mapper2.OfferMapper;
import app.navigation.ObterelAppInjector;
import app.network.error.ErrorLogger;
import app.remote.ApiServiceProvider;
import app.repository.AddressPageFactory;
import app.repository.AppCacheFactory;
import app.repository.DetailsRepositoryFactory;
import app.repository.FactoryOnlyProvider;
import app.repository.GeoGiftsFactory;
import app.repository.MapperCacheFactory;
import app.repository.MapperFactory;
import app.repository.CacheBackedRepositoryFactory;
import app.repository.RouteRepositoryFactory;
import app.repository2.RepositoryFactory;
import app.repository3.RemoteDataSourceHolder;
import app.ui.swipe.ColorResolver;
import catalog.CatalogModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import order.OrderApiProvider;
import promo.PromoModule;
import settings.SettingsRepositoryProvider;

import java.util.List;

import javax.inject.Provider;

import ru.obterel.android.ObterelApplication;
import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.data.db.AppDatabase;

/**
 * Application-wide AppComponent built from one AppModule. The constructor wires every provider
 * once through initialize. The getters and injectApplication only read those providers afterwards.
 * Each repository comes from its factory in app.repository and reaches callers through the
 * AppModule binding factory of its app.api interface.
 */
public final class DaggerApplicationComponent implements AppComponent {

    /**
     * Many bindings depend on this. It is passed directly to the color resolver, the ApiService
     * and several repository factories, so it must be assigned before any of them in initialize.
     */
    private Provider<AppCache> appCache;

    /**
     * Built by AppCacheStorageFactory from the module and the same appCache; injectApplication
     * hands it to the application.
     */
    private Provider<ColorResolver> colorResolver;

    /**
     * Read lazily by the FirebaseReporter and LocationService lambdas, and passed as a provider to
     * the shop and user repository factories.
     */
    private Provider<Context> contextProvider;

    /**
     * List that AnalyticsReportersFactory builds from the module and the Yandex and Firebase
     * reporter providers.
     */
    private Provider<List<AnalyticsReporter>> reportersProvider;

    /**
     * One broadcaster over that list; screen components inject it into each screen's utility
     * field.
     */
    private Provider<ReporterBroadcaster> reporterBroadcasterProvider;

    /**
     * Backs getBackgroundScheduler and feeds ErrorLogger.
     */
    private Provider<Scheduler> ioScheduler;

    /**
     * Backs getUiScheduler and feeds ErrorLogger.
     */
    private Provider<Scheduler> mainScheduler;

    /**
     * Every data-source lambda in initialize reads this, so the first repository request also
     * creates the ApiService and, through it, the ErrorLogger.
     */
    private Provider<ApiService> apiProvider;

    private Provider<SyncApi> syncApiProvider;

    private Provider<PriceApi> priceApiProvider;

    private Provider<ShopApi> shopApiProvider;

    private Provider<PromoApi> promoApiProvider;

    private Provider<AddressApi> addressApiProvider;

    private Provider<UserApi> userApiProvider;

    private Provider<SettingsApi> settingsApiProvider;

    private Provider<CatalogApi> catalogApiProvider;

    private Provider<OrderApi> orderApiProvider;

    /**
     * Read lazily by the address data source, so it is first created either by getLocationService
     * or by the first PriceApi request.
     */
    private Provider<LocationService> locationServiceProvider;

    /**
     * Keeps no module field; everything needed later is captured by the providers in initialize.
     */
    private DaggerApplicationComponent(AppModule applicationModuleParam) {

        initialize(applicationModuleParam);
    }

    /**
     * Providers passed as values must already be assigned. For example, appCache is handed to
     * AppCacheStorageFactory.create at that moment. Fields read only inside lambdas are looked up
     * at get time, which comes after initialize has finished.
     */
    private void initialize(final AppModule applicationModuleParam) {

        this.appCache =
                DoubleCheck.provider(AppCacheProviderFactory.create(applicationModuleParam));

        this.colorResolver =
                DoubleCheck.provider(AppCacheStorageFactory.create(applicationModuleParam, appCache));

        this.contextProvider =
                DoubleCheck.provider(ContextProviderFactory.create(applicationModuleParam));

        // These locals are reachable only through the providers built from them; DoubleCheck still
        // makes each reporter a single instance.
        Provider<YandexReporter> yandexReporterProvider = DoubleCheck.provider(YandexReporter::new);
        // Context is read when this provider's get first runs, not now.
        Provider<FirebaseReporter> firebaseReporterProvider =
                DoubleCheck.provider(() -> new FirebaseReporter(contextProvider.get()));

        this.reportersProvider =
                DoubleCheck.provider(AnalyticsReportersFactory.create(
                        applicationModuleParam,
                        yandexReporterProvider,
                        firebaseReporterProvider));

        this.reporterBroadcasterProvider =
                DoubleCheck.provider(() -> new ReporterBroadcaster(reportersProvider.get()));

        this.ioScheduler =
                DoubleCheck.provider(IoSchedulerFactory.create(applicationModuleParam));

        this.mainScheduler =
                DoubleCheck.provider(MainSchedulerFactory.create(applicationModuleParam));

        // ErrorLogger pulls appCache and both schedulers on its first get. In this class it
        // reaches callers only through the ApiService binding.
        Provider<ErrorLogger> errorLoggerProvider =
                DoubleCheck.provider(() -> new ErrorLogger(appCache.get(), ioScheduler.get(), mainScheduler.get()));

        // ErrorReporterFactory gets providers, not instances, for appCache and the logger, so
        // neither is created by this line.
        this.apiProvider =
                DoubleCheck.provider(ErrorReporterFactory.create(applicationModuleParam, appCache, errorLoggerProvider));

        // Created only on first get; in this class only the catalog data source lambda calls that.
        Provider<AppDatabase> appDatabaseProvider =
                DoubleCheck.provider(AppDatabaseProviderFactory.create(applicationModuleParam));

        // Used as ContactsMapperFactory supplies it, without a DoubleCheck wrapper, unlike the
        // mappers built on top of it.
        Provider<ContactsMapper> contactsMapperProvider = ContactsMapperFactory.getInstance();
        Provider<DepartmentInfoMapper> departmentInfoMapperProvider =
                DoubleCheck.provider(DepartmentInfoMapperFactory.create(contactsMapperProvider));
        Provider<RestaurantsMapper> restaurantsMapperProvider =
                DoubleCheck.provider(RestaurantsMapperFactory.create(WorkTimeMapperFactory.getInstance()));
        Provider<RestaurantMapper> restaurantMapperProvider =
                DoubleCheck.provider(RestaurantInfoMapperFactory.create(
                        restaurantsMapperProvider,
                        WorkTimeMapperFactory.getInstance(),
                        departmentInfoMapperProvider));
        // This provider is shared by the user repository and its remote data source. The promo
        // repository takes ProfileMapperFactory.getInstance instead, so the two do not go through
        // this memoized instance.
        Provider<ProfileMapper> profileMapperProvider =
                DoubleCheck.provider(CompensationDtoMapperFactory.create(CompensationMapperFactory.getInstance()));
        // sectionMapperProvider wraps this same DishMapper, and the catalog data source receives
        // both, so dish and section mapping share one instance.
        Provider<DishMapper> dishMapperProvider =
                DoubleCheck.provider(KitchenCommentMapperFactory.create(CommentMapperFactory.getInstance()));
        Provider<SectionMapper> sectionMapperProvider =
                DoubleCheck.provider(KitchenMenuMapperFactory.create(dishMapperProvider));
        // All four mapper arguments are fetched or created in a single step when the OfferMapper
        // is first needed, by the shop repository or by the StoreMapper.
        Provider<OfferMapper> cartMapperProvider = DoubleCheck.provider(() -> new OfferMapper(
                GeoMapperFactory.getInstance().get(),
                CommentMapperFactory.getInstance().get(),
                CompensationMapperFactory.getInstance().get(),
                new AddressMapper()));
        // Combines the geo, comment and contacts mappers with the shared OfferMapper; only the
        // order repository uses it.
        Provider<StoreMapper> storeMapperProvider =
                DoubleCheck.provider(OrderMapperFactory.create(
                        GeoMapperFactory.getInstance(),
                        CommentMapperFactory.getInstance(),
                        contactsMapperProvider,
                        cartMapperProvider));

        // Each API binding has two DoubleCheck layers, one for the repository and one for the
        // module's binding, so both run once. The repository's data source is a lambda built on
        // its first get. Here that is a ChatServiceProvider over ApiService, a PriceMapper and
        // AppCache.
        this.syncApiProvider =
                DoubleCheck.provider(LoggerBindingFactory.create(applicationModuleParam,
                        DoubleCheck.provider(MapperFactory.create(
                                () -> new ChatServiceProvider(apiProvider.get(), PriceMapperFactory.getInstance().get(), appCache.get()),
                                PriceMapperFactory.getInstance()))));

        this.locationServiceProvider =
                DoubleCheck.provider(() -> new LocationService(contextProvider.get()));

        // The AddressServiceProvider lambda also reads locationServiceProvider, so the location
        // service is created together with this data source.
        this.priceApiProvider =
                DoubleCheck.provider(SyncBindingFactory.create(applicationModuleParam,
                        DoubleCheck.provider(AppCacheFactory.create(
                                () -> new AddressServiceProvider(appCache.get(), apiProvider.get(), locationServiceProvider.get()),
                                GeoMapperFactory.getInstance(),
                                appCache,
                                AddressMapperFactory.getInstance()))));

        // The shop repository receives the shared OfferMapper, appCache and context as providers,
        // alongside the geo and brand mapper instances.
        this.shopApiProvider =
                DoubleCheck.provider(NotifierBindingFactory.create(applicationModuleParam,
                        DoubleCheck.provider(GeoGiftsFactory.create(
                                () -> new OrderApiProvider(apiProvider.get()),
                                cartMapperProvider,
                                GeoMapperFactory.getInstance(),
                                BrandMapperFactory.getInstance(),
                                appCache,
                                contextProvider))));

        this.promoApiProvider =
                DoubleCheck.provider(ReporterBindingFactory.create(applicationModuleParam,
                        DoubleCheck.provider(DetailsRepositoryFactory.create(
                                () -> new PromoModule(apiProvider.get()),
                                ProfileMapperFactory.getInstance(),
                                appCache))));

        // AddressApi is backed by a CatalogModule data source built from the shared dish and
        // section mappers, ApiService and AppCache.
        this.addressApiProvider =
                DoubleCheck.provider(CatalogRepositoryProviderFactory.create(applicationModuleParam,
                        DoubleCheck.provider(FactoryOnlyProvider.create(
                                () -> new CatalogModule(dishMapperProvider.get(), sectionMapperProvider.get(), apiProvider.get(), appCache.get())))));

        // AddressPageFactory takes appCache before the data-source lambda. RemoteDataSourceHolder
        // pulls one ItemMapper from ItemMapperFactory when it is created.
        this.userApiProvider =
                DoubleCheck.provider(ImageLoaderBindingFactory.create(applicationModuleParam,
                        DoubleCheck.provider(AddressPageFactory.create(
                                appCache,
                                () -> new RemoteDataSourceHolder(apiProvider.get(), appCache.get(), profileMapperProvider.get(), ItemMapperFactory.getInstance().get()),
                                profileMapperProvider,
                                ShopInfoMapperFactory.getInstance(),
                                GeoMapperFactory.getInstance(),
                                contextProvider))));

        this.settingsApiProvider =
                DoubleCheck.provider(AppModuleProvideSettingsApiFactory.create(applicationModuleParam,
                        DoubleCheck.provider(MapperCacheFactory.create(
                                () -> new SettingsRepositoryProvider(apiProvider.get()),
                                ShopMapperFactory.getInstance(),
                                appCache))));

        // app.store.StoreMapper is written in full because the imported app.mapper.StoreMapper
        // already owns the simple name. It and CityMapper are created with the RepositoryFactory,
        // which DoubleCheck limits to one instance.
        this.catalogApiProvider =
                DoubleCheck.provider(NavigatorBindingFactory.create(applicationModuleParam,
                        DoubleCheck.provider(CacheBackedRepositoryFactory.create(
                                () -> new RepositoryFactory(apiProvider.get(), appDatabaseProvider.get(), new CityMapper(), new app.store.StoreMapper()),
                                restaurantMapperProvider,
                                appCache))));

        // The order data source wraps ApiService in ApiServiceProvider; the repository also gets
        // storeMapperProvider and the delivery mapper.
        this.orderApiProvider =
                DoubleCheck.provider(AnalyticsBindingFactory.create(applicationModuleParam,
                        DoubleCheck.provider(RouteRepositoryFactory.create(
                                () -> new ApiServiceProvider(apiProvider.get()),
                                storeMapperProvider,
                                DeliveryMapperFactory.getInstance()))));
    }

    @Override
    public AppCache getAppCache() {
        // Getters return the memoized instance, so repeated calls, including one per screen
        // injection from the activity component, get the same object.
        return appCache.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public SyncApi getSyncApi() {
        return syncApiProvider.get();
    }

    @Override
    public PriceApi getPriceApi() {
        return priceApiProvider.get();
    }

    @Override
    public ColorResolver getColorResolver() {
        return colorResolver.get();
    }

    @Override
    public LocationService getLocationService() {
        return locationServiceProvider.get();
    }

    @Override
    public AddressApi getAddressApi() {
        return addressApiProvider.get();
    }

    @Override
    public ReporterBroadcaster getReporterBroadcaster() {
        return reporterBroadcasterProvider.get();
    }

    @Override
    public UserApi getUserApi() {
        return userApiProvider.get();
    }

    @Override
    public Scheduler getBackgroundScheduler() {
        // Background means the io scheduler from IoSchedulerFactory.
        return ioScheduler.get();
    }

    @Override
    public OrderApi getOrderApi() {
        return orderApiProvider.get();
    }

    @Override
    public ApiService getApiService() {
        // The same ApiService every data source in initialize was built on.
        return apiProvider.get();
    }

    @Override
    public ShopApi getShopApi() {
        return shopApiProvider.get();
    }

    @Override
    public void inject(ObterelApplication app) {
        injectApplication(app);
    }

    @Override
    public CatalogApi getCatalogApi() {
        return catalogApiProvider.get();
    }

    @Override
    public PromoApi getPromoApi() {
        return promoApiProvider.get();
    }

    @Override
    public Scheduler getUiScheduler() {
        // The UI scheduler is the one from MainSchedulerFactory.
        return mainScheduler.get();
    }

    @Override
    public SettingsApi getSettingsApi() {
        return settingsApiProvider.get();
    }

    /**
     * The application gets the shared AppCache and the ColorResolver that was built from that same
     * cache.
     */
    private ObterelApplication injectApplication(ObterelApplication instance) {
        ObterelAppInjector.injectAppCache(instance, appCache.get());
        ObterelAppInjector.injectColorResolver(instance, colorResolver.get());
        return instance;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule applicationModule;

        private Builder() {
        }

        public Builder appModule(AppModule applicationModule) {
            // Null is rejected immediately with NullPointerException.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException naming AppModule if appModule was never called.
            Preconditions.checkBuilderRequirement(applicationModule, AppModule.class);
            return new DaggerApplicationComponent(applicationModule);
        }
    }
}
