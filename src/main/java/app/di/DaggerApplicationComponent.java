package app.di;

import android.content.Context;

import api.ApiService;
import app.analytics.AnalyticsReporter;
import app.analytics.FirebaseReporter;
import app.analytics.FirebaseReporterFactory;
import app.analytics.ReporterBroadcaster;
import app.analytics.ReporterBroadcasterFactory;
import app.analytics.YandexReporter;
import app.analytics.YandexReporterFactory;
import app.auth.AuthRemoteDataSource;
import app.auth.AuthRemoteDataSourceFactory;
import app.banner.BannerRemoteDataSource;
import app.banner.BannerRemoteDataSourceFactory;
import app.cart.CartRemoteDataSource;
import app.cart.CartRemoteDataSourceFactory;
import app.catalog.CatalogRemoteDataSource;
import app.catalog.CatalogRemoteDataSourceFactory;
import app.catalog.mapper.CatalogProductMapper;
import app.catalog.mapper.CatalogProductMapperFactory;
import app.catalog.mapper.LabelMapper;
import app.catalog.mapper.LabelMapperFactory;
import app.city.CityDaoProvider;
import app.datasource.DataSourceService;
import app.datasource.DataSourceServiceFactory;
import app.datastore.ErrorLogger;
import app.datastore.ErrorLoggerFactory;
import app.di.modules.AnalyticsReportersFactory;
import app.di.modules.ApiServiceProviderFactory;
import app.di.modules.AppCacheProviderFactory;
import app.di.modules.AppDatabaseProviderFactory;
import app.di.modules.AppModule;
import app.di.modules.AuthRepositoryProviderFactory;
import app.di.modules.BannerRepositoryProviderFactory;
import app.di.modules.CartRepositoryProviderFactory;
import app.di.modules.CatalogRepositoryProviderFactory;
import app.di.modules.ColorResolverProviderFactory;
import app.di.modules.ContextProviderFactory;
import app.di.modules.DataSourceRepositoryProviderFactory;
import app.di.modules.DeliveryRepositoryProviderFactory;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.LocationServiceProviderFactory;
import app.di.modules.MainSchedulerFactory;
import app.di.modules.OrderRepositoryProviderFactory;
import app.di.modules.ProfileRepositoryProviderFactory;
import app.di.modules.ReviewRepositoryProviderFactory;
import app.di.modules.SessionRepositoryProviderFactory;
import app.di.modules.SettingsRepositoryProviderFactory;
import app.domain.AuthRepository;
import app.domain.BannerRepository;
import app.domain.CartRepository;
import app.domain.CatalogRepository;
import app.domain.DataSourceRepository;
import app.domain.DeliveryRepository;
import app.domain.OrderRepository;
import app.domain.ProfileRepository;
import app.domain.ReviewRepository;
import app.domain.SessionRepository;
import app.repository.SettingsRepository;
import app.geo.LocationServiceImpl;
import app.geo.LocationServiceImplFactory;
import app.geo.LocationSource;
import app.geo.LocationSourceFactory;
import app.location.LocationService;
import app.mapper.AuthMapper;
import app.mapper.AuthMapperFactory;
import app.mapper.BannerMapper;
import app.mapper.BannerMapperFactory;
import app.mapper.BonusMapper;
import app.mapper.BonusMapperFactory;
import app.mapper.CartItemMapper;
import app.mapper.CartItemMapperFactory;
import app.mapper.CategoryMapperFactory;
import app.mapper.ContactsMapper;
import app.mapper.ContactsMapperFactory;
import app.mapper.DataSourceMapper;
import app.mapper.DataSourceMapperFactory;
import app.mapper.DepartmentInfoMapper;
import app.mapper.DepartmentInfoMapperFactory;
import app.mapper.DiscountCardMapper;
import app.mapper.DiscountCardMapperFactory;
import app.mapper.DiscountMapper;
import app.mapper.DiscountMapperFactory;
import app.mapper.ImageMapper;
import app.mapper.ImageMapperFactory;
import app.mapper.OrderMapper;
import app.mapper.OrderMapperFactory;
import app.mapper.PriceMapper;
import app.mapper.PriceMapperFactory;
import app.mapper.ProductMapper;
import app.mapper.ProductMapperFactory;
import app.mapper.PromotionMapper;
import app.mapper.PromotionMapperFactory;
import app.mapper.RestaurantMapper;
import app.mapper.RestaurantMapperFactory;
import app.mapper.RestaurantsMapper;
import app.mapper.RestaurantsMapperFactory;
import app.mapper.ReviewMapper;
import app.mapper.ReviewMapperFactory;
import app.mapper.SessionMapper;
import app.mapper.SessionMapperFactory;
import app.mapper.SettingsMapper;
import app.mapper.SettingsMapperFactory;
import app.mapper.UserMapper;
import app.mapper.UserMapperFactory;
import app.mapper.WorkTimeMapperFactory;
import app.navigation.ObterelAppInjector;
import app.order.OrderRemoteDataSource;
import app.order.OrderRemoteDataSourceFactory;
import app.profile.ProfileRemoteDataSource;
import app.profile.ProfileRemoteDataSourceFactory;
import app.repository.AuthRepositoryImpl;
import app.repository.AuthRepositoryImplFactory;
import app.repository.BannerRepositoryImpl;
import app.repository.BannerRepositoryImplFactory;
import app.repository.CartRepositoryImpl;
import app.repository.CartRepositoryImplFactory;
import app.repository.CatalogRepositoryImpl;
import app.repository.CatalogRepositoryImplFactory;
import app.repository.DataSourceRepositoryImpl;
import app.repository.DataSourceRepositoryImplFactory;
import app.repository.DeliveryRepositoryImpl;
import app.repository.DeliveryRepositoryImplFactory;
import app.repository.OrderRepositoryImpl;
import app.repository.OrderRepositoryImplFactory;
import app.repository.ProfileRepositoryImpl;
import app.repository.ProfileRepositoryImplFactory;
import app.repository.ReviewRepositoryImpl;
import app.repository.ReviewRepositoryImplFactory;
import app.repository.SessionRepositoryImpl;
import app.repository.SessionRepositoryImplFactory;
import app.repository.SettingsRepositoryImpl;
import app.repository.SettingsRepositoryImplFactory;
import app.resources.ResourceProvider;
import app.resources.ResourceProviderFactory;
import app.restaurant.RestaurantDataSource;
import app.restaurant.RestaurantDataSourceFactory;
import app.review.ReviewRemoteDataSource;
import app.review.ReviewRemoteDataSourceFactory;
import app.session.SessionRemoteDataSource;
import app.session.SessionRemoteDataSourceFactory;
import app.settings.SettingsRemoteDataSource;
import app.settings.SettingsRemoteDataSourceFactory;
import app.store.StoreMapper;
import app.store.StoreMapperFactory;
import app.ui.swipe.ColorResolver;
import p9.a_2;
import p9.b_2;

import io.reactivex.Scheduler;

import java.util.List;

import ru.obterel.android.ObterelApplication;
import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.data.db.AppDatabase;

/**
 * Application-wide AppComponent built from one AppModule. The constructor wires every provider
 * once through initialize. The getters and injectApplication only read those providers afterwards.
 */
public final class DaggerApplicationComponent implements AppComponent {

    /**
     * Each provider field is assigned exactly once, in initialize, and never reassigned. The
     * declaration order here does not matter; only the assignment order does.
     */
    private ta.a_2<AppCache> appCache;

    private ta.a_2<ColorResolver> colorResolver;

    private ta.a_2<YandexReporter> yandexReporterProvider;

    private ta.a_2<Context> contextProvider;

    private ta.a_2<FirebaseReporter> firebaseReporterProvider;

    private ta.a_2<List<AnalyticsReporter>> reportersProvider;

    private ta.a_2<ReporterBroadcaster> reporterBroadcasterProvider;

    private ta.a_2<Scheduler> ioScheduler;

    private ta.a_2<Scheduler> mainScheduler;

    private ta.a_2<PriceMapper> priceMapperProvider;

    private ta.a_2<ProductMapper> productMapperProvider;

    private ta.a_2<OrderMapper> orderMapperProvider;

    private ta.a_2<ErrorLogger> errorLoggerProvider;

    private ta.a_2<ApiService> apiProvider;

    private ta.a_2<OrderRemoteDataSource> orderRemoteDataSourceProvider;

    private ta.a_2<OrderRepositoryImpl> orderRepositoryImplProvider;

    private ta.a_2<OrderRepository> orderRepositoryProvider;

    private ta.a_2<AppDatabase> appDatabaseProvider;

    private ta.a_2<StoreMapper> storeMapperProvider;

    private ta.a_2<RestaurantDataSource> restaurantDataSourceProvider;

    private ta.a_2<RestaurantsMapper> restaurantsMapperProvider;

    private ta.a_2<ContactsMapper> contactsMapperProvider;

    private ta.a_2<DepartmentInfoMapper> departmentInfoMapperProvider;

    private ta.a_2<RestaurantMapper> restaurantMapperProvider;

    private ta.a_2<DeliveryRepositoryImpl> deliveryRepositoryImplProvider;

    private ta.a_2<DeliveryRepository> deliveryRepositoryProvider;

    private ta.a_2<CatalogRemoteDataSource> catalogRemoteDataSourceProvider;

    private ta.a_2<ImageMapper> imageMapperProvider;

    private ta.a_2<DiscountMapper> discountMapperProvider;

    private ta.a_2<LabelMapper> labelMapperProvider;

    private ta.a_2<CatalogProductMapper> catalogProductMapperProvider;

    private ta.a_2<CatalogRepositoryImpl> catalogRepositoryImplProvider;

    private ta.a_2<CatalogRepository> catalogRepositoryProvider;

    private ta.a_2<DiscountCardMapper> discountCardMapperProvider;

    private ta.a_2<BonusMapper> bonusMapperProvider;

    private ta.a_2<ProfileRemoteDataSource> profileRemoteDataSourceProvider;

    private ta.a_2<UserMapper> userMapperProvider;

    private ta.a_2<ProfileRepositoryImpl> profileRepositoryImplProvider;

    private ta.a_2<ProfileRepository> profileRepositoryProvider;

    private ta.a_2<ResourceProvider> resourceProvider;

    private ta.a_2<CartRemoteDataSource> cartRemoteDataSourceProvider;

    private ta.a_2<CartItemMapper> cartItemMapperProvider;

    private ta.a_2<CartRepositoryImpl> cartRepositoryImplProvider;

    private ta.a_2<CartRepository> cartRepositoryProvider;

    private ta.a_2<SessionRemoteDataSource> sessionRemoteDataSourceProvider;

    private ta.a_2<PromotionMapper> promotionMapperProvider;

    private ta.a_2<SessionMapper> sessionMapperProvider;

    private ta.a_2<SessionRepositoryImpl> sessionRepositoryImplProvider;

    private ta.a_2<SessionRepository> sessionRepositoryProvider;

    private ta.a_2<BannerRemoteDataSource> bannerRemoteDataSourceProvider;

    private ta.a_2<BannerMapper> bannerMapperProvider;

    private ta.a_2<BannerRepositoryImpl> bannerRepositoryImplProvider;

    private ta.a_2<BannerRepository> bannerRepositoryProvider;

    private ta.a_2<DataSourceService> dataSourceServiceProvider;

    private ta.a_2<DataSourceMapper> dataSourceMapperProvider;

    private ta.a_2<DataSourceRepositoryImpl> dataSourceRepositoryImplProvider;

    private ta.a_2<DataSourceRepository> dataSourceRepositoryProvider;

    private ta.a_2<AuthMapper> authMapperProvider;

    private ta.a_2<AuthRemoteDataSource> authRemoteDataSourceProvider;

    private ta.a_2<AuthRepositoryImpl> authRepositoryImplProvider;

    private ta.a_2<AuthRepository> authRepositoryProvider;

    private ta.a_2<SettingsMapper> settingsMapperProvider;

    private ta.a_2<SettingsRemoteDataSource> settingsRemoteDataSourceProvider;

    private ta.a_2<SettingsRepositoryImpl> settingsRepositoryImplProvider;

    private ta.a_2<SettingsRepository> settingsRepositoryProvider;

    private ta.a_2<ReviewMapper> reviewMapperProvider;

    private ta.a_2<ReviewRemoteDataSource> reviewRemoteDataSourceProvider;

    private ta.a_2<ReviewRepositoryImpl> reviewRepositoryImplProvider;

    private ta.a_2<ReviewRepository> reviewRepositoryProvider;

    private ta.a_2<LocationSource> locationSourceProvider;

    private ta.a_2<LocationServiceImpl> locationServiceImplProvider;

    private ta.a_2<LocationService> locationServiceProvider;

    private final DaggerApplicationComponent selfComponent = this;

    /**
     * Private, so builder() is the only way to construct this. The AppModule goes straight to
     * initialize and is not kept in a field.
     */
    private DaggerApplicationComponent(AppModule applicationModuleParam) {

        initialize(applicationModuleParam);
    }

    /**
     * Assignment order is a rule here. Each factory receives the current value of the fields
     * handed to it, so a provider passed before its own assignment would arrive as null. Add new
     * bindings below everything they take.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule applicationModuleParam) {

        // Assigned first because colorResolver, yandexReporterProvider, errorLoggerProvider,
        // apiProvider, settingsMapperProvider and most data sources and repositories take it.
        this.appCache =
                a_2.a(AppCacheProviderFactory.create(applicationModuleParam));

        this.colorResolver =
                a_2.a(ColorResolverProviderFactory.create(applicationModuleParam, appCache));

        this.yandexReporterProvider =
                a_2.a(YandexReporterFactory.create(appCache));

        // Must come before firebaseReporterProvider, catalogRepositoryImplProvider,
        // profileRepositoryImplProvider and resourceProvider, which all take it.
        this.contextProvider =
                a_2.a(ContextProviderFactory.create(applicationModuleParam));

        this.firebaseReporterProvider =
                a_2.a(FirebaseReporterFactory.create(contextProvider));

        // The list is built from both reporters, so both must already be assigned. The broadcaster
        // below depends on this list, not on the reporters directly.
        this.reportersProvider =
                a_2.a(AnalyticsReportersFactory.create(
                        applicationModuleParam,
                        yandexReporterProvider,
                        firebaseReporterProvider));

        this.reporterBroadcasterProvider =
                a_2.a(ReporterBroadcasterFactory.create(reportersProvider));

        // Both schedulers must exist before errorLoggerProvider, the only binding here that takes
        // them.
        this.ioScheduler =
                a_2.a(IoSchedulerFactory.create(applicationModuleParam));

        this.mainScheduler =
                a_2.a(MainSchedulerFactory.create(applicationModuleParam));

        // This one price mapper provider is passed to productMapperProvider,
        // catalogProductMapperProvider and promotionMapperProvider.
        this.priceMapperProvider =
                a_2.a(PriceMapperFactory.create());

        // Feeds both orderMapperProvider and orderRemoteDataSourceProvider.
        this.productMapperProvider =
                a_2.a(ProductMapperFactory.create(priceMapperProvider));

        this.orderMapperProvider =
                a_2.a(OrderMapperFactory.create(productMapperProvider));

        this.errorLoggerProvider =
                a_2.a(ErrorLoggerFactory.create(appCache, ioScheduler, mainScheduler));

        // Needs appCache and errorLoggerProvider above it. Every remote data source below, plus
        // restaurantDataSourceProvider and dataSourceServiceProvider, takes apiProvider, so it
        // must stay ahead of all of them.
        this.apiProvider =
                a_2.a(ApiServiceProviderFactory.create(applicationModuleParam, appCache, errorLoggerProvider));

        this.orderRemoteDataSourceProvider =
                a_2.a(OrderRemoteDataSourceFactory.create(
                        productMapperProvider,
                        orderMapperProvider,
                        apiProvider,
                        appCache));

        this.orderRepositoryImplProvider =
                a_2.a(OrderRepositoryImplFactory.create(orderRemoteDataSourceProvider));

        // Every repository follows this pattern: the impl provider goes into a module factory
        // together with applicationModuleParam. The public getter reads the module result, never
        // the impl provider.
        this.orderRepositoryProvider =
                a_2.a(OrderRepositoryProviderFactory.create(applicationModuleParam, orderRepositoryImplProvider));

        this.appDatabaseProvider =
                a_2.a(AppDatabaseProviderFactory.create(applicationModuleParam));

        this.storeMapperProvider =
                a_2.a(StoreMapperFactory.create());

        // CityDaoProvider.create() is called inline and kept in no field, so no other binding
        // receives that provider.
        this.restaurantDataSourceProvider =
                a_2.a(RestaurantDataSourceFactory.create(
                        apiProvider,
                        appDatabaseProvider,
                        CityDaoProvider.create(),
                        storeMapperProvider));

        // WorkTimeMapperFactory.create() is called here and again for restaurantMapperProvider.
        // Neither result is held in a field.
        this.restaurantsMapperProvider =
                a_2.a(RestaurantsMapperFactory.create(WorkTimeMapperFactory.create()));

        this.contactsMapperProvider =
                a_2.a(ContactsMapperFactory.create());

        // Depends on contactsMapperProvider from the line above. promotionMapperProvider takes the
        // same contacts mapper later.
        this.departmentInfoMapperProvider =
                a_2.a(DepartmentInfoMapperFactory.create(this.contactsMapperProvider));

        this.restaurantMapperProvider =
                a_2.a(RestaurantMapperFactory.create(
                        this.restaurantsMapperProvider,
                        WorkTimeMapperFactory.create(),
                        this.departmentInfoMapperProvider));

        // Takes the restaurant data source and the restaurant mapper, so both must be assigned
        // above.
        this.deliveryRepositoryImplProvider =
                a_2.a(DeliveryRepositoryImplFactory.create(
                        restaurantDataSourceProvider,
                        restaurantMapperProvider,
                        appCache));

        this.deliveryRepositoryProvider =
                a_2.a(DeliveryRepositoryProviderFactory.create(applicationModuleParam, deliveryRepositoryImplProvider));

        this.catalogRemoteDataSourceProvider =
                a_2.a(CatalogRemoteDataSourceFactory.create(apiProvider));

        // Shared by catalogProductMapperProvider, catalogRepositoryImplProvider,
        // profileRepositoryImplProvider, cartRepositoryImplProvider and promotionMapperProvider.
        this.imageMapperProvider =
                a_2.a(ImageMapperFactory.create());

        // Also feeds discountCardMapperProvider in the profile section.
        this.discountMapperProvider =
                a_2.a(DiscountMapperFactory.create());

        this.labelMapperProvider =
                a_2.a(LabelMapperFactory.create());

        // Reused by promotionMapperProvider, so the session section must stay below this line.
        this.catalogProductMapperProvider =
                a_2.a(CatalogProductMapperFactory.create(
                        imageMapperProvider,
                        priceMapperProvider,
                        discountMapperProvider,
                        labelMapperProvider));

        // CategoryMapperFactory.create() is inline, like the city DAO provider. This binding also
        // needs contextProvider and appCache.
        this.catalogRepositoryImplProvider =
                a_2.a(CatalogRepositoryImplFactory.create(
                        catalogRemoteDataSourceProvider,
                        catalogProductMapperProvider,
                        imageMapperProvider,
                        CategoryMapperFactory.create(),
                        appCache,
                        contextProvider));

        // reviewRepositoryImplProvider takes this module-level provider rather than the impl, so
        // the review section must stay below this line.
        this.catalogRepositoryProvider =
                a_2.a(CatalogRepositoryProviderFactory.create(applicationModuleParam, catalogRepositoryImplProvider));

        // Passed to both profileRemoteDataSourceProvider and profileRepositoryImplProvider.
        this.discountCardMapperProvider =
                a_2.a(DiscountCardMapperFactory.create(discountMapperProvider));

        this.bonusMapperProvider =
                a_2.a(BonusMapperFactory.create());

        this.profileRemoteDataSourceProvider =
                a_2.a(ProfileRemoteDataSourceFactory.create(
                        apiProvider,
                        appCache,
                        discountCardMapperProvider,
                        bonusMapperProvider));

        this.userMapperProvider =
                a_2.a(UserMapperFactory.create());

        this.profileRepositoryImplProvider =
                a_2.a(ProfileRepositoryImplFactory.create(
                        appCache,
                        profileRemoteDataSourceProvider,
                        discountCardMapperProvider,
                        userMapperProvider,
                        imageMapperProvider,
                        contextProvider));

        this.profileRepositoryProvider =
                a_2.a(ProfileRepositoryProviderFactory.create(applicationModuleParam, profileRepositoryImplProvider));

        // Needed by cartRemoteDataSourceProvider right below.
        this.resourceProvider =
                a_2.a(ResourceProviderFactory.create(contextProvider));

        this.cartRemoteDataSourceProvider =
                a_2.a(CartRemoteDataSourceFactory.create(appCache, apiProvider, resourceProvider));

        this.cartItemMapperProvider =
                a_2.a(CartItemMapperFactory.create());

        this.cartRepositoryImplProvider =
                a_2.a(CartRepositoryImplFactory.create(
                        cartRemoteDataSourceProvider,
                        imageMapperProvider,
                        appCache,
                        cartItemMapperProvider));

        this.cartRepositoryProvider =
                a_2.a(CartRepositoryProviderFactory.create(applicationModuleParam, cartRepositoryImplProvider));

        this.sessionRemoteDataSourceProvider =
                a_2.a(SessionRemoteDataSourceFactory.create(apiProvider));

        this.promotionMapperProvider =
                a_2.a(PromotionMapperFactory.create(
                        imageMapperProvider,
                        priceMapperProvider,
                        contactsMapperProvider,
                        catalogProductMapperProvider));

        this.sessionMapperProvider =
                a_2.a(SessionMapperFactory.create());

        this.sessionRepositoryImplProvider =
                a_2.a(SessionRepositoryImplFactory.create(
                        sessionRemoteDataSourceProvider,
                        promotionMapperProvider,
                        sessionMapperProvider));

        this.sessionRepositoryProvider =
                a_2.a(SessionRepositoryProviderFactory.create(applicationModuleParam, sessionRepositoryImplProvider));

        this.bannerRemoteDataSourceProvider =
                a_2.a(BannerRemoteDataSourceFactory.create(apiProvider));

        this.bannerMapperProvider =
                a_2.a(BannerMapperFactory.create());

        // unscoped: a new instance on every request
        this.bannerRepositoryImplProvider =
                BannerRepositoryImplFactory.create(bannerRemoteDataSourceProvider, bannerMapperProvider, appCache);

        // Here the module factory gets the bare BannerRepositoryImplFactory result, not one passed
        // through a_2.a.
        this.bannerRepositoryProvider =
                a_2.a(BannerRepositoryProviderFactory.create(applicationModuleParam, bannerRepositoryImplProvider));

        this.dataSourceServiceProvider =
                a_2.a(DataSourceServiceFactory.create(apiProvider));

        this.dataSourceMapperProvider =
                a_2.a(DataSourceMapperFactory.create());

        this.dataSourceRepositoryImplProvider =
                a_2.a(DataSourceRepositoryImplFactory.create(
                        dataSourceServiceProvider,
                        dataSourceMapperProvider,
                        appCache));

        this.dataSourceRepositoryProvider =
                a_2.a(DataSourceRepositoryProviderFactory.create(applicationModuleParam, dataSourceRepositoryImplProvider));

        // One auth mapper provider is shared by the remote data source and the repository impl.
        this.authMapperProvider =
                a_2.a(AuthMapperFactory.create());

        this.authRemoteDataSourceProvider =
                a_2.a(AuthRemoteDataSourceFactory.create(apiProvider, authMapperProvider, appCache));

        // unscoped: a new instance on every request
        this.authRepositoryImplProvider =
                AuthRepositoryImplFactory.create(authRemoteDataSourceProvider, authMapperProvider);

        // As with banners, the impl handed in is the unwrapped factory from the line above.
        this.authRepositoryProvider =
                a_2.a(AuthRepositoryProviderFactory.create(applicationModuleParam, authRepositoryImplProvider));

        this.settingsMapperProvider =
                a_2.a(SettingsMapperFactory.create(appCache));

        this.settingsRemoteDataSourceProvider =
                a_2.a(SettingsRemoteDataSourceFactory.create(apiProvider, settingsMapperProvider));

        this.settingsRepositoryImplProvider =
                a_2.a(SettingsRepositoryImplFactory.create(appCache, settingsRemoteDataSourceProvider));

        this.settingsRepositoryProvider =
                a_2.a(SettingsRepositoryProviderFactory.create(applicationModuleParam, settingsRepositoryImplProvider));

        this.reviewMapperProvider =
                a_2.a(ReviewMapperFactory.create());

        this.reviewRemoteDataSourceProvider =
                a_2.a(ReviewRemoteDataSourceFactory.create(apiProvider, reviewMapperProvider));

        // Takes catalogRepositoryProvider, so the whole catalog section must be assigned first.
        this.reviewRepositoryImplProvider =
                a_2.a(ReviewRepositoryImplFactory.create(
                        reviewRemoteDataSourceProvider,
                        catalogRepositoryProvider,
                        appCache));

        this.reviewRepositoryProvider =
                a_2.a(ReviewRepositoryProviderFactory.create(applicationModuleParam, reviewRepositoryImplProvider));

        this.locationSourceProvider =
                a_2.a(LocationSourceFactory.create());

        // unscoped: a new instance on every request
        this.locationServiceImplProvider =
                LocationServiceImplFactory.create(locationSourceProvider);

        // The module factory receives the unwrapped LocationServiceImplFactory result.
        this.locationServiceProvider =
                a_2.a(LocationServiceProviderFactory.create(applicationModuleParam, locationServiceImplProvider));

    }

    @Override
    public AppCache getAppCache() {
        return appCache.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    /**
     * Reads the module-level auth provider. The impl factory behind it is not passed through
     * a_2.a.
     */
    @Override
    public AuthRepository getAuthRepository() {
        return authRepositoryProvider.get();
    }

    @Override
    public CartRepository getCartRepository() {
        return cartRepositoryProvider.get();
    }

    /**
     * Returns the ColorResolver from colorResolver, the same source injectApplication uses.
     */
    @Override
    public ColorResolver getFavoritesRepository() {
        return colorResolver.get();
    }

    @Override
    public LocationService getLocationService() {
        return locationServiceProvider.get();
    }

    @Override
    public OrderRepository getOrderRepository() {
        return orderRepositoryProvider.get();
    }

    /**
     * Returns the ReporterBroadcaster built over the reporters list.
     */
    @Override
    public ReporterBroadcaster getProductRepository() {
        return reporterBroadcasterProvider.get();
    }

    @Override
    public ProfileRepository getProfileRepository() {
        return profileRepositoryProvider.get();
    }

    /**
     * Hands out ioScheduler. getUiScheduler below hands out mainScheduler.
     */
    @Override
    public Scheduler getBackgroundScheduler() {
        return ioScheduler.get();
    }

    @Override
    public SessionRepository getSessionRepository() {
        return sessionRepositoryProvider.get();
    }

    /**
     * Returns the ApiService from apiProvider, the one every data source here was built with.
     */
    @Override
    public ApiService getFormatter() {
        return apiProvider.get();
    }

    @Override
    public CatalogRepository getCatalogRepository() {
        return catalogRepositoryProvider.get();
    }

    @Override
    public void inject(ObterelApplication app) {
        injectApplication(app);
    }

    @Override
    public DeliveryRepository getDeliveryRepository() {
        return deliveryRepositoryProvider.get();
    }

    @Override
    public BannerRepository getBannerRepository() {
        return bannerRepositoryProvider.get();
    }

    @Override
    public Scheduler getUiScheduler() {
        return mainScheduler.get();
    }

    @Override
    public DataSourceRepository getDataSourceRepository() {
        return dataSourceRepositoryProvider.get();
    }

    /**
     * Sets only the app cache and the color resolver on the application.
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

        public Builder applicationModule(AppModule applicationModule) {
            this.applicationModule = b_2.b(applicationModule);
            return this;
        }

        /**
         * applicationModule is required and has no default, unlike NavigationModule in the
         * activity builder. It goes through b_2.a before the component is constructed.
         */
        public AppComponent build() {
            b_2.a(applicationModule, AppModule.class);
            return new DaggerApplicationComponent(applicationModule);
        }
    }
}
