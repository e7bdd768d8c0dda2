package app.mapping2;

import javax.inject.Provider;

/**
 * Builds a new AddressMapper on every get(); scoping is up to the component.
 */
public final class AddressMapperFactory implements Provider<AddressMapper> {
  public static AddressMapperFactory create() {
    return new AddressMapperFactory();
  }

  @Override
  public AddressMapper get() {
    return new AddressMapper();
  }
}
