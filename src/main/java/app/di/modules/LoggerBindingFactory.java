/*
 * Supplies a SyncApi by handing a ChatRepository from implProvider to AppModule.provideSyncApi,
 * with the result null-checked.
 */
package app.di.modules;

import app.api.SyncApi;
import app.repository.ChatRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
public final class LoggerBindingFactory implements Provider<SyncApi> {
  private final AppModule module;

  private final Provider<ChatRepository> implProvider;

  public LoggerBindingFactory(AppModule module, Provider<ChatRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static LoggerBindingFactory create(AppModule module,
      Provider<ChatRepository> implProvider) {
    return new LoggerBindingFactory(module, implProvider);
  }

  /**
   * Static form usable without a factory instance; checkNotNull turns a null SyncApi into a
   * NullPointerException.
   */
  public static SyncApi provideSyncApi(AppModule instance, ChatRepository impl) {
    return Preconditions.checkNotNull(instance.provideSyncApi(impl));
  }

  @Override
  public SyncApi get() {
    // The repository is fetched on every call; this factory keeps no result.
    return provideSyncApi(module, implProvider.get());
  }
}
