/*
 * Supplies CommentMapper objects; the factory has no dependencies, and each get() returns a newly
 * constructed mapper.
 */
package app.mapper;

import javax.inject.Provider;
public final class CommentMapperFactory implements Provider<CommentMapper> {
  public static CommentMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static CommentMapper newInstance() {
    return new CommentMapper();
  }

  @Override
  public CommentMapper get() {
    return newInstance();
  }

  /**
   * The JVM runs this initializer once, on first getInstance().
   */
  private static final class SingletonHolder {
    private static final CommentMapperFactory instance = new CommentMapperFactory();
  }
}
