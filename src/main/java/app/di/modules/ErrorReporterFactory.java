/*
 * Supplies an ApiService built by AppModule.provideApiService from two inputs, the AppCache and an
 * ErrorLogger, each resolved from its own provider on every get().
 */
package app.di.modules;

import api.ApiService;
import javax.inject.Provider;
import app.network.error.ErrorLogger;
import dagger.internal.Preconditions;
import ru.obterel.android.data.cache.AppCache;

public final class ErrorReporterFactory implements Provider<ApiService> {
  private final AppModule module;

  private final Provider<AppCache> appCacheProvider;

  private final Provider<ErrorLogger> logErrorProvider;

  public ErrorReporterFactory(AppModule module, Provider<AppCache> appCacheProvider,
      Provider<ErrorLogger> logErrorProvider) {
    this.module = module;
    this.appCacheProvider = appCacheProvider;
    this.logErrorProvider = logErrorProvider;
  }

  public static ErrorReporterFactory create(AppModule module, Provider<AppCache> appCacheProvider,
      Provider<ErrorLogger> logErrorProvider) {
    return new ErrorReporterFactory(module, appCacheProvider, logErrorProvider);
  }

  /**
   * Static form for callers that already hold both inputs; a null ApiService throws
   * NullPointerException.
   */
  public static ApiService provideApiService(AppModule instance, AppCache appCache,
      ErrorLogger logError) {
    return Preconditions.checkNotNull(instance.provideApiService(appCache, logError));
  }

  @Override
  public ApiService get() {
    // Arguments run left to right, so the cache is fetched before the logger; neither is stored in
    // this factory.
    return provideApiService(module, appCacheProvider.get(), logErrorProvider.get());
  }
}
