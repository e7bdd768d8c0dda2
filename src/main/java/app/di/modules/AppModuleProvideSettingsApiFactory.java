package app.di.modules;

import app.repository.SettingsRepository;

import app.api.SettingsApi;

import p9.b_2;

import ta.a_2;

/**
 * Supplies a SettingsApi backed by a SettingsRepository from implProvider.
 */
public final class AppModuleProvideSettingsApiFactory implements a_2<SettingsApi> {
    private final AppModule module;
    private final a_2<SettingsRepository> implProvider;

    public AppModuleProvideSettingsApiFactory(AppModule module, a_2<SettingsRepository> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static AppModuleProvideSettingsApiFactory create(AppModule module, a_2<SettingsRepository> implProvider) {
        return new AppModuleProvideSettingsApiFactory(module, implProvider);
    }

    /**
     * Usable without a factory instance; the module's return value always goes through b_2.d
     * before callers see it.
     */
    public static SettingsApi provide(AppModule instance, SettingsRepository impl) {
        return b_2.d(instance.provideSettingsApi(impl));
    }

    @Override
    public SettingsApi get() {
        // The repository is fetched before the module runs, on each call.
        return provide(module, implProvider.get());
    }
}
