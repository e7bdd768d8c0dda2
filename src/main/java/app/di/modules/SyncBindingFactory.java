/*
 * Supplies a PriceApi by handing an AddressRepositoryImpl from implProvider to
 * AppModule.providePriceApi and rejecting a null result.
 */
package app.di.modules;

import app.api.PriceApi;
import app.repository.AddressRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class SyncBindingFactory implements Provider<PriceApi> {
  private final AppModule module;

  private final Provider<AddressRepositoryImpl> implProvider;

  public SyncBindingFactory(AppModule module, Provider<AddressRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static SyncBindingFactory create(AppModule module,
      Provider<AddressRepositoryImpl> implProvider) {
    return new SyncBindingFactory(module, implProvider);
  }

  /**
   * Static form usable without a factory instance; checkNotNull turns a null PriceApi into a
   * NullPointerException.
   */
  public static PriceApi providePriceApi(AppModule instance, AddressRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.providePriceApi(impl));
  }

  @Override
  public PriceApi get() {
    // Each call fetches the repository again; nothing is kept between calls.
    return providePriceApi(module, implProvider.get());
  }
}
