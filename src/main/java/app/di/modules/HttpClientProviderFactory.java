package app.di.modules;

import javax.inject.Provider;
import navigation.Holder;
import dagger.internal.Preconditions;
/**
 * Exposes User.provideHolder as a Provider; keeps the module, never a Holder.
 */
public final class HttpClientProviderFactory implements Provider<Holder> {
  private final User module;

  public HttpClientProviderFactory(User module) {
    this.module = module;
  }

  public static HttpClientProviderFactory create(User module) {
    return new HttpClientProviderFactory(module);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before it is returned.
   */
  public static Holder provideHttpClient(User instance) {
    return Preconditions.checkNotNull(instance.provideHolder());
  }

  @Override
  public Holder get() {
    return provideHttpClient(module);
  }
}
