package app.di.modules;

import app.network.api.NetworkClient;

import app.network.impl.NetworkImpl;

import p9.b_2;

import ta.a_2;

/**
 * Supplies a NetworkClient by passing the NetworkImpl from implProvider to the module.
 */
public final class AppModuleProvideNetworkClientFactory implements a_2<NetworkClient> {
    private final AppModule module;
    private final a_2<NetworkImpl> implProvider;

    public AppModuleProvideNetworkClientFactory(AppModule module, a_2<NetworkImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static AppModuleProvideNetworkClientFactory create(AppModule module, a_2<NetworkImpl> implProvider) {
        return new AppModuleProvideNetworkClientFactory(module, implProvider);
    }

    /**
     * Static, so a client can be built without a factory; the module's result always goes through
     * b_2.d.
     */
    public static NetworkClient provide(AppModule instance, NetworkImpl impl) {
        return b_2.d(instance.provideNetworkClient(impl));
    }

    @Override
    public NetworkClient get() {
        // Asks implProvider again on every call, so whether instances are shared depends on that
        // provider.
        return provide(module, implProvider.get());
    }
}
