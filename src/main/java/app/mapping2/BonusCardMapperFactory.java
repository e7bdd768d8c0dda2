package app.mapping2;

import javax.inject.Provider;

/**
 * Builds a new BonusCardMapper on every get(); the components cache it themselves.
 */
public final class BonusCardMapperFactory implements Provider<BonusCardMapper> {
    public static BonusCardMapperFactory create() {
        return new BonusCardMapperFactory();
    }

    @Override
    public BonusCardMapper get() {
        return new BonusCardMapper();
    }
}
