/*
 * Supplies the RxJava Scheduler returned by AppModule.provideIoScheduler, asking the module again
 * on each get().
 */
package app.di.modules;

import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.internal.Preconditions;
public final class IoSchedulerFactory implements Provider<Scheduler> {
  private final AppModule module;

  public IoSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static IoSchedulerFactory create(AppModule module) {
    return new IoSchedulerFactory(module);
  }

  /**
   * A null scheduler from the module fails here with NullPointerException instead of being handed
   * on.
   */
  public static Scheduler provideIoScheduler(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideIoScheduler());
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }
}
