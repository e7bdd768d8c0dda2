/*
 * Supplies ReviewMapper objects with no dependencies; each get() returns a newly constructed
 * mapper, while getInstance() shares one factory.
 */
package app.mapper;

import javax.inject.Provider;
public final class ReviewMapperFactory implements Provider<ReviewMapper> {
    public static ReviewMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ReviewMapper newInstance() {
        return new ReviewMapper();
    }

    @Override
    public ReviewMapper get() {
        return newInstance();
    }

    /**
     * Initialized once, on the first getInstance() call.
     */
    private static final class SingletonHolder {
        private static final ReviewMapperFactory instance = new ReviewMapperFactory();
    }
}
