/*
 * Supplies the Android Context that AppModule.provideContext returns, null-checked on every get().
 */
package app.di.modules;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class ContextProviderFactory implements Provider<Context> {
  private final AppModule module;

  public ContextProviderFactory(AppModule module) {
    this.module = module;
  }

  public static ContextProviderFactory create(AppModule module) {
    return new ContextProviderFactory(module);
  }

  /**
   * A null from the module makes checkNotNull throw NullPointerException instead of passing null
   * on.
   */
  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
