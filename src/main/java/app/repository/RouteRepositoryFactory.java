/*
 * Yields OrderRepositoryImpl objects. Each get() pulls an ApiServiceProvider, a StoreMapper and a
 * TripMapper from the stored providers and passes them to newInstance, which constructs a new
 * OrderRepositoryImpl. Nothing is cached, so repeated get() calls build separate repositories.
 */
package app.repository;

import app.mapper.StoreMapper;
import app.mapper.TripMapper;
import app.remote.ApiServiceProvider;
import javax.inject.Provider;
public final class RouteRepositoryFactory implements Provider<OrderRepositoryImpl> {
  private final Provider<ApiServiceProvider> factoryProvider;

  private final Provider<StoreMapper> mapperProvider;

  /**
   * Supplies the TripMapper given as the third OrderRepositoryImpl argument.
   */
  private final Provider<TripMapper> routeMapperProvider;

  public RouteRepositoryFactory(Provider<ApiServiceProvider> factoryProvider,
      Provider<StoreMapper> mapperProvider, Provider<TripMapper> routeMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.routeMapperProvider = routeMapperProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    return newInstance(factoryProvider.get(), mapperProvider.get(), routeMapperProvider.get());
  }

  public static RouteRepositoryFactory create(Provider<ApiServiceProvider> factoryProvider,
      Provider<StoreMapper> mapperProvider, Provider<TripMapper> routeMapperProvider) {
    return new RouteRepositoryFactory(factoryProvider, mapperProvider, routeMapperProvider);
  }

  /**
   * Passes the values through in the constructor's order: service provider, StoreMapper,
   * TripMapper.
   */
  public static OrderRepositoryImpl newInstance(ApiServiceProvider factory, StoreMapper mapper,
      TripMapper routeMapper) {
    return new OrderRepositoryImpl(factory, mapper, routeMapper);
  }
}
