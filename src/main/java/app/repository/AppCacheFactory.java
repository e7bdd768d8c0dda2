/*
 * Supplies AddressRepositoryImpl instances. The constructor stores four providers, and get() takes
 * one value from each and passes them in constructor order to newInstance, which creates a new
 * AddressRepositoryImpl every time. create() is a static form of the constructor.
 */
package app.repository;

import app.address2.AddressServiceProvider;
import app.mapper.GeoMapper;
import app.mapper.RouteMapper;
import ru.obterel.android.data.cache.AppCache;
import javax.inject.Provider;
public final class AppCacheFactory implements Provider<AddressRepositoryImpl> {
  private final Provider<AddressServiceProvider> factoryProvider;

  private final Provider<GeoMapper> mapperProvider;

  private final Provider<AppCache> appCacheProvider;

  private final Provider<RouteMapper> routeMapperProvider;

  public AppCacheFactory(Provider<AddressServiceProvider> factoryProvider,
      Provider<GeoMapper> mapperProvider, Provider<AppCache> appCacheProvider,
      Provider<RouteMapper> routeMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.appCacheProvider = appCacheProvider;
    this.routeMapperProvider = routeMapperProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // The AddressServiceProvider, GeoMapper, AppCache and RouteMapper are fetched again on each
    // call; whether they are shared objects depends on the providers supplied.
    return newInstance(factoryProvider.get(), mapperProvider.get(), appCacheProvider.get(), routeMapperProvider.get());
  }

  public static AppCacheFactory create(Provider<AddressServiceProvider> factoryProvider,
      Provider<GeoMapper> mapperProvider, Provider<AppCache> appCacheProvider,
      Provider<RouteMapper> routeMapperProvider) {
    return new AppCacheFactory(factoryProvider, mapperProvider, appCacheProvider, routeMapperProvider);
  }

  /**
   * Usable without providers when all four dependencies are already in hand; get() delegates here.
   */
  public static AddressRepositoryImpl newInstance(AddressServiceProvider factory, GeoMapper mapper,
      AppCache appCache, RouteMapper routeMapper) {
    return new AddressRepositoryImpl(factory, mapper, appCache, routeMapper);
  }
}
