/*
 * Hands out a new AddressMapper on each get(). The factory keeps no state, so any create() result
 * works the same.
 */
package app.mapping2;

import javax.inject.Provider;

public final class AddressMapperFactory implements Provider<AddressMapper> {
  public static AddressMapperFactory create() {
    return new AddressMapperFactory();
  }

  @Override
  public AddressMapper get() {
    return new AddressMapper();
  }
}
