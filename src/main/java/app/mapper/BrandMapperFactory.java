/*
 * Supplies GiftMapper objects, constructing a fresh one on every get() through newInstance().
 */
package app.mapper;

import javax.inject.Provider;
public final class BrandMapperFactory implements Provider<GiftMapper> {
  public static BrandMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static GiftMapper newInstance() {
    return new GiftMapper();
  }

  @Override
  public GiftMapper get() {
    return newInstance();
  }

  /**
   * Initialized once, on first getInstance(), so all callers share this factory.
   */
  private static final class SingletonHolder {
    private static final BrandMapperFactory instance = new BrandMapperFactory();
  }
}
