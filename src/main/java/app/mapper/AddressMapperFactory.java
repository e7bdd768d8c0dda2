/*
 * Supplies RouteMapper objects: getInstance() returns one shared factory, while get() constructs a
 * new RouteMapper on each call.
 */
package app.mapper;

import javax.inject.Provider;
public final class AddressMapperFactory implements Provider<RouteMapper> {
  public static AddressMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static RouteMapper newInstance() {
    return new RouteMapper();
  }

  @Override
  public RouteMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final AddressMapperFactory instance = new AddressMapperFactory();
  }
}
