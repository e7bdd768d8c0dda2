/*
 * Assembles a RestaurantMapper from three mappers, each drawn from its own provider: a
 * RestaurantsMapper, a WorkTimeMapper and a DepartmentInfoMapper. The providers are stored at
 * construction and called only inside get(), which forwards their results to the static
 * newInstance. Nothing is cached, so each get() yields a separately constructed RestaurantMapper.
 */
package app.mapper;

import javax.inject.Provider;
public final class RestaurantInfoMapperFactory implements Provider<RestaurantMapper> {
    private final Provider<RestaurantsMapper> restaurantsMapperProvider;

    private final Provider<WorkTimeMapper> workTimeMapperProvider;

    private final Provider<DepartmentInfoMapper> departmentInfoMapperProvider;

    public RestaurantInfoMapperFactory(Provider<RestaurantsMapper> restaurantsMapperProvider,
                                       Provider<WorkTimeMapper> workTimeMapperProvider,
                                       Provider<DepartmentInfoMapper> departmentInfoMapperProvider) {
        this.restaurantsMapperProvider = restaurantsMapperProvider;
        this.workTimeMapperProvider = workTimeMapperProvider;
        this.departmentInfoMapperProvider = departmentInfoMapperProvider;
    }

    public static RestaurantInfoMapperFactory create(Provider<RestaurantsMapper> restaurantsMapperProvider,
                                                     Provider<WorkTimeMapper> workTimeMapperProvider,
                                                     Provider<DepartmentInfoMapper> departmentInfoMapperProvider) {
        return new RestaurantInfoMapperFactory(
                restaurantsMapperProvider,
                workTimeMapperProvider,
                departmentInfoMapperProvider);
    }

    /**
     * Passes the three mappers to the RestaurantMapper constructor in this same order; usable
     * directly by callers that already hold them.
     */
    public static RestaurantMapper newInstance(RestaurantsMapper restaurantsMapper,
                                               WorkTimeMapper workTimeMapper,
                                               DepartmentInfoMapper departmentInfoMapper) {
        return new RestaurantMapper(restaurantsMapper,
                workTimeMapper,
                departmentInfoMapper);
    }

    @Override
    public RestaurantMapper get() {
        // Providers run left to right: restaurants, work time, then department info. If one
        // throws, the later ones are not called.
        return newInstance(
                restaurantsMapperProvider.get(),
                workTimeMapperProvider.get(),
                departmentInfoMapperProvider.get());
    }
}
