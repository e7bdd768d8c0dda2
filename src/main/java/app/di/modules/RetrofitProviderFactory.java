/*
 * Supplies the Router of a FragmentModule, read through getRouter and null-checked every time
 * get() runs.
 */
package app.di.modules;

import javax.inject.Provider;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Preconditions;
/**
 * Exposes FragmentModule.router as a Provider; keeps the module, never a Router.
 */
public final class RetrofitProviderFactory implements Provider<Router> {
  private final FragmentModule module;

  public RetrofitProviderFactory(FragmentModule module) {
    this.module = module;
  }

  public static RetrofitProviderFactory create(FragmentModule module) {
    return new RetrofitProviderFactory(module);
  }

  /**
   * Calls the getter on each request; a null Router makes checkNotNull throw NullPointerException
   * instead of returning null.
   */
  public static Router provideRouter(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.getRouter());
  }

  @Override
  public Router get() {
    return provideRouter(module);
  }
}
