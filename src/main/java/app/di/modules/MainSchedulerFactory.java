/*
 * Supplies the RxJava Scheduler returned by AppModule.provideMainScheduler, calling the module on
 * each get() and keeping nothing.
 */
package app.di.modules;

import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
public final class MainSchedulerFactory implements Provider<Scheduler> {
  private final AppModule module;

  public MainSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static MainSchedulerFactory create(AppModule module) {
    return new MainSchedulerFactory(module);
  }

  /**
   * Static form usable without a factory; a null scheduler makes checkNotNull throw
   * NullPointerException.
   */
  public static Scheduler provideMainScheduler(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMainScheduler());
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }
}
