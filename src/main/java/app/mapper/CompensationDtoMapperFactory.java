/*
 * Supplies a ProfileMapper built around a CompensationMapper. get() resolves the
 * CompensationMapper from its provider and passes it to the ProfileMapper constructor.
 */
package app.mapper;

import javax.inject.Provider;
public final class CompensationDtoMapperFactory implements Provider<ProfileMapper> {
  private final Provider<CompensationMapper> compensationMapperProvider;

  public CompensationDtoMapperFactory(Provider<CompensationMapper> compensationMapperProvider) {
    this.compensationMapperProvider = compensationMapperProvider;
  }

  public static CompensationDtoMapperFactory create(
      Provider<CompensationMapper> compensationMapperProvider) {
    return new CompensationDtoMapperFactory(compensationMapperProvider);
  }

  /**
   * Static form for callers that already hold the CompensationMapper.
   */
  public static ProfileMapper newInstance(CompensationMapper compensationMapper) {
    return new ProfileMapper(compensationMapper);
  }

  @Override
  public ProfileMapper get() {
    // Each call produces a new ProfileMapper.
    return newInstance(compensationMapperProvider.get());
  }
}
