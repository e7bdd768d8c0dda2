/*
 * Supplies PaymentMapper objects; get() builds a new PaymentMapper each call, and getInstance()
 * returns one shared factory.
 */
package app.mapper;

import javax.inject.Provider;
public final class ShopMapperFactory implements Provider<PaymentMapper> {
  public static ShopMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static PaymentMapper newInstance() {
    return new PaymentMapper();
  }

  @Override
  public PaymentMapper get() {
    return newInstance();
  }

  /**
   * Created on first getInstance().
   */
  private static final class SingletonHolder {
    private static final ShopMapperFactory instance = new ShopMapperFactory();
  }
}
