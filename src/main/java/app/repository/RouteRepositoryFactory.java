package app.repository;

import app.mapper.StoreMapper;
import app.mapper.TripMapper;
import app.remote.ApiServiceProvider;
import ta.a_2;

public final class RouteRepositoryFactory implements a_2<OrderRepositoryImpl> {
  private final a_2<ApiServiceProvider> factoryProvider;

  private final a_2<StoreMapper> mapperProvider;

  private final a_2<TripMapper> routeMapperProvider;

  public RouteRepositoryFactory(a_2<ApiServiceProvider> factoryProvider,
      a_2<StoreMapper> mapperProvider, a_2<TripMapper> routeMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.routeMapperProvider = routeMapperProvider;
  }

  /**
   * Each get() builds a new OrderRepositoryImpl and asks each of the three providers once, in
   * argument order.
   */
  @Override
  public OrderRepositoryImpl get() {
    return newInstance(factoryProvider.get(), mapperProvider.get(), routeMapperProvider.get());
  }

  public static RouteRepositoryFactory create(a_2<ApiServiceProvider> factoryProvider,
      a_2<StoreMapper> mapperProvider, a_2<TripMapper> routeMapperProvider) {
    return new RouteRepositoryFactory(factoryProvider, mapperProvider, routeMapperProvider);
  }

  /**
   * Builds from already-resolved dependencies. The order must match the OrderRepositoryImpl
   * constructor.
   */
  public static OrderRepositoryImpl newInstance(ApiServiceProvider factory, StoreMapper mapper,
      TripMapper routeMapper) {
    return new OrderRepositoryImpl(factory, mapper, routeMapper);
  }
}
