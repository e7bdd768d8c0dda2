/*
 * Supplies CompensationMapper objects with no dependencies; getInstance() shares one factory,
 * while get() constructs a new mapper every time.
 */
package app.mapper;

import javax.inject.Provider;
public final class CompensationMapperFactory implements Provider<CompensationMapper> {
  public static CompensationMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static CompensationMapper newInstance() {
    return new CompensationMapper();
  }

  @Override
  public CompensationMapper get() {
    return newInstance();
  }

  /**
   * Created once, when getInstance() first touches this holder.
   */
  private static final class SingletonHolder {
    private static final CompensationMapperFactory instance = new CompensationMapperFactory();
  }
}
