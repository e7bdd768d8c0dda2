/*
 * Supplies ListingMapper objects; getInstance() shares one factory, and get() constructs a new
 * ListingMapper each time.
 */
package app.mapper;

import javax.inject.Provider;
public final class ItemMapperFactory implements Provider<ListingMapper> {
  public static ItemMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static ListingMapper newInstance() {
    return new ListingMapper();
  }

  @Override
  public ListingMapper get() {
    return newInstance();
  }

  /**
   * Built once, on first access through getInstance().
   */
  private static final class SingletonHolder {
    private static final ItemMapperFactory instance = new ItemMapperFactory();
  }
}
