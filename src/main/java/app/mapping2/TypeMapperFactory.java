/*
 * Builds a TypeMapper around an AppCache on each get(). The cache comes from the provider given to
 * create() or the constructor.
 */
package app.mapping2;

import javax.inject.Provider;
import ru.obterel.android.data.cache.AppCache;

public final class TypeMapperFactory implements Provider<TypeMapper> {
  private final Provider<AppCache> appCacheProvider;

  public TypeMapperFactory(Provider<AppCache> appCacheProvider) {
    this.appCacheProvider = appCacheProvider;
  }

  public static TypeMapperFactory create(Provider<AppCache> appCacheProvider) {
    return new TypeMapperFactory(appCacheProvider);
  }

  @Override
  public TypeMapper get() {
    // The cache provider is asked again on every call, so each mapper gets what the provider
    // returns at that moment.
    return new TypeMapper(appCacheProvider.get());
  }
}
