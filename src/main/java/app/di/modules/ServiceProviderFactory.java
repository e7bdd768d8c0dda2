/*
 * Supplies the Android Service held by a ServiceModule, read through getService on every get().
 */
package app.di.modules;

import android.app.Service;
import javax.inject.Provider;
import dagger.internal.Preconditions;
/**
 * Exposes ServiceModule.service as a Provider; keeps the module, never a Service.
 */
public final class ServiceProviderFactory implements Provider<Service> {
  private final ServiceModule module;

  public ServiceProviderFactory(ServiceModule module) {
    this.module = module;
  }

  public static ServiceProviderFactory create(ServiceModule module) {
    return new ServiceProviderFactory(module);
  }

  /**
   * Static form usable without a factory; a null Service makes checkNotNull throw
   * NullPointerException rather than reach the caller.
   */
  public static Service provideService(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.getService());
  }

  @Override
  public Service get() {
    return provideService(module);
  }
}
