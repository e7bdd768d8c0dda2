package app.repository;

import android.content.Context;

import app.mapper.GeoMapper;
import app.mapper.GiftMapper;
import app.mapper2.OfferMapper;
import order.OrderApiProvider;
import ru.obterel.android.data.cache.AppCache;
import ta.a_2;

/**
 * Supplies CartRepositoryImpl. Every get() builds a new instance from six providers, and nothing
 * is cached here.
 */
public final class GeoGiftsFactory implements a_2<CartRepositoryImpl> {
  private final a_2<OrderApiProvider> factoryProvider;

  private final a_2<OfferMapper> mapperProvider;

  private final a_2<GeoMapper> geoMapperProvider;

  private final a_2<GiftMapper> giftsMapperProvider;

  private final a_2<AppCache> cacheProvider;

  private final a_2<Context> applicationContextProvider;

  /**
   * The providers are only stored; none is asked for a value until get().
   */
  public GeoGiftsFactory(a_2<OrderApiProvider> factoryProvider,
      a_2<OfferMapper> mapperProvider, a_2<GeoMapper> geoMapperProvider,
      a_2<GiftMapper> giftsMapperProvider, a_2<AppCache> cacheProvider,
      a_2<Context> applicationContextProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.geoMapperProvider = geoMapperProvider;
    this.giftsMapperProvider = giftsMapperProvider;
    this.cacheProvider = cacheProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CartRepositoryImpl get() {
    // Each provider is asked once per call, in this order, which matches the CartRepositoryImpl
    // constructor.
    return newInstance(factoryProvider.get(), mapperProvider.get(), geoMapperProvider.get(),
        giftsMapperProvider.get(), cacheProvider.get(), applicationContextProvider.get());
  }

  public static GeoGiftsFactory create(a_2<OrderApiProvider> factoryProvider,
      a_2<OfferMapper> mapperProvider, a_2<GeoMapper> geoMapperProvider,
      a_2<GiftMapper> giftsMapperProvider, a_2<AppCache> cacheProvider,
      a_2<Context> applicationContextProvider) {
    return new GeoGiftsFactory(factoryProvider, mapperProvider, geoMapperProvider, giftsMapperProvider, cacheProvider, applicationContextProvider);
  }

  /**
   * For callers that already hold resolved objects. applicationContext is passed through as given.
   */
  public static CartRepositoryImpl newInstance(OrderApiProvider factory, OfferMapper mapper,
      GeoMapper geoMapper, GiftMapper giftsMapper, AppCache cache, Context applicationContext) {
    return new CartRepositoryImpl(factory, mapper, geoMapper, giftsMapper, cache, applicationContext);
  }
}
