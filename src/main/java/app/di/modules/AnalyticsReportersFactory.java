/*
 * Builds the analytics reporter list. get() takes one YandexReporter and one FirebaseReporter from
 * their providers and hands both to AppModule.provideAnalyticsReporters, returning its list after
 * a null check. Which reporters end up in the list, and in what order, is decided by that module
 * method, not by this class.
 */
package app.di.modules;

import app.analytics.AnalyticsReporter;
import app.analytics.FirebaseReporter;
import app.analytics.YandexReporter;
import javax.inject.Provider;
import java.util.List;
import dagger.internal.Preconditions;
public final class AnalyticsReportersFactory implements Provider<List<AnalyticsReporter>> {
  private final AppModule module;

  private final Provider<YandexReporter> yandexAnalyticsReporterProvider;

  private final Provider<FirebaseReporter> firebaseAnalyticsReporterProvider;

  public AnalyticsReportersFactory(AppModule module,
      Provider<YandexReporter> yandexAnalyticsReporterProvider,
      Provider<FirebaseReporter> firebaseAnalyticsReporterProvider) {
    this.module = module;
    this.yandexAnalyticsReporterProvider = yandexAnalyticsReporterProvider;
    this.firebaseAnalyticsReporterProvider = firebaseAnalyticsReporterProvider;
  }

  public static AnalyticsReportersFactory create(AppModule module,
      Provider<YandexReporter> yandexAnalyticsReporterProvider,
      Provider<FirebaseReporter> firebaseAnalyticsReporterProvider) {
    return new AnalyticsReportersFactory(module, yandexAnalyticsReporterProvider, firebaseAnalyticsReporterProvider);
  }

  /**
   * Static form for callers that already hold both reporters.
   */
  public static List<AnalyticsReporter> provideAnalyticsReporters(AppModule instance,
      YandexReporter yandexAnalyticsReporter, FirebaseReporter firebaseAnalyticsReporter) {
    return Preconditions.checkNotNull(instance.provideAnalyticsReporters(yandexAnalyticsReporter, firebaseAnalyticsReporter));
  }

  @Override
  public List<AnalyticsReporter> get() {
    // Java evaluates arguments left to right, so the Yandex provider runs before the Firebase one;
    // if either throws, the module method is never reached.
    return provideAnalyticsReporters(module, yandexAnalyticsReporterProvider.get(), firebaseAnalyticsReporterProvider.get());
  }
}
