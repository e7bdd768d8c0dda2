/*
 * Supplies EntityPairMapper objects, constructing a new one per get(); getInstance() always hands
 * back the same factory.
 */
package app.mapper;

import javax.inject.Provider;
public final class ShopInfoMapperFactory implements Provider<EntityPairMapper> {
    public static ShopInfoMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static EntityPairMapper newInstance() {
        return new EntityPairMapper();
    }

    @Override
    public EntityPairMapper get() {
        return newInstance();
    }

    /**
     * The JVM initializes this holder once, on first access.
     */
    private static final class SingletonHolder {
        private static final ShopInfoMapperFactory instance = new ShopInfoMapperFactory();
    }
}
