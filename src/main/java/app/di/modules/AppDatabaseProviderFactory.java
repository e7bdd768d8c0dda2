/*
 * Supplies the AppDatabase returned by AppModule.provideDatabase, asking the module afresh on
 * every get().
 */
package app.di.modules;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import ru.obterel.android.data.db.AppDatabase;

public final class AppDatabaseProviderFactory implements Provider<AppDatabase> {
    private final AppModule module;

    public AppDatabaseProviderFactory(AppModule module) {
        this.module = module;
    }

    public static AppDatabaseProviderFactory create(AppModule module) {
        return new AppDatabaseProviderFactory(module);
    }

    /**
     * Static form for callers holding the module; a null database fails here with
     * NullPointerException instead of at its first use.
     */
    public static AppDatabase provideDatabase(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideDatabase());
    }

    @Override
    public AppDatabase get() {
        return provideDatabase(module);
    }
}
