package app.city;

import javax.inject.Provider;
public final class CityDaoProvider implements Provider {
  public static CityDaoProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static CityManager createCityDao() {
    return new CityManager();
  }

  @Override
  public CityManager get() {
    // Each call builds a new CityManager; only this provider is shared.
    return createCityDao();
  }

  /**
   * Created on the first getInstance call.
   */
  private static final class Holder {
    private static final CityDaoProvider INSTANCE = new CityDaoProvider();
  }
}
