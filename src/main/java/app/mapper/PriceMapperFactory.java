/*
 * Supplies MessageMapper objects without dependencies; getInstance() returns one shared factory,
 * and get() builds a new mapper each call.
 */
package app.mapper;

import javax.inject.Provider;
public final class PriceMapperFactory implements Provider<MessageMapper> {
    public static PriceMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static MessageMapper newInstance() {
        return new MessageMapper();
    }

    @Override
    public MessageMapper get() {
        return newInstance();
    }

    /**
     * Initialized once, on first getInstance().
     */
    private static final class SingletonHolder {
        private static final PriceMapperFactory instance = new PriceMapperFactory();
    }
}
