/*
 * Assembles CartRepositoryImpl objects from six dependencies: an OrderApiProvider, an OfferMapper
 * from app.mapper2, a GeoMapper, a GiftMapper, an AppCache and a Context. The constructor only
 * stores their providers. get() queries each one and passes the results to newInstance, which
 * calls the CartRepositoryImpl constructor, so every get() returns a separate repository.
 */
package app.repository;

import android.content.Context;

import app.mapper.GeoMapper;
import app.mapper.GiftMapper;
import app.mapper2.OfferMapper;
import order.OrderApiProvider;
import ru.obterel.android.data.cache.AppCache;
import javax.inject.Provider;
public final class GeoGiftsFactory implements Provider<CartRepositoryImpl> {
  private final Provider<OrderApiProvider> factoryProvider;

  /**
   * The import decides which of the two OfferMapper classes is requested; this one is app.mapper2,
   * while DetailsRepositoryFactory uses app.mapper.
   */
  private final Provider<OfferMapper> mapperProvider;

  private final Provider<GeoMapper> geoMapperProvider;

  private final Provider<GiftMapper> giftsMapperProvider;

  private final Provider<AppCache> cacheProvider;

  private final Provider<Context> applicationContextProvider;

  public GeoGiftsFactory(Provider<OrderApiProvider> factoryProvider,
      Provider<OfferMapper> mapperProvider, Provider<GeoMapper> geoMapperProvider,
      Provider<GiftMapper> giftsMapperProvider, Provider<AppCache> cacheProvider,
      Provider<Context> applicationContextProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.geoMapperProvider = geoMapperProvider;
    this.giftsMapperProvider = giftsMapperProvider;
    this.cacheProvider = cacheProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CartRepositoryImpl get() {
    // Values are fetched in argument order on each call, from the OrderApiProvider through to the
    // Context.
    return newInstance(factoryProvider.get(), mapperProvider.get(), geoMapperProvider.get(),
        giftsMapperProvider.get(), cacheProvider.get(), applicationContextProvider.get());
  }

  public static GeoGiftsFactory create(Provider<OrderApiProvider> factoryProvider,
      Provider<OfferMapper> mapperProvider, Provider<GeoMapper> geoMapperProvider,
      Provider<GiftMapper> giftsMapperProvider, Provider<AppCache> cacheProvider,
      Provider<Context> applicationContextProvider) {
    return new GeoGiftsFactory(factoryProvider, mapperProvider, geoMapperProvider, giftsMapperProvider, cacheProvider, applicationContextProvider);
  }

  /**
   * Passes the values through unchanged, in the order the CartRepositoryImpl constructor takes
   * them.
   */
  public static CartRepositoryImpl newInstance(OrderApiProvider factory, OfferMapper mapper,
      GeoMapper geoMapper, GiftMapper giftsMapper, AppCache cache, Context applicationContext) {
    return new CartRepositoryImpl(factory, mapper, geoMapper, giftsMapper, cache, applicationContext);
  }
}
