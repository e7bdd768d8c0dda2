/*
 * Each get() builds a separate EntityMapper; create() returns a factory without state.
 */
package app.mapping2;

import javax.inject.Provider;

public final class EntityMapperFactory implements Provider<EntityMapper> {
  public static EntityMapperFactory create() {
    return new EntityMapperFactory();
  }

  @Override
  public EntityMapper get() {
    return new EntityMapper();
  }
}
