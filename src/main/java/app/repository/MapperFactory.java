package app.repository;

import app.chat2.ChatServiceProvider;
import app.mapper.MessageMapper;
import ta.a_2;

/**
 * Supplies ChatRepository. Every get() builds a new instance, and nothing is cached here.
 */
public final class MapperFactory implements a_2<ChatRepository> {
  private final a_2<ChatServiceProvider> factoryProvider;

  private final a_2<MessageMapper> mapperProvider;

  public MapperFactory(a_2<ChatServiceProvider> factoryProvider,
      a_2<MessageMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatRepository get() {
    // Each provider is asked once per call, the factory before the mapper.
    return newInstance(factoryProvider.get(), mapperProvider.get());
  }

  public static MapperFactory create(a_2<ChatServiceProvider> factoryProvider,
      a_2<MessageMapper> mapperProvider) {
    return new MapperFactory(factoryProvider, mapperProvider);
  }

  public static ChatRepository newInstance(ChatServiceProvider factory, MessageMapper mapper) {
    return new ChatRepository(factory, mapper);
  }
}
