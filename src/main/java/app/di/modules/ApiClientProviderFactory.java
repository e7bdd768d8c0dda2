package app.di.modules;

import javax.inject.Provider;
import navigation.Holder;
import dagger.internal.Preconditions;
/**
 * Exposes FragmentModule.provideHolder as a Provider; keeps the module, never a Holder.
 */
public final class ApiClientProviderFactory implements Provider<Holder> {
  private final FragmentModule module;

  public ApiClientProviderFactory(FragmentModule module) {
    this.module = module;
  }

  public static ApiClientProviderFactory create(FragmentModule module) {
    return new ApiClientProviderFactory(module);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before it reaches the caller.
   */
  public static Holder provideApiClient(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideHolder());
  }

  @Override
  public Holder get() {
    return provideApiClient(module);
  }
}
