/*
 * Each get() constructs a new ProductMapper with no arguments; the factory itself holds nothing.
 */
package app.mapping2;

import javax.inject.Provider;

public final class ProductMapperFactory implements Provider<ProductMapper> {
  public static ProductMapperFactory create() {
    return new ProductMapperFactory();
  }

  @Override
  public ProductMapper get() {
    return new ProductMapper();
  }
}
