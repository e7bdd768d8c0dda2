package app.di.modules;

import app.api.CartStateRepository;

import app.repository.CartStateRepositoryImpl;

import p9.b_2;

import ta.a_2;

/**
 * Exposes CartStateRepositoryImpl to callers only as the CartStateRepository type, through
 * AppModule.
 */
public final class AppModuleProvideCartStateRepositoryFactory implements a_2<CartStateRepository> {
    private final AppModule module;
    private final a_2<CartStateRepositoryImpl> implProvider;

    public AppModuleProvideCartStateRepositoryFactory(AppModule module, a_2<CartStateRepositoryImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static AppModuleProvideCartStateRepositoryFactory create(AppModule module, a_2<CartStateRepositoryImpl> implProvider) {
        return new AppModuleProvideCartStateRepositoryFactory(module, implProvider);
    }

    /**
     * Static entry point taking a ready implementation; the module's result always passes through
     * b_2.d before it is returned.
     */
    public static CartStateRepository provide(AppModule instance, CartStateRepositoryImpl impl) {
        return b_2.d(instance.provideCartStateRepository(impl));
    }

    @Override
    public CartStateRepository get() {
        // Pulls a new value from implProvider on each get, then delegates.
        return provide(module, implProvider.get());
    }
}
