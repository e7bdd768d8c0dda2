/*
 * Creates LocationRepository objects. Each get() resolves a RepositoryFactory, a RestaurantMapper
 * and an AppCache from the stored providers and passes them to newInstance, which constructs a new
 * LocationRepository. The providers are queried only in get(), never in the constructor or in
 * create().
 */
package app.repository;

import app.mapper.RestaurantMapper;
import app.repository2.RepositoryFactory;
import ru.obterel.android.data.cache.AppCache;
import javax.inject.Provider;
public final class CacheBackedRepositoryFactory implements Provider<LocationRepository> {
  private final Provider<RepositoryFactory> factoryProvider;

  private final Provider<RestaurantMapper> mapperProvider;

  private final Provider<AppCache> cacheProvider;

  public CacheBackedRepositoryFactory(Provider<RepositoryFactory> factoryProvider,
      Provider<RestaurantMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LocationRepository get() {
    // The providers are asked in argument order: RepositoryFactory, then RestaurantMapper, then
    // AppCache.
    return newInstance(factoryProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static CacheBackedRepositoryFactory create(Provider<RepositoryFactory> factoryProvider,
      Provider<RestaurantMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    return new CacheBackedRepositoryFactory(factoryProvider, mapperProvider, cacheProvider);
  }

  /**
   * Separate static constructor call, so the repository can be built from plain values without
   * wiring providers.
   */
  public static LocationRepository newInstance(RepositoryFactory factory, RestaurantMapper mapper,
      AppCache cache) {
    return new LocationRepository(factory, mapper, cache);
  }
}
