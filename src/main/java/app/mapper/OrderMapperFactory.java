/*
 * Assembles a StoreMapper from a GeoMapper, a CommentMapper and a ContactsMapper. get() resolves
 * every provider and hands the results to the static newInstance, which passes the three mappers
 * to the StoreMapper constructor.
 */
package app.mapper;

import app.mapper2.OfferMapper;
import javax.inject.Provider;
/**
 * Holds only the four providers; a StoreMapper and its parts are built on each get(). The cart
 * mapper is asked for but StoreMapper takes no part of it.
 */
public final class OrderMapperFactory implements Provider<StoreMapper> {
    private final Provider<GeoMapper> geoMapperProvider;

    private final Provider<CommentMapper> commentMapperProvider;

    private final Provider<ContactsMapper> contactsMapperProvider;

    private final Provider<OfferMapper> cartMapperProvider;

    public OrderMapperFactory(Provider<GeoMapper> geoMapperProvider,
                              Provider<CommentMapper> commentMapperProvider,
                              Provider<ContactsMapper> contactsMapperProvider,
                              Provider<OfferMapper> cartMapperProvider) {
        this.geoMapperProvider = geoMapperProvider;
        this.commentMapperProvider = commentMapperProvider;
        this.contactsMapperProvider = contactsMapperProvider;
        this.cartMapperProvider = cartMapperProvider;
    }

    public static OrderMapperFactory create(Provider<GeoMapper> geoMapperProvider,
                                            Provider<CommentMapper> commentMapperProvider,
                                            Provider<ContactsMapper> contactsMapperProvider,
                                            Provider<OfferMapper> cartMapperProvider) {
        return new OrderMapperFactory(
                geoMapperProvider,
                commentMapperProvider,
                contactsMapperProvider,
                cartMapperProvider);
    }

    /**
     * Static form usable without providers; the three mappers reach the StoreMapper constructor in
     * the order geo, comment, contacts.
     */
    public static StoreMapper newInstance(GeoMapper geoMapper,
                                          CommentMapper commentMapper,
                                          ContactsMapper contactsMapper,
                                          OfferMapper cartMapper) {
        return new StoreMapper(geoMapper,
                commentMapper,
                contactsMapper);
    }

    @Override
    public StoreMapper get() {
        // Arguments run left to right, so the providers are called geo, comment, contacts, then
        // cart; one that throws stops the build before any StoreMapper exists.
        return newInstance(
                geoMapperProvider.get(),
                commentMapperProvider.get(),
                contactsMapperProvider.get(),
                cartMapperProvider.get());
    }
}
