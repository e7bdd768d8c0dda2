/*
 * Provider that yields a NetworkClient by getting a NetworkImpl from implProvider and passing it
 * to AppModule.provideNetworkClient. Dagger's not-null check throws NullPointerException if the
 * module returns null. No result is cached here, so each get() runs the whole chain again.
 */
package app.di.modules;

import app.network.api.NetworkClient;

import app.network.impl.NetworkImpl;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class AppModuleProvideNetworkClientFactory implements Provider<NetworkClient> {
    private final AppModule module;
    private final Provider<NetworkImpl> implProvider;

    public AppModuleProvideNetworkClientFactory(AppModule module, Provider<NetworkImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * Equivalent to calling the constructor with the same two arguments.
     */
    public static AppModuleProvideNetworkClientFactory create(AppModule module, Provider<NetworkImpl> implProvider) {
        return new AppModuleProvideNetworkClientFactory(module, implProvider);
    }

    /**
     * Static, so a client can be built without a factory; the module's result always goes through
     * Preconditions.d.
     */
    public static NetworkClient provide(AppModule instance, NetworkImpl impl) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkClient(impl));
    }

    @Override
    public NetworkClient get() {
        // Asks implProvider for a NetworkImpl on every call, then routes it through the static
        // provide.
        return provide(module, implProvider.get());
    }
}
