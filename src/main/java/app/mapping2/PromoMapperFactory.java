/*
 * Each get() returns a fresh PromoMapper; instances are never shared between calls.
 */
package app.mapping2;

import javax.inject.Provider;

public final class PromoMapperFactory implements Provider<PromoMapper> {
  public static PromoMapperFactory create() {
    return new PromoMapperFactory();
  }

  @Override
  public PromoMapper get() {
    return new PromoMapper();
  }
}
