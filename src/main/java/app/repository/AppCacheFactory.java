package app.repository;

import app.address2.AddressServiceProvider;
import app.mapper.GeoMapper;
import app.mapper.RouteMapper;
import ru.obterel.android.data.cache.AppCache;
import ta.a_2;

/**
 * Supplies AddressRepositoryImpl. Every get() builds a new instance, and nothing is cached here.
 */
public final class AppCacheFactory implements a_2<AddressRepositoryImpl> {
  private final a_2<AddressServiceProvider> factoryProvider;

  private final a_2<GeoMapper> mapperProvider;

  private final a_2<AppCache> appCacheProvider;

  private final a_2<RouteMapper> routeMapperProvider;

  /**
   * The providers are only stored; none is asked for a value until get().
   */
  public AppCacheFactory(a_2<AddressServiceProvider> factoryProvider,
      a_2<GeoMapper> mapperProvider, a_2<AppCache> appCacheProvider,
      a_2<RouteMapper> routeMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.appCacheProvider = appCacheProvider;
    this.routeMapperProvider = routeMapperProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // Each provider is asked once per call. Here the app cache comes third and the route mapper
    // last.
    return newInstance(factoryProvider.get(), mapperProvider.get(), appCacheProvider.get(), routeMapperProvider.get());
  }

  public static AppCacheFactory create(a_2<AddressServiceProvider> factoryProvider,
      a_2<GeoMapper> mapperProvider, a_2<AppCache> appCacheProvider,
      a_2<RouteMapper> routeMapperProvider) {
    return new AppCacheFactory(factoryProvider, mapperProvider, appCacheProvider, routeMapperProvider);
  }

  /**
   * Builds from already-resolved dependencies, in the same order the AddressRepositoryImpl
   * constructor takes.
   */
  public static AddressRepositoryImpl newInstance(AddressServiceProvider factory, GeoMapper mapper,
      AppCache appCache, RouteMapper routeMapper) {
    return new AddressRepositoryImpl(factory, mapper, appCache, routeMapper);
  }
}
