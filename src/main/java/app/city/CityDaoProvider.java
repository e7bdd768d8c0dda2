package app.city;

import javax.inject.Provider;
public final class CityDaoProvider implements Provider {
  public static CityDaoProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static CityMapper createCityMapper() {
    return new CityMapper();
  }

  @Override
  public CityMapper get() {
    // Each call builds a new CityMapper; only this provider is shared.
    return createCityMapper();
  }

  /**
   * Created on the first getInstance call.
   */
  private static final class Holder {
    private static final CityDaoProvider INSTANCE = new CityDaoProvider();
  }
}
