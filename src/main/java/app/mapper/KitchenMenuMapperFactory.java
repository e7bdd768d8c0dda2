/*
 * Supplies a SectionMapper wrapping a DishMapper, which get() obtains from mapperProvider on each
 * call before constructing the SectionMapper.
 */
package app.mapper;

import javax.inject.Provider;
public final class KitchenMenuMapperFactory implements Provider<SectionMapper> {
  private final Provider<DishMapper> mapperProvider;

  public KitchenMenuMapperFactory(Provider<DishMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static KitchenMenuMapperFactory create(Provider<DishMapper> mapperProvider) {
    return new KitchenMenuMapperFactory(mapperProvider);
  }

  /**
   * Static form for callers already holding a DishMapper.
   */
  public static SectionMapper newInstance(DishMapper mapper) {
    return new SectionMapper(mapper);
  }

  @Override
  public SectionMapper get() {
    return newInstance(mapperProvider.get());
  }
}
