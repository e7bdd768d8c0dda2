/*
 * Provider that turns a SettingsRepository obtained from implProvider into a SettingsApi through
 * AppModule.provideSettingsApi. Dagger's not-null check throws NullPointerException when the
 * module returns null. Nothing is stored between calls, so each get() fetches a repository and
 * asks the module again.
 */
package app.di.modules;

import app.repository.SettingsRepository;

import app.api.SettingsApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class AppModuleProvideSettingsApiFactory implements Provider<SettingsApi> {
    private final AppModule module;
    /**
     * Here the dependency is a SettingsRepository, which the module maps to the SettingsApi this
     * provider returns.
     */
    private final Provider<SettingsRepository> implProvider;

    public AppModuleProvideSettingsApiFactory(AppModule module, Provider<SettingsRepository> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static AppModuleProvideSettingsApiFactory create(AppModule module, Provider<SettingsRepository> implProvider) {
        return new AppModuleProvideSettingsApiFactory(module, implProvider);
    }

    /**
     * Usable without a factory instance; the module's return value always goes through Preconditions.d
     * before callers see it.
     */
    public static SettingsApi provide(AppModule instance, SettingsRepository impl) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsApi(impl));
    }

    @Override
    public SettingsApi get() {
        // The instance path and the static provide path run the same module call and the same
        // not-null check.
        return provide(module, implProvider.get());
    }
}
