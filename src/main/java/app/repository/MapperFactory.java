/*
 * Creates a new ChatRepository on every get() from the ChatServiceProvider and MessageMapper that
 * its two providers return, through the static newInstance; create() wraps the constructor.
 */
package app.repository;

import app.chat2.ChatServiceProvider;
import app.mapper.MessageMapper;
import javax.inject.Provider;
public final class MapperFactory implements Provider<ChatRepository> {
  private final Provider<ChatServiceProvider> factoryProvider;

  private final Provider<MessageMapper> mapperProvider;

  public MapperFactory(Provider<ChatServiceProvider> factoryProvider,
      Provider<MessageMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(factoryProvider.get(), mapperProvider.get());
  }

  public static MapperFactory create(Provider<ChatServiceProvider> factoryProvider,
      Provider<MessageMapper> mapperProvider) {
    return new MapperFactory(factoryProvider, mapperProvider);
  }

  /**
   * Lets code holding both dependencies build the repository without providers.
   */
  public static ChatRepository newInstance(ChatServiceProvider factory, MessageMapper mapper) {
    return new ChatRepository(factory, mapper);
  }
}
