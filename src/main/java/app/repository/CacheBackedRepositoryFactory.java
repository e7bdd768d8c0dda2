package app.repository;

import app.mapper.RestaurantMapper;
import app.repository2.RepositoryFactory;
import ru.obterel.android.data.cache.AppCache;
import ta.a_2;

/**
 * Supplies LocationRepository. Every get() call constructs a new instance, and nothing is cached
 * here.
 */
public final class CacheBackedRepositoryFactory implements a_2<LocationRepository> {
  private final a_2<RepositoryFactory> factoryProvider;

  private final a_2<RestaurantMapper> mapperProvider;

  private final a_2<AppCache> cacheProvider;

  public CacheBackedRepositoryFactory(a_2<RepositoryFactory> factoryProvider,
      a_2<RestaurantMapper> mapperProvider, a_2<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LocationRepository get() {
    // Each provider is asked once per call, in argument order.
    return newInstance(factoryProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static CacheBackedRepositoryFactory create(a_2<RepositoryFactory> factoryProvider,
      a_2<RestaurantMapper> mapperProvider, a_2<AppCache> cacheProvider) {
    return new CacheBackedRepositoryFactory(factoryProvider, mapperProvider, cacheProvider);
  }

  /**
   * Builds from already-resolved dependencies. The order must match the LocationRepository
   * constructor.
   */
  public static LocationRepository newInstance(RepositoryFactory factory, RestaurantMapper mapper,
      AppCache cache) {
    return new LocationRepository(factory, mapper, cache);
  }
}
