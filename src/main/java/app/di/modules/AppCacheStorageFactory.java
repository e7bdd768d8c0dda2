/*
 * Supplies a ColorResolver built from the AppCache. get() first resolves the cache through
 * appCacheProvider, then passes it to AppModule.provideColorResolver and null-checks the result.
 */
package app.di.modules;

import app.ui.swipe.ColorResolver;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import ru.obterel.android.data.cache.AppCache;

public final class AppCacheStorageFactory implements Provider<ColorResolver> {
    private final AppModule module;

    /**
     * Called once per get(); whether the same AppCache comes back each time depends on the
     * provider given to the constructor.
     */
    private final Provider<AppCache> appCacheProvider;

    public AppCacheStorageFactory(AppModule module, Provider<AppCache> appCacheProvider) {
        this.module = module;
        this.appCacheProvider = appCacheProvider;
    }

    public static AppCacheStorageFactory create(AppModule module, Provider<AppCache> appCacheProvider) {
        return new AppCacheStorageFactory(module, appCacheProvider);
    }

    public static ColorResolver provideColorResolver(AppModule instance, AppCache appCache) {
        return Preconditions.checkNotNull(instance.provideColorResolver(appCache));
    }

    @Override
    public ColorResolver get() {
        return provideColorResolver(module, appCacheProvider.get());
    }
}
