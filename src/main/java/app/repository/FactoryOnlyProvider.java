package app.repository;

import catalog.CatalogModule;
import ta.a_2;

/**
 * Supplies CatalogRepositoryImpl from its single dependency. Every get() builds a new instance.
 */
public final class FactoryOnlyProvider implements a_2<CatalogRepositoryImpl> {
  private final a_2<CatalogModule> factoryProvider;

  public FactoryOnlyProvider(a_2<CatalogModule> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CatalogRepositoryImpl get() {
    // The provider is asked once per call, and the result is not kept.
    return newInstance(factoryProvider.get());
  }

  public static FactoryOnlyProvider create(a_2<CatalogModule> factoryProvider) {
    return new FactoryOnlyProvider(factoryProvider);
  }

  public static CatalogRepositoryImpl newInstance(CatalogModule factory) {
    return new CatalogRepositoryImpl(factory);
  }
}
