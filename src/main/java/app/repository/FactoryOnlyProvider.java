/*
 * Wraps a single CatalogModule provider. Each get() asks it for a CatalogModule and builds a new
 * CatalogRepositoryImpl from that value alone via newInstance.
 */
package app.repository;

import catalog.CatalogModule;
import javax.inject.Provider;
public final class FactoryOnlyProvider implements Provider<CatalogRepositoryImpl> {
  private final Provider<CatalogModule> factoryProvider;

  public FactoryOnlyProvider(Provider<CatalogModule> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CatalogRepositoryImpl get() {
    // The CatalogModule is fetched on each call, not at construction.
    return newInstance(factoryProvider.get());
  }

  public static FactoryOnlyProvider create(Provider<CatalogModule> factoryProvider) {
    return new FactoryOnlyProvider(factoryProvider);
  }

  public static CatalogRepositoryImpl newInstance(CatalogModule factory) {
    return new CatalogRepositoryImpl(factory);
  }
}
