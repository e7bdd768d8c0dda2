/*
 * Supplies a CatalogApi by passing a LocationRepository, taken from implProvider, to
 * AppModule.provideCatalogApi and rejecting a null result.
 */
package app.di.modules;

import app.api.CatalogApi;
import app.repository.LocationRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class NavigatorBindingFactory implements Provider<CatalogApi> {
  private final AppModule module;

  private final Provider<LocationRepository> implProvider;

  public NavigatorBindingFactory(AppModule module, Provider<LocationRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static NavigatorBindingFactory create(AppModule module,
      Provider<LocationRepository> implProvider) {
    return new NavigatorBindingFactory(module, implProvider);
  }

  /**
   * Static form for callers that already hold the repository; a null CatalogApi throws
   * NullPointerException.
   */
  public static CatalogApi provideCatalogApi(AppModule instance, LocationRepository impl) {
    return Preconditions.checkNotNull(instance.provideCatalogApi(impl));
  }

  @Override
  public CatalogApi get() {
    // implProvider runs before the module method, so a failure there stops the call first.
    return provideCatalogApi(module, implProvider.get());
  }
}
