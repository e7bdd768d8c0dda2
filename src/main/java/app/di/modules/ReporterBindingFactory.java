/*
 * Supplies a PromoApi by passing a BannerRepositoryImpl from implProvider to
 * AppModule.providePromoApi, with the result null-checked.
 */
package app.di.modules;

import app.api.PromoApi;
import app.repository.BannerRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class ReporterBindingFactory implements Provider<PromoApi> {
  private final AppModule module;

  private final Provider<BannerRepositoryImpl> implProvider;

  public ReporterBindingFactory(AppModule module, Provider<BannerRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static ReporterBindingFactory create(AppModule module,
      Provider<BannerRepositoryImpl> implProvider) {
    return new ReporterBindingFactory(module, implProvider);
  }

  /**
   * Static form for callers holding the repository directly; a null PromoApi makes checkNotNull
   * throw NullPointerException.
   */
  public static PromoApi providePromoApi(AppModule instance, BannerRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.providePromoApi(impl));
  }

  @Override
  public PromoApi get() {
    // The repository is requested afresh on every call; this factory stores no result.
    return providePromoApi(module, implProvider.get());
  }
}
