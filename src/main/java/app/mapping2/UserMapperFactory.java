package app.mapping2;

import javax.inject.Provider;

/**
 * Builds a new UserMapper on every get(); scoping is up to the component.
 */
public final class UserMapperFactory implements Provider<UserMapper> {
  public static UserMapperFactory create() {
    return new UserMapperFactory();
  }

  @Override
  public UserMapper get() {
    return new UserMapper();
  }
}
