/*
 * Provider that builds a CartStateRepository by asking implProvider for a CartStateRepositoryImpl
 * and handing it to AppModule.provideCartStateRepository. The result passes Dagger's not-null
 * check, which throws NullPointerException if the module returns null. Nothing is cached, so every
 * get() repeats the whole chain.
 */
package app.di.modules;

import app.api.CartStateRepository;

import app.repository.CartStateRepositoryImpl;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class AppModuleProvideCartStateRepositoryFactory implements Provider<CartStateRepository> {
    private final AppModule module;
    /**
     * Supplies the implementation that the module wraps or returns as the CartStateRepository.
     */
    private final Provider<CartStateRepositoryImpl> implProvider;

    public AppModuleProvideCartStateRepositoryFactory(AppModule module, Provider<CartStateRepositoryImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * Does the same as the constructor, as a static factory method.
     */
    public static AppModuleProvideCartStateRepositoryFactory create(AppModule module, Provider<CartStateRepositoryImpl> implProvider) {
        return new AppModuleProvideCartStateRepositoryFactory(module, implProvider);
    }

    /**
     * Static entry point taking a ready implementation; the module's result always passes through
     * Preconditions.d before it is returned.
     */
    public static CartStateRepository provide(AppModule instance, CartStateRepositoryImpl impl) {
        return Preconditions.checkNotNullFromProvides(instance.provideCartStateRepository(impl));
    }

    @Override
    public CartStateRepository get() {
        // implProvider.get() runs on each call; whether that yields a new CartStateRepositoryImpl
        // depends on the Provider that was passed in.
        return provide(module, implProvider.get());
    }
}
