/*
 * Each get() goes back to the module through provideNavigatorHolder, so the holder returned is
 * whatever the navigatorHolder getter of NavigationModule yields at that call, read from that
 * module's cicerone.
 */
package app.di.modules;

import javax.inject.Provider;
import com.github.terrakok.cicerone.NavigatorHolder;
import dagger.internal.Preconditions;
/**
 * Exposes NavigationModule.navigatorHolder as a Provider; keeps the module, never a holder.
 */
public final class HolderFactory implements Provider<NavigatorHolder> {
  private final NavigationModule module;

  public HolderFactory(NavigationModule module) {
    this.module = module;
  }

  public static HolderFactory create(NavigationModule module) {
    return new HolderFactory(module);
  }

  public static NavigatorHolder provideNavigatorHolder(NavigationModule instance) {
    // Dagger's checkNotNull throws NullPointerException on a null holder instead of passing null
    // on to the injected field.
    return Preconditions.checkNotNull(instance.getNavigatorHolder());
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(module);
  }
}
