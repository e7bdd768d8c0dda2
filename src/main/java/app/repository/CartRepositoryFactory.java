/*
 * Builds a new CartStateRepositoryImpl for each get() call. It uses the CartFactory, ShopApi and
 * AppCache that its three providers currently return. The static create() and newInstance() give
 * the same wiring, either before or after the dependencies are resolved.
 */
package app.repository;

import app.api.ShopApi;
import app.repository4.CartFactory;
import ru.obterel.android.data.cache.AppCache;
import javax.inject.Provider;
public final class CartRepositoryFactory implements Provider<CartStateRepositoryImpl> {
  private final Provider<CartFactory> factoryProvider;

  /**
   * Supplies the ShopApi passed as the second constructor argument.
   */
  private final Provider<ShopApi> cartRepositoryProvider;

  private final Provider<AppCache> cacheProvider;

  public CartRepositoryFactory(Provider<CartFactory> factoryProvider,
      Provider<ShopApi> cartRepositoryProvider, Provider<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CartStateRepositoryImpl get() {
    return newInstance(factoryProvider.get(), cartRepositoryProvider.get(), cacheProvider.get());
  }

  public static CartRepositoryFactory create(Provider<CartFactory> factoryProvider,
      Provider<ShopApi> cartRepositoryProvider, Provider<AppCache> cacheProvider) {
    return new CartRepositoryFactory(factoryProvider, cartRepositoryProvider, cacheProvider);
  }

  /**
   * The ShopApi arrives here as cartRepository and goes to CartStateRepositoryImpl unchanged,
   * between the CartFactory and the AppCache.
   */
  public static CartStateRepositoryImpl newInstance(CartFactory factory, ShopApi cartRepository,
      AppCache cache) {
    return new CartStateRepositoryImpl(factory, cartRepository, cache);
  }
}
