/*
 * Supplies a RestaurantsMapper built around a WorkTimeMapper, which get() obtains from
 * workTimeMapperProvider before calling the constructor.
 */
package app.mapper;

import javax.inject.Provider;
public final class RestaurantsMapperFactory implements Provider<RestaurantsMapper> {
    private final Provider<WorkTimeMapper> workTimeMapperProvider;

    public RestaurantsMapperFactory(Provider<WorkTimeMapper> workTimeMapperProvider) {
        this.workTimeMapperProvider = workTimeMapperProvider;
    }

    public static RestaurantsMapperFactory create(Provider<WorkTimeMapper> workTimeMapperProvider) {
        return new RestaurantsMapperFactory(workTimeMapperProvider);
    }

    /**
     * Static form for callers already holding a WorkTimeMapper.
     */
    public static RestaurantsMapper newInstance(WorkTimeMapper workTimeMapper) {
        return new RestaurantsMapper(workTimeMapper);
    }

    @Override
    public RestaurantsMapper get() {
        // The provider is asked on each call, and no mapper is kept here.
        return newInstance(workTimeMapperProvider.get());
    }
}
