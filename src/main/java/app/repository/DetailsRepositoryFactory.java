package app.repository;

import app.mapper.OfferMapper;
import promo.PromoModule;
import ru.obterel.android.data.cache.AppCache;
import ta.a_2;

/**
 * Supplies BannerRepositoryImpl. Every get() builds a new instance, and nothing is cached here.
 */
public final class DetailsRepositoryFactory implements a_2<BannerRepositoryImpl> {
  private final a_2<PromoModule> factoryProvider;

  private final a_2<OfferMapper> mapperProvider;

  private final a_2<AppCache> cacheProvider;

  public DetailsRepositoryFactory(a_2<PromoModule> factoryProvider,
      a_2<OfferMapper> mapperProvider, a_2<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
    // Each provider is asked once per call, in argument order.
    return newInstance(factoryProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static DetailsRepositoryFactory create(a_2<PromoModule> factoryProvider,
      a_2<OfferMapper> mapperProvider, a_2<AppCache> cacheProvider) {
    return new DetailsRepositoryFactory(factoryProvider, mapperProvider, cacheProvider);
  }

  /**
   * Builds from already-resolved dependencies, in constructor order.
   */
  public static BannerRepositoryImpl newInstance(PromoModule factory, OfferMapper mapper, AppCache cache) {
    return new BannerRepositoryImpl(factory, mapper, cache);
  }
}
