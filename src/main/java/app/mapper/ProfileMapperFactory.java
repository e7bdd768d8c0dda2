/*
 * Supplies OfferMapper objects, constructing a new one on every get(); the factory itself is
 * shared through getInstance().
 */
package app.mapper;

import javax.inject.Provider;
public final class ProfileMapperFactory implements Provider<OfferMapper> {
    public static ProfileMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static OfferMapper newInstance() {
        return new OfferMapper();
    }

    @Override
    public OfferMapper get() {
        return newInstance();
    }

    /**
     * The JVM creates this instance once, on first access.
     */
    private static final class SingletonHolder {
        private static final ProfileMapperFactory instance = new ProfileMapperFactory();
    }
}
