package app.di.modules;

import javax.inject.Provider;
import navigation.Router;
import dagger.internal.Preconditions;
/**
 * Exposes User.provideRouter as a Provider; keeps the module, never a Router.
 */
public final class ConverterProviderFactory implements Provider<Router> {
  private final User module;

  public ConverterProviderFactory(User module) {
    this.module = module;
  }

  public static ConverterProviderFactory create(User module) {
    return new ConverterProviderFactory(module);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before it is returned.
   */
  public static Router provideConverter(User instance) {
    return Preconditions.checkNotNull(instance.provideRouter());
  }

  @Override
  public Router get() {
    return provideConverter(module);
  }
}
