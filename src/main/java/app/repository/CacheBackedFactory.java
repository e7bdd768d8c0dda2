/*
 * Produces a new LocalCacheRepository on each get(). It uses the AppCache and RepositoryProvider
 * that its two providers return at that moment and builds through the static newInstance; create()
 * just calls the constructor.
 */
package app.repository;

import app.di2.RepositoryProvider;
import ru.obterel.android.data.cache.AppCache;
import javax.inject.Provider;
public final class CacheBackedFactory implements Provider<LocalCacheRepository> {
  private final Provider<AppCache> cacheProvider;

  private final Provider<RepositoryProvider> factoryProvider;

  public CacheBackedFactory(Provider<AppCache> cacheProvider,
      Provider<RepositoryProvider> factoryProvider) {
    this.cacheProvider = cacheProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LocalCacheRepository get() {
    return newInstance(cacheProvider.get(), factoryProvider.get());
  }

  public static CacheBackedFactory create(Provider<AppCache> cacheProvider,
      Provider<RepositoryProvider> factoryProvider) {
    return new CacheBackedFactory(cacheProvider, factoryProvider);
  }

  /**
   * The argument order matches the LocalCacheRepository constructor: cache first, then the
   * RepositoryProvider.
   */
  public static LocalCacheRepository newInstance(AppCache cache, RepositoryProvider factory) {
    return new LocalCacheRepository(cache, factory);
  }
}
