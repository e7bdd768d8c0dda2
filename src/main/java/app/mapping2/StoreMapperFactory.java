/*
 * Each get() builds a new StoreMapper; create() yields a factory without state.
 */
package app.mapping2;

import javax.inject.Provider;

public final class StoreMapperFactory implements Provider<StoreMapper> {
  public static StoreMapperFactory create() {
    return new StoreMapperFactory();
  }

  @Override
  public StoreMapper get() {
    return new StoreMapper();
  }
}
