/*
 * Each get() gives a new UserMapper; nothing is cached in the factory.
 */
package app.mapping2;

import javax.inject.Provider;

public final class UserMapperFactory implements Provider<UserMapper> {
  public static UserMapperFactory create() {
    return new UserMapperFactory();
  }

  @Override
  public UserMapper get() {
    return new UserMapper();
  }
}
