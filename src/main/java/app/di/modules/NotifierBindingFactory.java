/*
 * Supplies a ShopApi by handing a CartRepositoryImpl from implProvider to AppModule.provideShopApi
 * and null-checking what comes back.
 */
package app.di.modules;

import app.api.ShopApi;
import app.repository.CartRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class NotifierBindingFactory implements Provider<ShopApi> {
  private final AppModule module;

  private final Provider<CartRepositoryImpl> implProvider;

  public NotifierBindingFactory(AppModule module, Provider<CartRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static NotifierBindingFactory create(AppModule module,
      Provider<CartRepositoryImpl> implProvider) {
    return new NotifierBindingFactory(module, implProvider);
  }

  /**
   * Static form usable without a factory; checkNotNull turns a null ShopApi into a
   * NullPointerException.
   */
  public static ShopApi provideShopApi(AppModule instance, CartRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideShopApi(impl));
  }

  @Override
  public ShopApi get() {
    // Nothing is cached, so each call fetches the repository and calls the module again.
    return provideShopApi(module, implProvider.get());
  }
}
