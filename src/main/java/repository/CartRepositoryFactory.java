/*
 * A Provider whose get() builds a new, empty CartRepository on each call, so instances are never
 * shared.
 */
package repository;

import javax.inject.Provider;

public final class CartRepositoryFactory implements Provider<CartRepository> {
  public static CartRepositoryFactory create() {
    return new CartRepositoryFactory();
  }

  @Override
  public CartRepository get() {
    return new CartRepository();
  }
}
