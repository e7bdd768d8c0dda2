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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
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
    private javax.inject.Provider<AppCache> appCache;

    private javax.inject.Provider<ColorResolver> colorResolver;

    private javax.inject.Provider<YandexReporter> yandexReporterProvider;

    private javax.inject.Provider<Context> contextProvider;

    private javax.inject.Provider<FirebaseReporter> firebaseReporterProvider;

    private javax.inject.Provider<List<AnalyticsReporter>> reportersProvider;

    private javax.inject.Provider<ReporterBroadcaster> reporterBroadcasterProvider;

    private javax.inject.Provider<Scheduler> ioScheduler;

    private javax.inject.Provider<Scheduler> mainScheduler;

    private javax.inject.Provider<PriceMapper> priceMapperProvider;

    private javax.inject.Provider<ProductMapper> productMapperProvider;

    private javax.inject.Provider<OrderMapper> orderMapperProvider;

    private javax.inject.Provider<ErrorLogger> errorLoggerProvider;

    private javax.inject.Provider<ApiService> apiProvider;

    private javax.inject.Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider;

    private javax.inject.Provider<OrderRepositoryImpl> orderRepositoryImplProvider;

    private javax.inject.Provider<OrderRepository> orderRepositoryProvider;

    private javax.inject.Provider<AppDatabase> appDatabaseProvider;

    private javax.inject.Provider<StoreMapper> storeMapperProvider;

    private javax.inject.Provider<RestaurantDataSource> restaurantDataSourceProvider;

    private javax.inject.Provider<RestaurantsMapper> restaurantsMapperProvider;

    private javax.inject.Provider<ContactsMapper> contactsMapperProvider;

    private javax.inject.Provider<DepartmentInfoMapper> departmentInfoMapperProvider;

    private javax.inject.Provider<RestaurantMapper> restaurantMapperProvider;

    private javax.inject.Provider<DeliveryRepositoryImpl> deliveryRepositoryImplProvider;

    private javax.inject.Provider<DeliveryRepository> deliveryRepositoryProvider;

    private javax.inject.Provider<CatalogRemoteDataSource> catalogRemoteDataSourceProvider;

    private javax.inject.Provider<ImageMapper> imageMapperProvider;

    private javax.inject.Provider<DiscountMapper> discountMapperProvider;

    private javax.inject.Provider<LabelMapper> labelMapperProvider;

    private javax.inject.Provider<CatalogProductMapper> catalogProductMapperProvider;

    private javax.inject.Provider<CatalogRepositoryImpl> catalogRepositoryImplProvider;

    private javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

    private javax.inject.Provider<DiscountCardMapper> discountCardMapperProvider;

    private javax.inject.Provider<BonusMapper> bonusMapperProvider;

    private javax.inject.Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider;

    private javax.inject.Provider<UserMapper> userMapperProvider;

    private javax.inject.Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

    private javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

    private javax.inject.Provider<ResourceProvider> resourceProvider;

    private javax.inject.Provider<CartRemoteDataSource> cartRemoteDataSourceProvider;

    private javax.inject.Provider<CartItemMapper> cartItemMapperProvider;

    private javax.inject.Provider<CartRepositoryImpl> cartRepositoryImplProvider;

    private javax.inject.Provider<CartRepository> cartRepositoryProvider;

    private javax.inject.Provider<SessionRemoteDataSource> sessionRemoteDataSourceProvider;

    private javax.inject.Provider<PromotionMapper> promotionMapperProvider;

    private javax.inject.Provider<SessionMapper> sessionMapperProvider;

    private javax.inject.Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

    private javax.inject.Provider<SessionRepository> sessionRepositoryProvider;

    private javax.inject.Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider;

    private javax.inject.Provider<BannerMapper> bannerMapperProvider;

    private javax.inject.Provider<BannerRepositoryImpl> bannerRepositoryImplProvider;

    private javax.inject.Provider<BannerRepository> bannerRepositoryProvider;

    private javax.inject.Provider<DataSourceService> dataSourceServiceProvider;

    private javax.inject.Provider<DataSourceMapper> dataSourceMapperProvider;

    private javax.inject.Provider<DataSourceRepositoryImpl> dataSourceRepositoryImplProvider;

    private javax.inject.Provider<DataSourceRepository> dataSourceRepositoryProvider;

    private javax.inject.Provider<AuthMapper> authMapperProvider;

    private javax.inject.Provider<AuthRemoteDataSource> authRemoteDataSourceProvider;

    private javax.inject.Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private javax.inject.Provider<AuthRepository> authRepositoryProvider;

    private javax.inject.Provider<SettingsMapper> settingsMapperProvider;

    private javax.inject.Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider;

    private javax.inject.Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

    private javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

    private javax.inject.Provider<ReviewMapper> reviewMapperProvider;

    private javax.inject.Provider<ReviewRemoteDataSource> reviewRemoteDataSourceProvider;

    private javax.inject.Provider<ReviewRepositoryImpl> reviewRepositoryImplProvider;

    private javax.inject.Provider<ReviewRepository> reviewRepositoryProvider;

    private javax.inject.Provider<LocationSource> locationSourceProvider;

    private javax.inject.Provider<LocationServiceImpl> locationServiceImplProvider;

    private javax.inject.Provider<LocationService> locationServiceProvider;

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
                DoubleCheck.provider(AppCacheProviderFactory.create(applicationModuleParam));

        this.colorResolver =
                DoubleCheck.provider(ColorResolverProviderFactory.create(applicationModuleParam, appCache));

        this.yandexReporterProvider =
                DoubleCheck.provider(YandexReporterFactory.create(appCache));

        // Must come before firebaseReporterProvider, catalogRepositoryImplProvider,
        // profileRepositoryImplProvider and resourceProvider, which all take it.
        this.contextProvider =
                DoubleCheck.provider(ContextProviderFactory.create(applicationModuleParam));

        this.firebaseReporterProvider =
                DoubleCheck.provider(FirebaseReporterFactory.create(contextProvider));

        // The list is built from both reporters, so both must already be assigned. The broadcaster
        // below depends on this list, not on the reporters directly.
        this.reportersProvider =
                DoubleCheck.provider(AnalyticsReportersFactory.create(
                        applicationModuleParam,
                        yandexReporterProvider,
                        firebaseReporterProvider));

        this.reporterBroadcasterProvider =
                DoubleCheck.provider(ReporterBroadcasterFactory.create(reportersProvider));

        // Both schedulers must exist before errorLoggerProvider, the only binding here that takes
        // them.
        this.ioScheduler =
                DoubleCheck.provider(IoSchedulerFactory.create(applicationModuleParam));

        this.mainScheduler =
                DoubleCheck.provider(MainSchedulerFactory.create(applicationModuleParam));

        // This one price mapper provider is passed to productMapperProvider,
        // catalogProductMapperProvider and promotionMapperProvider.
        this.priceMapperProvider =
                DoubleCheck.provider(PriceMapperFactory.create());

        // Feeds both orderMapperProvider and orderRemoteDataSourceProvider.
        this.productMapperProvider =
                DoubleCheck.provider(ProductMapperFactory.create(priceMapperProvider));

        this.orderMapperProvider =
                DoubleCheck.provider(OrderMapperFactory.create(productMapperProvider));

        this.errorLoggerProvider =
                DoubleCheck.provider(ErrorLoggerFactory.create(appCache, ioScheduler, mainScheduler));

        // Needs appCache and errorLoggerProvider above it. Every remote data source below, plus
        // restaurantDataSourceProvider and dataSourceServiceProvider, takes apiProvider, so it
        // must stay ahead of all of them.
        this.apiProvider =
                DoubleCheck.provider(ApiServiceProviderFactory.create(applicationModuleParam, appCache, errorLoggerProvider));

        this.orderRemoteDataSourceProvider =
                DoubleCheck.provider(OrderRemoteDataSourceFactory.create(
                        productMapperProvider,
                        orderMapperProvider,
                        apiProvider,
                        appCache));

        this.orderRepositoryImplProvider =
                DoubleCheck.provider(OrderRepositoryImplFactory.create(orderRemoteDataSourceProvider));

        // Every repository follows this pattern: the impl provider goes into a module factory
        // together with applicationModuleParam. The public getter reads the module result, never
        // the impl provider.
        this.orderRepositoryProvider =
                DoubleCheck.provider(OrderRepositoryProviderFactory.create(applicationModuleParam, orderRepositoryImplProvider));

        this.appDatabaseProvider =
                DoubleCheck.provider(AppDatabaseProviderFactory.create(applicationModuleParam));

        this.storeMapperProvider =
                DoubleCheck.provider(StoreMapperFactory.create());

        // CityDaoProvider.create() is called inline and kept in no field, so no other binding
        // receives that provider.
        this.restaurantDataSourceProvider =
                DoubleCheck.provider(RestaurantDataSourceFactory.create(
                        apiProvider,
                        appDatabaseProvider,
                        CityDaoProvider.create(),
                        storeMapperProvider));

        // WorkTimeMapperFactory.create() is called here and again for restaurantMapperProvider.
        // Neither result is held in a field.
        this.restaurantsMapperProvider =
                DoubleCheck.provider(RestaurantsMapperFactory.create(WorkTimeMapperFactory.create()));

        this.contactsMapperProvider =
                DoubleCheck.provider(ContactsMapperFactory.create());

        // Depends on contactsMapperProvider from the line above. promotionMapperProvider takes the
        // same contacts mapper later.
        this.departmentInfoMapperProvider =
                DoubleCheck.provider(DepartmentInfoMapperFactory.create(this.contactsMapperProvider));

        this.restaurantMapperProvider =
                DoubleCheck.provider(RestaurantMapperFactory.create(
                        this.restaurantsMapperProvider,
                        WorkTimeMapperFactory.create(),
                        this.departmentInfoMapperProvider));

        // Takes the restaurant data source and the restaurant mapper, so both must be assigned
        // above.
        this.deliveryRepositoryImplProvider =
                DoubleCheck.provider(DeliveryRepositoryImplFactory.create(
                        restaurantDataSourceProvider,
                        restaurantMapperProvider,
                        appCache));

        this.deliveryRepositoryProvider =
                DoubleCheck.provider(DeliveryRepositoryProviderFactory.create(applicationModuleParam, deliveryRepositoryImplProvider));

        this.catalogRemoteDataSourceProvider =
                DoubleCheck.provider(CatalogRemoteDataSourceFactory.create(apiProvider));

        // Shared by catalogProductMapperProvider, catalogRepositoryImplProvider,
        // profileRepositoryImplProvider, cartRepositoryImplProvider and promotionMapperProvider.
        this.imageMapperProvider =
                DoubleCheck.provider(ImageMapperFactory.create());

        // Also feeds discountCardMapperProvider in the profile section.
        this.discountMapperProvider =
                DoubleCheck.provider(DiscountMapperFactory.create());

        this.labelMapperProvider =
                DoubleCheck.provider(LabelMapperFactory.create());

        // Reused by promotionMapperProvider, so the session section must stay below this line.
        this.catalogProductMapperProvider =
                DoubleCheck.provider(CatalogProductMapperFactory.create(
                        imageMapperProvider,
                        priceMapperProvider,
                        discountMapperProvider,
                        labelMapperProvider));

        // CategoryMapperFactory.create() is inline, like the city DAO provider. This binding also
        // needs contextProvider and appCache.
        this.catalogRepositoryImplProvider =
                DoubleCheck.provider(CatalogRepositoryImplFactory.create(
                        catalogRemoteDataSourceProvider,
                        catalogProductMapperProvider,
                        imageMapperProvider,
                        CategoryMapperFactory.create(),
                        appCache,
                        contextProvider));

        // reviewRepositoryImplProvider takes this module-level provider rather than the impl, so
        // the review section must stay below this line.
        this.catalogRepositoryProvider =
                DoubleCheck.provider(CatalogRepositoryProviderFactory.create(applicationModuleParam, catalogRepositoryImplProvider));

        // Passed to both profileRemoteDataSourceProvider and profileRepositoryImplProvider.
        this.discountCardMapperProvider =
                DoubleCheck.provider(DiscountCardMapperFactory.create(discountMapperProvider));

        this.bonusMapperProvider =
                DoubleCheck.provider(BonusMapperFactory.create());

        this.profileRemoteDataSourceProvider =
                DoubleCheck.provider(ProfileRemoteDataSourceFactory.create(
                        apiProvider,
                        appCache,
                        discountCardMapperProvider,
                        bonusMapperProvider));

        this.userMapperProvider =
                DoubleCheck.provider(UserMapperFactory.create());

        this.profileRepositoryImplProvider =
                DoubleCheck.provider(ProfileRepositoryImplFactory.create(
                        appCache,
                        profileRemoteDataSourceProvider,
                        discountCardMapperProvider,
                        userMapperProvider,
                        imageMapperProvider,
                        contextProvider));

        this.profileRepositoryProvider =
                DoubleCheck.provider(ProfileRepositoryProviderFactory.create(applicationModuleParam, profileRepositoryImplProvider));

        // Needed by cartRemoteDataSourceProvider right below.
        this.resourceProvider =
                DoubleCheck.provider(ResourceProviderFactory.create(contextProvider));

        this.cartRemoteDataSourceProvider =
                DoubleCheck.provider(CartRemoteDataSourceFactory.create(appCache, apiProvider, resourceProvider));

        this.cartItemMapperProvider =
                DoubleCheck.provider(CartItemMapperFactory.create());

        this.cartRepositoryImplProvider =
                DoubleCheck.provider(CartRepositoryImplFactory.create(
                        cartRemoteDataSourceProvider,
                        imageMapperProvider,
                        appCache,
                        cartItemMapperProvider));

        this.cartRepositoryProvider =
                DoubleCheck.provider(CartRepositoryProviderFactory.create(applicationModuleParam, cartRepositoryImplProvider));

        this.sessionRemoteDataSourceProvider =
                DoubleCheck.provider(SessionRemoteDataSourceFactory.create(apiProvider));

        this.promotionMapperProvider =
                DoubleCheck.provider(PromotionMapperFactory.create(
                        imageMapperProvider,
                        priceMapperProvider,
                        contactsMapperProvider,
                        catalogProductMapperProvider));

        this.sessionMapperProvider =
                DoubleCheck.provider(SessionMapperFactory.create());

        this.sessionRepositoryImplProvider =
                DoubleCheck.provider(SessionRepositoryImplFactory.create(
                        sessionRemoteDataSourceProvider,
                        promotionMapperProvider,
                        sessionMapperProvider));

        this.sessionRepositoryProvider =
                DoubleCheck.provider(SessionRepositoryProviderFactory.create(applicationModuleParam, sessionRepositoryImplProvider));

        this.bannerRemoteDataSourceProvider =
                DoubleCheck.provider(BannerRemoteDataSourceFactory.create(apiProvider));

        this.bannerMapperProvider =
                DoubleCheck.provider(BannerMapperFactory.create());

        // unscoped: a new instance on every request
        this.bannerRepositoryImplProvider =
                BannerRepositoryImplFactory.create(bannerRemoteDataSourceProvider, bannerMapperProvider, appCache);

        // Here the module factory gets the bare BannerRepositoryImplFactory result, not one passed
        // through DoubleCheck.a.
        this.bannerRepositoryProvider =
                DoubleCheck.provider(BannerRepositoryProviderFactory.create(applicationModuleParam, bannerRepositoryImplProvider));

        this.dataSourceServiceProvider =
                DoubleCheck.provider(DataSourceServiceFactory.create(apiProvider));

        this.dataSourceMapperProvider =
                DoubleCheck.provider(DataSourceMapperFactory.create());

        this.dataSourceRepositoryImplProvider =
                DoubleCheck.provider(DataSourceRepositoryImplFactory.create(
                        dataSourceServiceProvider,
                        dataSourceMapperProvider,
                        appCache));

        this.dataSourceRepositoryProvider =
                DoubleCheck.provider(DataSourceRepositoryProviderFactory.create(applicationModuleParam, dataSourceRepositoryImplProvider));

        // One auth mapper provider is shared by the remote data source and the repository impl.
        this.authMapperProvider =
                DoubleCheck.provider(AuthMapperFactory.create());

        this.authRemoteDataSourceProvider =
                DoubleCheck.provider(AuthRemoteDataSourceFactory.create(apiProvider, authMapperProvider, appCache));

        // unscoped: a new instance on every request
        this.authRepositoryImplProvider =
                AuthRepositoryImplFactory.create(authRemoteDataSourceProvider, authMapperProvider);

        // As with banners, the impl handed in is the unwrapped factory from the line above.
        this.authRepositoryProvider =
                DoubleCheck.provider(AuthRepositoryProviderFactory.create(applicationModuleParam, authRepositoryImplProvider));

        this.settingsMapperProvider =
                DoubleCheck.provider(SettingsMapperFactory.create(appCache));

        this.settingsRemoteDataSourceProvider =
                DoubleCheck.provider(SettingsRemoteDataSourceFactory.create(apiProvider, settingsMapperProvider));

        this.settingsRepositoryImplProvider =
                DoubleCheck.provider(SettingsRepositoryImplFactory.create(appCache, settingsRemoteDataSourceProvider));

        this.settingsRepositoryProvider =
                DoubleCheck.provider(SettingsRepositoryProviderFactory.create(applicationModuleParam, settingsRepositoryImplProvider));

        this.reviewMapperProvider =
                DoubleCheck.provider(ReviewMapperFactory.create());

        this.reviewRemoteDataSourceProvider =
                DoubleCheck.provider(ReviewRemoteDataSourceFactory.create(apiProvider, reviewMapperProvider));

        // Takes catalogRepositoryProvider, so the whole catalog section must be assigned first.
        this.reviewRepositoryImplProvider =
                DoubleCheck.provider(ReviewRepositoryImplFactory.create(
                        reviewRemoteDataSourceProvider,
                        catalogRepositoryProvider,
                        appCache));

        this.reviewRepositoryProvider =
                DoubleCheck.provider(ReviewRepositoryProviderFactory.create(applicationModuleParam, reviewRepositoryImplProvider));

        this.locationSourceProvider =
                DoubleCheck.provider(LocationSourceFactory.create());

        // unscoped: a new instance on every request
        this.locationServiceImplProvider =
                LocationServiceImplFactory.create(locationSourceProvider);

        // The module factory receives the unwrapped LocationServiceImplFactory result.
        this.locationServiceProvider =
                DoubleCheck.provider(LocationServiceProviderFactory.create(applicationModuleParam, locationServiceImplProvider));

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
     * DoubleCheck.a.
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
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * applicationModule is required and has no default, unlike NavigationModule in the
         * activity builder. It goes through Preconditions.a before the component is constructed.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, AppModule.class);
            return new DaggerApplicationComponent(applicationModule);
        }
    }
}
