/*
 * Each get() reads the router anew through provideRouter, and NavigationModule's router getter
 * takes it from the same cicerone that backs its navigatorHolder.
 */
package app.di.modules;

import javax.inject.Provider;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Preconditions;
/**
 * Exposes NavigationModule.router as a Provider; keeps the module, never a Router.
 */
public final class RouterFactory implements Provider<Router> {
  private final NavigationModule module;

  public RouterFactory(NavigationModule module) {
    this.module = module;
  }

  public static RouterFactory create(NavigationModule module) {
    return new RouterFactory(module);
  }

  public static Router provideRouter(NavigationModule instance) {
    // A null router fails here with NullPointerException rather than reaching the injected field.
    return Preconditions.checkNotNull(instance.getRouter());
  }

  @Override
  public Router get() {
    return provideRouter(module);
  }
}
