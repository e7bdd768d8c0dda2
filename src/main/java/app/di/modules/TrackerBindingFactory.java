/*
 * Supplies a LocalCacheSource by passing a LocalCacheRepository from implProvider to
 * AppModule.provideLocalCacheSource and null-checking the result.
 */
package app.di.modules;

import app.api.LocalCacheSource;
import app.repository.LocalCacheRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class TrackerBindingFactory implements Provider<LocalCacheSource> {
  private final AppModule module;

  private final Provider<LocalCacheRepository> implProvider;

  public TrackerBindingFactory(AppModule module, Provider<LocalCacheRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TrackerBindingFactory create(AppModule module,
      Provider<LocalCacheRepository> implProvider) {
    return new TrackerBindingFactory(module, implProvider);
  }

  /**
   * Static form for callers already holding the repository; a null LocalCacheSource makes
   * checkNotNull throw NullPointerException.
   */
  public static LocalCacheSource provideLocalCacheSource(AppModule instance, LocalCacheRepository impl) {
    return Preconditions.checkNotNull(instance.provideLocalCacheSource(impl));
  }

  @Override
  public LocalCacheSource get() {
    // The repository is resolved before the module call and fetched again on every get().
    return provideLocalCacheSource(module, implProvider.get());
  }
}
