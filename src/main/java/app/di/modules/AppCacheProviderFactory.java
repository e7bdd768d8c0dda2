/*
 * Supplies the AppCache from AppModule.provideAppCache, calling the module again on each get() and
 * refusing a null result.
 */
package app.di.modules;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import ru.obterel.android.data.cache.AppCache;

public final class AppCacheProviderFactory implements Provider<AppCache> {
    private final AppModule module;

    public AppCacheProviderFactory(AppModule module) {
        this.module = module;
    }

    public static AppCacheProviderFactory create(AppModule module) {
        return new AppCacheProviderFactory(module);
    }

    /**
     * Static form usable without a factory; checkNotNull turns a null cache into a
     * NullPointerException.
     */
    public static AppCache provideAppCache(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideAppCache());
    }

    @Override
    public AppCache get() {
        return provideAppCache(module);
    }
}
