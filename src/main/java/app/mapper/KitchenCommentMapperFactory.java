/*
 * Supplies a DishMapper built around a CommentMapper. get() resolves the CommentMapper from its
 * provider and passes it to the DishMapper constructor.
 */
package app.mapper;

import javax.inject.Provider;
public final class KitchenCommentMapperFactory implements Provider<DishMapper> {
  private final Provider<CommentMapper> kitchenCommentEntityMapperProvider;

  public KitchenCommentMapperFactory(Provider<CommentMapper> kitchenCommentEntityMapperProvider) {
    this.kitchenCommentEntityMapperProvider = kitchenCommentEntityMapperProvider;
  }

  public static KitchenCommentMapperFactory create(
      Provider<CommentMapper> kitchenCommentEntityMapperProvider) {
    return new KitchenCommentMapperFactory(kitchenCommentEntityMapperProvider);
  }

  /**
   * Static form for callers that already hold the CommentMapper.
   */
  public static DishMapper newInstance(CommentMapper kitchenCommentEntityMapper) {
    return new DishMapper(kitchenCommentEntityMapper);
  }

  @Override
  public DishMapper get() {
    // Nothing is cached, so every call yields a separate DishMapper.
    return newInstance(kitchenCommentEntityMapperProvider.get());
  }
}
