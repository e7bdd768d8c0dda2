/*
 * Supplies a UserApi by passing a UserRepository from implProvider to AppModule.provideUserApi and
 * rejecting a null result.
 */
package app.di.modules;

import app.api.UserApi;
import app.repository.UserRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class ImageLoaderBindingFactory implements Provider<UserApi> {
  private final AppModule module;

  private final Provider<UserRepository> implProvider;

  public ImageLoaderBindingFactory(AppModule module, Provider<UserRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static ImageLoaderBindingFactory create(AppModule module,
      Provider<UserRepository> implProvider) {
    return new ImageLoaderBindingFactory(module, implProvider);
  }

  /**
   * Static form usable without a factory; checkNotNull turns a null UserApi into a
   * NullPointerException.
   */
  public static UserApi provideUserApi(AppModule instance, UserRepository impl) {
    return Preconditions.checkNotNull(instance.provideUserApi(impl));
  }

  @Override
  public UserApi get() {
    // The repository is requested anew on each call.
    return provideUserApi(module, implProvider.get());
  }
}
