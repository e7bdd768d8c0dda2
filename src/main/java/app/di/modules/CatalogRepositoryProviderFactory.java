/*
 * Supplies an AddressApi. get() takes a CatalogRepositoryImpl from catalogRepositoryProvider and
 * hands it to AppModule.provideAddressApi, returning the module's result after a null check.
 */
package app.di.modules;

import app.api.AddressApi;
import app.repository.CatalogRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class CatalogRepositoryProviderFactory implements Provider<AddressApi> {
    private final AppModule module;

    private final Provider<CatalogRepositoryImpl> catalogRepositoryProvider;

    public CatalogRepositoryProviderFactory(AppModule module, Provider<CatalogRepositoryImpl> catalogRepositoryProvider) {
        this.module = module;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
    }

    public static CatalogRepositoryProviderFactory create(AppModule module,
            Provider<CatalogRepositoryImpl> catalogRepositoryProvider) {
        return new CatalogRepositoryProviderFactory(module, catalogRepositoryProvider);
    }

    /**
     * Forwards to provideAddressApi with the given repository; usable without a factory, and a
     * null result throws NullPointerException.
     */
    public static AddressApi provideCatalogRepository(AppModule instance, CatalogRepositoryImpl catalogRepository) {
        return Preconditions.checkNotNull(instance.provideAddressApi(catalogRepository));
    }

    @Override
    public AddressApi get() {
        // The repository is resolved first, so a failure in its provider surfaces before the
        // module method runs.
        return provideCatalogRepository(module, catalogRepositoryProvider.get());
    }
}
