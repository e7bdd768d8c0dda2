package app.repository;

import app.mapper.PaymentMapper;
import ru.obterel.android.data.cache.AppCache;
import settings.SettingsRepositoryProvider;
import ta.a_2;

/**
 * Supplies SettingsRepository. Every get() builds a new instance, and nothing is cached here.
 */
public final class MapperCacheFactory implements a_2<SettingsRepository> {
  private final a_2<SettingsRepositoryProvider> factoryProvider;

  private final a_2<PaymentMapper> mapperProvider;

  private final a_2<AppCache> cacheProvider;

  public MapperCacheFactory(a_2<SettingsRepositoryProvider> factoryProvider,
      a_2<PaymentMapper> mapperProvider, a_2<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SettingsRepository get() {
    // Each provider is asked once per call, in argument order.
    return newInstance(factoryProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static MapperCacheFactory create(a_2<SettingsRepositoryProvider> factoryProvider,
      a_2<PaymentMapper> mapperProvider, a_2<AppCache> cacheProvider) {
    return new MapperCacheFactory(factoryProvider, mapperProvider, cacheProvider);
  }

  /**
   * Builds from already-resolved dependencies, in constructor order.
   */
  public static SettingsRepository newInstance(SettingsRepositoryProvider factory,
      PaymentMapper mapper, AppCache cache) {
    return new SettingsRepository(factory, mapper, cache);
  }
}
