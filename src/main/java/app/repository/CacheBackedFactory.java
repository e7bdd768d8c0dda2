package app.repository;

import app.di2.RepositoryProvider;
import ru.obterel.android.data.cache.AppCache;
import ta.a_2;

/**
 * Supplies LocalCacheRepository. Every get() builds a new instance, and nothing is cached here.
 */
public final class CacheBackedFactory implements a_2<LocalCacheRepository> {
  private final a_2<AppCache> cacheProvider;

  private final a_2<RepositoryProvider> factoryProvider;

  public CacheBackedFactory(a_2<AppCache> cacheProvider,
      a_2<RepositoryProvider> factoryProvider) {
    this.cacheProvider = cacheProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LocalCacheRepository get() {
    // The cache is asked first, then the factory, once per call each.
    return newInstance(cacheProvider.get(), factoryProvider.get());
  }

  public static CacheBackedFactory create(a_2<AppCache> cacheProvider,
      a_2<RepositoryProvider> factoryProvider) {
    return new CacheBackedFactory(cacheProvider, factoryProvider);
  }

  public static LocalCacheRepository newInstance(AppCache cache, RepositoryProvider factory) {
    return new LocalCacheRepository(cache, factory);
  }
}
