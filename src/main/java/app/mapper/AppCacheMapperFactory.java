/*
 * Supplies a CacheHolder wrapping the AppCache from cacheProvider; get() resolves the cache and
 * constructs a new holder on each call.
 */
package app.mapper;

import javax.inject.Provider;
import ru.obterel.android.data.cache.AppCache;

public final class AppCacheMapperFactory implements Provider<CacheHolder> {
    private final Provider<AppCache> cacheProvider;

    public AppCacheMapperFactory(Provider<AppCache> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static AppCacheMapperFactory create(Provider<AppCache> cacheProvider) {
        return new AppCacheMapperFactory(cacheProvider);
    }

    /**
     * Static form for callers that already hold the cache.
     */
    public static CacheHolder newInstance(AppCache cache) {
        return new CacheHolder(cache);
    }

    @Override
    public CacheHolder get() {
        return newInstance(cacheProvider.get());
    }
}
