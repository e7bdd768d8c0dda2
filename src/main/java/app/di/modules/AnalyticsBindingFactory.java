/*
 * Supplies an OrderApi by passing an OrderRepositoryImpl, taken from implProvider, to
 * AppModule.provideOrderApi. Nothing is cached, so every get() calls both again.
 */
package app.di.modules;

import app.api.OrderApi;
import app.repository.OrderRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class AnalyticsBindingFactory implements Provider<OrderApi> {
  private final AppModule module;

  private final Provider<OrderRepositoryImpl> implProvider;

  public AnalyticsBindingFactory(AppModule module, Provider<OrderRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static AnalyticsBindingFactory create(AppModule module,
      Provider<OrderRepositoryImpl> implProvider) {
    return new AnalyticsBindingFactory(module, implProvider);
  }

  /**
   * Usable without a factory instance. A null from provideOrderApi makes checkNotNull throw
   * NullPointerException, so callers never receive null.
   */
  public static OrderApi provideOrderApi(AppModule instance, OrderRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideOrderApi(impl));
  }

  @Override
  public OrderApi get() {
    return provideOrderApi(module, implProvider.get());
  }
}
