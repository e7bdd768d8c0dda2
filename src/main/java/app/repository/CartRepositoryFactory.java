package app.repository;

import app.api.ShopApi;
import app.repository4.CartFactory;
import ru.obterel.android.data.cache.AppCache;
import ta.a_2;

/**
 * Supplies CartStateRepositoryImpl. Every get() builds a new instance, and nothing is cached here.
 */
public final class CartRepositoryFactory implements a_2<CartStateRepositoryImpl> {
  private final a_2<CartFactory> factoryProvider;

  private final a_2<ShopApi> cartRepositoryProvider;

  private final a_2<AppCache> cacheProvider;

  public CartRepositoryFactory(a_2<CartFactory> factoryProvider,
      a_2<ShopApi> cartRepositoryProvider, a_2<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CartStateRepositoryImpl get() {
    // Each provider is asked once per call. The ShopApi value goes in second, as cartRepository.
    return newInstance(factoryProvider.get(), cartRepositoryProvider.get(), cacheProvider.get());
  }

  public static CartRepositoryFactory create(a_2<CartFactory> factoryProvider,
      a_2<ShopApi> cartRepositoryProvider, a_2<AppCache> cacheProvider) {
    return new CartRepositoryFactory(factoryProvider, cartRepositoryProvider, cacheProvider);
  }

  /**
   * Builds from already-resolved dependencies, in constructor order.
   */
  public static CartStateRepositoryImpl newInstance(CartFactory factory, ShopApi cartRepository,
      AppCache cache) {
    return new CartStateRepositoryImpl(factory, cartRepository, cache);
  }
}
