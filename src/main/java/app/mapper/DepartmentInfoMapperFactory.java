/*
 * Supplies a DepartmentInfoMapper built around a ContactsMapper, which get() resolves from
 * contactsMapperProvider before calling the constructor.
 */
package app.mapper;

import javax.inject.Provider;
public final class DepartmentInfoMapperFactory implements Provider<DepartmentInfoMapper> {

    private final Provider<ContactsMapper> contactsMapperProvider;

    public DepartmentInfoMapperFactory(Provider<ContactsMapper> contactsMapperProvider) {
        this.contactsMapperProvider = contactsMapperProvider;
    }

    public static DepartmentInfoMapperFactory create(Provider<ContactsMapper> contactsMapperProvider) {
        return new DepartmentInfoMapperFactory(contactsMapperProvider);
    }

    /**
     * Static form for callers already holding a ContactsMapper.
     */
    public static DepartmentInfoMapper newInstance(ContactsMapper contactsMapper) {
        return new DepartmentInfoMapper(contactsMapper);
    }

    @Override
    public DepartmentInfoMapper get() {
        // The provider is asked on every call, so each DepartmentInfoMapper gets whatever
        // ContactsMapper the provider returns at that moment.
        return newInstance(contactsMapperProvider.get());
    }
}
