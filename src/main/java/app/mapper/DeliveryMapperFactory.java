/*
 * Supplies TripMapper objects; get() builds a new TripMapper per call, while getInstance() always
 * returns the same factory.
 */
package app.mapper;

import javax.inject.Provider;
public final class DeliveryMapperFactory implements Provider<TripMapper> {
  public static DeliveryMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static TripMapper newInstance() {
    return new TripMapper();
  }

  @Override
  public TripMapper get() {
    return newInstance();
  }

  /**
   * Created on first access to this holder.
   */
  private static final class SingletonHolder {
    private static final DeliveryMapperFactory instance = new DeliveryMapperFactory();
  }
}
