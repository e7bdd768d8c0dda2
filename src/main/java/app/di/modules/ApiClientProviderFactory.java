/*
 * Supplies the NavigatorHolder of a FragmentModule, read through getNavigatorHolder and
 * null-checked each time get() runs.
 */
package app.di.modules;

import javax.inject.Provider;
import com.github.terrakok.cicerone.NavigatorHolder;
import dagger.internal.Preconditions;
/**
 * Exposes FragmentModule.navigatorHolder as a Provider; keeps the module, never a NavigatorHolder.
 */
public final class ApiClientProviderFactory implements Provider<NavigatorHolder> {
  private final FragmentModule module;

  public ApiClientProviderFactory(FragmentModule module) {
    this.module = module;
  }

  public static ApiClientProviderFactory create(FragmentModule module) {
    return new ApiClientProviderFactory(module);
  }

  /**
   * Calls the module getter on every request; a null holder makes checkNotNull throw
   * NullPointerException rather than return null.
   */
  public static NavigatorHolder provideNavigatorHolder(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.getNavigatorHolder());
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(module);
  }
}
