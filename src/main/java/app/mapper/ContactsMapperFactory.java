/*
 * Supplies ContactsMapper objects, which need no dependencies; each get() returns a newly
 * constructed mapper.
 */
package app.mapper;

import javax.inject.Provider;
public final class ContactsMapperFactory implements Provider<ContactsMapper> {
    public static ContactsMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ContactsMapper newInstance() {
        return new ContactsMapper();
    }

    @Override
    public ContactsMapper get() {
        return newInstance();
    }

    /**
     * Initialized once, on the first getInstance() call, so every caller sees the same factory.
     */
    private static final class SingletonHolder {
        private static final ContactsMapperFactory instance = new ContactsMapperFactory();
    }
}
