/*
 * Produces SettingsRepository instances. get() resolves a SettingsRepositoryProvider, a
 * PaymentMapper and an AppCache from its providers and calls newInstance, which constructs a new
 * SettingsRepository each time. create() is the static form of the constructor and, like it, calls
 * none of the providers.
 */
package app.repository;

import app.mapper.PaymentMapper;
import ru.obterel.android.data.cache.AppCache;
import settings.SettingsRepositoryProvider;
import javax.inject.Provider;
public final class MapperCacheFactory implements Provider<SettingsRepository> {
  private final Provider<SettingsRepositoryProvider> factoryProvider;

  private final Provider<PaymentMapper> mapperProvider;

  private final Provider<AppCache> cacheProvider;

  public MapperCacheFactory(Provider<SettingsRepositoryProvider> factoryProvider,
      Provider<PaymentMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SettingsRepository get() {
    return newInstance(factoryProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static MapperCacheFactory create(Provider<SettingsRepositoryProvider> factoryProvider,
      Provider<PaymentMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    return new MapperCacheFactory(factoryProvider, mapperProvider, cacheProvider);
  }

  public static SettingsRepository newInstance(SettingsRepositoryProvider factory,
      PaymentMapper mapper, AppCache cache) {
    // The SettingsRepositoryProvider goes in first, then the PaymentMapper, then the cache.
    return new SettingsRepository(factory, mapper, cache);
  }
}
