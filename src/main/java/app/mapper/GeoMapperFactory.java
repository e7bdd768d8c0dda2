/*
 * Supplies GeoMapper objects with no dependencies, building a new one on every get().
 */
package app.mapper;

import javax.inject.Provider;
public final class GeoMapperFactory implements Provider<GeoMapper> {
  public static GeoMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static GeoMapper newInstance() {
    return new GeoMapper();
  }

  @Override
  public GeoMapper get() {
    return newInstance();
  }

  /**
   * Initialized once, on first getInstance(), so all callers share it.
   */
  private static final class SingletonHolder {
    private static final GeoMapperFactory instance = new GeoMapperFactory();
  }
}
