/*
 * Supplies BannerRepositoryImpl instances, one new object per get(). Each is built from the
 * PromoModule, the app.mapper OfferMapper and the AppCache that the stored providers return on
 * that call. newInstance holds the only constructor call, and create() mirrors the constructor.
 */
package app.repository;

import app.mapper.OfferMapper;
import promo.PromoModule;
import ru.obterel.android.data.cache.AppCache;
import javax.inject.Provider;
public final class DetailsRepositoryFactory implements Provider<BannerRepositoryImpl> {
  private final Provider<PromoModule> factoryProvider;

  private final Provider<OfferMapper> mapperProvider;

  private final Provider<AppCache> cacheProvider;

  public DetailsRepositoryFactory(Provider<PromoModule> factoryProvider,
      Provider<OfferMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
    return newInstance(factoryProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static DetailsRepositoryFactory create(Provider<PromoModule> factoryProvider,
      Provider<OfferMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    return new DetailsRepositoryFactory(factoryProvider, mapperProvider, cacheProvider);
  }

  /**
   * The argument order follows the BannerRepositoryImpl constructor: PromoModule, OfferMapper,
   * AppCache.
   */
  public static BannerRepositoryImpl newInstance(PromoModule factory, OfferMapper mapper, AppCache cache) {
    return new BannerRepositoryImpl(factory, mapper, cache);
  }
}
